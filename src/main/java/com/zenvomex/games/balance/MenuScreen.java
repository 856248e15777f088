/*
 * Main menu built on AndEngine, which calls onLoadEngine, onLoadResources, onLoadScene and
 * onLoadComplete in that order. So the camera exists before the engine options use it, and the
 * font is loaded before createMenuScene builds text items from it. Each menu item carries an ID,
 * and onMenuItemClicked maps that ID to starting another activity or finishing this one.
 */
package com.zenvomex.games.balance;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.ColoredTextMenuItem;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MenuScreen extends BaseGameActivity implements
		MenuScene.IOnMenuItemClickListener {

	// ===========================================================
	// Constants
	// ===========================================================

	private static final int CAMERA_WIDTH = 480;
	private static final int CAMERA_HEIGHT = 320;

	private static final int LAYER_BACKGROUND = 0;
	private static final int LAYER_FOREGROUND = LAYER_BACKGROUND + 1;

	// ===========================================================
	// Fields
	// ===========================================================

	private Texture mTexture;

	private Texture mBackgroundTexture;
	private TextureRegion mBackgroundTextureRegion;

	protected Camera mCamera;
	protected Scene mMenuScene;

	// ===========================================================
	// Methods from SuperClass
	// ===========================================================

	@Override
	public Engine onLoadEngine() {

		// A 480 by 320 camera; the ratio policy scales it to the screen while keeping its 3:2
		// aspect.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		mCtx = getApplicationContext();
		// Passing true requests full screen; landscape orientation matches the camera being wider
		// than tall.
		return new Engine(new EngineOptions(true,
				ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), this.mCamera));
	}

	private Texture mFontTexture;
	private Font mFont;
	private Context mCtx;

	@Override
	public void onLoadResources() {
		// The base path is set before createFromAsset, so the font is read from font/plok.ttf.
		FontFactory.setAssetBasePath("font/");
		this.mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR);
		// A 32-pixel antialiased white font whose glyphs are drawn into mFontTexture, which is why
		// that texture is uploaded with the others below.
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this,
				"plok.ttf", 32, true, Color.WHITE);
		this.mEngine.getFontManager().loadFont(mFont);
		
		this.mTexture = new Texture(128, 128, TextureOptions.BILINEAR);
		TextureRegionFactory.setAssetBasePath("gfx/");
		// 1024 by 512, powers of two like the other textures, with the background image placed at
		// its origin 0,0.
		this.mBackgroundTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		this.mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(
				this.mBackgroundTexture, this, "darkbg.png", 0, 0);
		// Textures become usable for drawing only once handed to the texture manager; all three
		// are loaded in this one call.
		this.mEngine.getTextureManager().loadTextures(this.mFontTexture, this.mTexture,
				this.mBackgroundTexture);
	}

	@Override
	public Scene onLoadScene() {
		this.mMenuScene = this.createMenuScene();
		this.mMenuScene.setBackgroundEnabled(false);
		return mMenuScene;
	}

	@Override
	public void onLoadComplete() {

	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected MenuScene createMenuScene() {
		// Items are laid out in the order they are added: start, instructions, quit. Their IDs are
		// 0, 2 and 1, so position and ID differ.
		final MenuScene menuScene = new MenuScene(this.mCamera);

		
		menuScene.addMenuItem(new ColoredTextMenuItem(MENU_START, mFont,
				 "START GAME", 255, 0, 0, 255, 255, 255));
		
		menuScene.addMenuItem(new ColoredTextMenuItem(MENU_INSTRUCTIONS, mFont,
				"INSTRUCTIONS", 255, 0, 0, 255, 255, 255 ));
		
		menuScene.addMenuItem(new ColoredTextMenuItem(MENU_QUIT, mFont,
				"QUIT", 255, 0, 0, 255, 255, 255 ));

		// Called after all three items are added, so the arrangement covers the full set.
		menuScene.buildAnimations();

		menuScene.setBackgroundEnabled(false);

		// Clicks on any item are routed back to onMenuItemClicked in this activity.
		menuScene.setOnMenuItemClickListener(this);

		return menuScene;
	}

	// ===========================================================
	// Menu item IDs
	// ===========================================================
	protected static final int MENU_START = 0;
	/**
	 * IDs only need to be distinct; they do not follow the order in which items appear in the
	 * menu.
	 */
	protected static final int MENU_QUIT = MENU_START + 1;
	protected static final int MENU_INSTRUCTIONS = MENU_START + 2;
	protected static final int MENU_ABOUT = MENU_START + 3;

	
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		// Stays false for an ID that matches no case, so such a click is reported as not handled.
		boolean eventHandled = false;
		
		switch (pMenuItem.getID()) {
		case MENU_START:
			// The new activity is started on top of the menu, so returning from it shows the menu
			// again.
			Intent gameIntent = new Intent(this, GameController.class);
			startActivity(gameIntent);
			
			eventHandled = true;
			break;

		case MENU_QUIT:
			// Finishing this activity leaves the menu without starting any other screen.
			finish();
			eventHandled = true;
			break;

		case MENU_INSTRUCTIONS:
			Intent instructionIntent = new Intent(this, Instructions.class);
			startActivity(instructionIntent);
			eventHandled = true;
			break;

		case MENU_ABOUT:
			Intent aboutIntent = new Intent(this, About.class);
			startActivity(aboutIntent);
			eventHandled = true;
			break;
		}
		return eventHandled;

	}
}
