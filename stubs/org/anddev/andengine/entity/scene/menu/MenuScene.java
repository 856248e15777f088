// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.entity.scene.menu;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.input.touch.TouchEvent;

/** Its items are shapes on its one layer; a touch lifted on an item clicks it. */
public class MenuScene extends Scene {

	private final Camera mCamera;
	private IOnMenuItemClickListener mOnMenuItemClickListener;

	public MenuScene(final Camera pCamera) {
		super(1);
		this.mCamera = pCamera;
	}

	public void addMenuItem(final IMenuItem pMenuItem) {
		this.getTopLayer().addEntity((Shape) pMenuItem);
	}

	public void setOnMenuItemClickListener(final IOnMenuItemClickListener pOnMenuItemClickListener) {
		this.mOnMenuItemClickListener = pOnMenuItemClickListener;
	}

	/** Lays the items out one under another, in the order they were added, centred in the camera. */
	public void buildAnimations() {
		final Layer layer = this.getTopLayer();
		float totalHeight = 0;
		for (int i = 0; i < layer.getEntityCount(); i++) {
			totalHeight += layer.getEntity(i).getHeight();
		}
		float y = (this.mCamera.getHeight() - totalHeight) / 2;
		for (int i = 0; i < layer.getEntityCount(); i++) {
			final Shape item = layer.getEntity(i);
			item.setPosition((this.mCamera.getWidth() - item.getWidth()) / 2, y);
			y += item.getHeight();
		}
	}

	@Override
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();
		final Layer layer = this.getTopLayer();
		for (int i = 0; i < layer.getEntityCount(); i++) {
			final Shape item = layer.getEntity(i);
			if (item instanceof IMenuItem && item.contains(x, y)) {
				if (pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP || this.mOnMenuItemClickListener == null) {
					return true;
				}
				return this.mOnMenuItemClickListener.onMenuItemClicked(this, (IMenuItem) item,
						x - item.getX(), y - item.getY());
			}
		}
		return false;
	}

	public interface IOnMenuItemClickListener {

		boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX,
				float pMenuItemLocalY);
	}
}
