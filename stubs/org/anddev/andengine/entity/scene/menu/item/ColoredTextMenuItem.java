// Stand-in for the AndEngine game engine: only what Balance calls; nothing is drawn.
package org.anddev.andengine.entity.scene.menu.item;

import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/** A text item; its selected and unselected colours are not drawn here. */
public class ColoredTextMenuItem extends Text implements IMenuItem {

	private final int mID;

	public ColoredTextMenuItem(final int pID, final Font pFont, final String pText,
			final float pSelectedRed, final float pSelectedGreen, final float pSelectedBlue,
			final float pUnselectedRed, final float pUnselectedGreen, final float pUnselectedBlue) {
		super(0, 0, pFont, pText, HorizontalAlign.CENTER);
		this.mID = pID;
	}

	@Override
	public int getID() {
		return this.mID;
	}
}
