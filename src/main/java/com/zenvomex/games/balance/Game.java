/*
 * Runs one level of a block-balancing game as an AndEngine activity and reports the outcome to the
 * activity that started it as a result code. The level index arrives in the intent extras, and
 * loadLevel uses it to pick a Level class by name; that Level supplies the sequence of block
 * shapes. onLoadScene builds a Box2D world with four static edge walls and a kinematic paddle
 * steered by the accelerometer, then starts an intro timer whose expiry calls nextBlock. Each
 * dropped block's first contact with the paddle or another block schedules the next drop, a block
 * touching the ground ends the game, and an exhausted shape sequence starts the level-complete
 * timer. All of these steps are gated on mGameState, which the menu key also switches between
 * running and paused.
 */
package com.zenvomex.games.balance;

import android.content.Context;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.opengl.GLES10;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.zenvomex.games.balance.levels.Level;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.menu.MenuScene;
import org.anddev.andengine.entity.scene.menu.item.IMenuItem;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.extension.physics.box2d.PhysicsWorld;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.sensor.accelerometer.AccelerometerData;
import org.anddev.andengine.sensor.accelerometer.IAccelerometerListener;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.anddev.andengine.util.HorizontalAlign;

public class Game extends BaseGameActivity implements
		IAccelerometerListener, Scene.IOnSceneTouchListener,
		MenuScene.IOnMenuItemClickListener {

	/**
	 * The 720x480 coordinate space used for every position below; RatioResolutionPolicy keeps this
	 * aspect ratio on any screen.
	 */
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	/**
	 * Layer indices 0 to 4, drawn in this order; onLoadScene creates a Scene with exactly five
	 * layers to match.
	 */
	private static final int LAYER_BACKGROUND = 0;
	private static final int LAYER_GAME_STATICS = LAYER_BACKGROUND + 1;
	private static final int LAYER_GAME = LAYER_GAME_STATICS + 1;
	private static final int LAYER_MESSAGES = LAYER_GAME + 1;
	private static final int LAYER_SCORE = LAYER_MESSAGES + 1;
	private static final float GAME_OVER_DELAY = 3;
	private static final float BLOCK_DROP_DELAY = 3;

	// ===========================================================
	// Fields
	// ===========================================================
	protected Camera mCamera;
	private Texture mTexture;
	private Font mFont;
	private Text mGameOverText;
	private Text mGameWonText;
	private Text mGamePausedText;
	private TextureRegion mBackgroundTextureRegion;
	private Text mIntroText;
	private Text mLevelCounterText;
	protected Scene mMainScene;
	protected Scene mMenuScene;
	/**
	 * The world pulls toward positive y, which is down the screen, toward the ground strip at y
	 * 478.
	 */
	private static final float GRAVITY = SensorManager.GRAVITY_EARTH;
	private static final float SENSITIVITY = 5.0f;
	private PhysicsWorld mPhysicsWorld;
	private Body mGroundBody;
	private Body mRoofBody;
	private Body mLeftBody;
	private Body mRightBody;
	private Body mPaddleBody;
	/**
	 * The block dropped last, until its first contact schedules the next drop.
	 */
	private Body mFallingBlockBody;
	private Shape mGround;
	private Shape mRoof;
	private Shape mLeft;
	private Shape mRight;
	private Shape mPaddle;
	private FixtureDef mPaddleFixtureDef;
	private FixtureDef mBlockFixtureDef;
	private FixtureDef mWallFixtureDef;
	private FixtureDef mPaddleDynSensor;
	private static final int PADDLE_LENGTH = 150;
	private static final int PADDLE_HEIGHT = 15;
	private Context mCtx;
	/**
	 * The paddle sprite's top-left corner: x = 720 / 2 - 150 = 210, y = 480 - 15 * 2 = 450.
	 */
	private static final Vector2 PADDLE_START_POSITION = new Vector2(
			CAMERA_WIDTH / 2 - PADDLE_LENGTH,
			CAMERA_HEIGHT - (PADDLE_HEIGHT * 2));
	private static final int GAME_OVER = 0;
	private static final int GAME_RUNNING = 1;
	private static final int GAME_PAUSED = 2;
	/**
	 * Starts paused so accelerometer readings hold the paddle still until onLoadScene switches to
	 * running; mPreviousGameState is what the menu key restores on resume.
	 */
	private int mGameState = GAME_PAUSED;
	private int mPreviousGameState = GAME_RUNNING;
	/**
	 * Shape codes returned by Level.getNextShape and mapped to sprites in getShape.
	 */
	private static final int LARGE_SQUARE = 1;
	private static final int SMALL_SQUARE = 2;
	private static final int TALL_RECTANGLE = 3;
	private static final int WIDE_RECTANGLE = 4;
	private static final int BLOCK_LARGE = 100;
	private static final int BLOCK_SMALL = 50;
	/**
	 * User-data tags set on every body in the world; the contact listener tells bodies apart by
	 * comparing these strings.
	 */
	private static final String BLOCK = "Block";
	private static final String GROUND = "Ground";
	private static final String ROOF = "Roof";
	private static final String LEFT_WALL = "LeftWall";
	private static final String PADDLE = "Paddle";
	private static final String RIGHT_WALL = "RightWall";
	private int mTestBlockCounter = 1;
	private TextureRegion mLargeSquareTextureRegion;
	private TextureRegion mSmallSquareTextureRegion;
	private Texture mBackgroundTexture;
	private Texture mSmallSquareTexture;
	private Texture mLargeSquareTexture;
	private Texture mTallRectangleTexture;
	private Texture mWideRectangleTexture;
	private TextureRegion mTallRectangleTextureRegion;
	private TextureRegion mWideRectangleTextureRegion;
	private Text mKeepBlocksBalancedText;
	private Texture mFontTexture;
	private Texture mPaddleTexture;
	private TextureRegion mPaddleTextureRegion;
	private int mCurrentLevelIndex;
	private Level mCurrentLevel;
	protected static final int MENU_QUIT = 1;
	private Vector2 mTmpVector = new Vector2();

	// ===========================================================
	// Anonymous Classes and Methods
	// ===========================================================

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// getting the data that was passed in the intent
		Bundle extras = getIntent().getExtras();
		// With no extras the index stays 0, so loadLevel looks for a class named Level0.
		if (extras != null) {
			this.mCurrentLevelIndex = extras.getInt("level");
		}
		Log.d("Game", "Current level is " + this.mCurrentLevelIndex);

		// The index is read before the base activity's onCreate so it is already set when the
		// engine load callbacks reach loadLevel.
		super.onCreate(savedInstanceState);

	}

	@Override
	public Engine onLoadEngine() {
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		this.mCtx = getApplicationContext();
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT),
				this.mCamera));
	}

	@Override
	public void onLoadResources() {
		// The Level is instantiated first, before any texture or font work.
		this.loadLevel();

		// setting the asset path for FontFactory.
		FontFactory.setAssetBasePath("font/");

		// creating a new texture. This one will contain the font
		// characters.
		this.mFontTexture = new Texture(512, 512, TextureOptions.BILINEAR);

		// loading the "plok.ttf" font file (inside assets dir) into the font
		// texture, antialiased and white, with a size of 32.
		this.mFont = FontFactory.createFromAsset(this.mFontTexture, this,
				"plok.ttf", 32, true, Color.WHITE);

		// loading the Font.
		this.mEngine.getTextureManager().loadTexture(this.mFontTexture);
		// The font texture must be loaded alongside the font for the glyphs to render.
		this.mEngine.getFontManager().loadFont(this.mFont);

		this.mTexture = new Texture(128, 128, TextureOptions.BILINEAR);
		TextureRegionFactory.setAssetBasePath("gfx/");

		this.mBackgroundTexture = new Texture(1024, 512, TextureOptions.DEFAULT);
		this.mBackgroundTextureRegion = TextureRegionFactory
				.createFromAsset(this.mBackgroundTexture, this, "darkbg.png",
						0, 0);

		this.mPaddleTexture = new Texture(256, 32, TextureOptions.BILINEAR);
		this.mPaddleTextureRegion = TextureRegionFactory.createFromAsset(
				this.mPaddleTexture, this, "paddle2.png", 0, 0);

		this.mLargeSquareTexture = new Texture(128, 128, TextureOptions.BILINEAR);
		this.mTallRectangleTexture = new Texture(64, 128,
				TextureOptions.BILINEAR);
		this.mWideRectangleTexture = new Texture(128, 64,
				TextureOptions.BILINEAR);
		this.mSmallSquareTexture = new Texture(64, 64, TextureOptions.BILINEAR);

		this.mLargeSquareTextureRegion = TextureRegionFactory.createFromAsset(
				this.mLargeSquareTexture, this, "large_square.png", 0, 0);
		this.mTallRectangleTextureRegion = TextureRegionFactory
				.createFromAsset(this.mTallRectangleTexture, this,
						"tall_rectangle.png", 0, 0);
		this.mWideRectangleTextureRegion = TextureRegionFactory
				.createFromAsset(this.mWideRectangleTexture, this,
						"wide_rectangle.png", 0, 0);
		this.mSmallSquareTextureRegion = TextureRegionFactory
				.createFromAsset(this.mSmallSquareTexture, this,
						"small_square.png", 0, 0);

		// All message texts share the position (150, 100); they are shown by adding them to, and
		// removed by taking them off, the messages layer.
		this.mGameOverText = new Text(0, 0, this.mFont, "Game Over!",
				HorizontalAlign.CENTER);
		this.mGameOverText.setPosition(150, 100);

		this.mGameWonText = new Text(0, 0, this.mFont, "Congrats!\nYou won!",
				HorizontalAlign.CENTER);
		this.mGameWonText.setPosition(150, 100);

		this.mGamePausedText = new Text(0, 0, this.mFont, "Game Paused",
				HorizontalAlign.CENTER);
		this.mGamePausedText.setPosition(150, 100);

		this.mIntroText = new Text(0, 0, this.mFont, "Catch the\nblocks",
				HorizontalAlign.CENTER);
		this.mIntroText.setPosition(150, 100);

		this.mKeepBlocksBalancedText = new Text(0, 0, this.mFont,
				"Keep the blocks\nbalanced!", HorizontalAlign.CENTER);
		this.mKeepBlocksBalancedText.setPosition(150, 100);

		this.mEngine.getTextureManager().loadTextures(
				this.mBackgroundTexture, this.mTexture,
				this.mPaddleTexture, this.mLargeSquareTexture,
				this.mTallRectangleTexture, this.mWideRectangleTexture,
				this.mSmallSquareTexture);

	}

	@Override
	public Scene onLoadScene() {
		Log.d("Main", "Entering onLoadScene");
		// Five layers, one per LAYER_ constant.
		this.mMainScene = new Scene(5);
		this.mMenuScene = this.createMenuScene();

		this.mMainScene.setBackgroundEnabled(false);

		this.mMainScene.getLayer(LAYER_BACKGROUND).addEntity(
				new Sprite(0, 0, this.mBackgroundTextureRegion));

		this.mLevelCounterText = new Text(5, 5, this.mFont,
				"Level: " + mCurrentLevelIndex, HorizontalAlign.LEFT);
		// Alpha blending is set so that the 0.5 alpha below makes the level counter translucent.
		this.mLevelCounterText.setBlendFunction(GLES10.GL_SRC_ALPHA,
				GLES10.GL_ONE_MINUS_SRC_ALPHA);
		mLevelCounterText.setAlpha(0.5f);

		this.mMainScene.getLayer(LAYER_SCORE).addEntity(
				this.mLevelCounterText);
		this.mMainScene
				.setOnSceneTouchListener(this);
		this.mPhysicsWorld = new PhysicsWorld(new Vector2(0, GRAVITY), false);

		// Arguments are density, elasticity and friction: no fixture bounces, and blocks (density
		// 10, friction 1.5) are heavier and grippier than the paddle.
		this.mPaddleFixtureDef = PhysicsFactory.createFixtureDef(1, 0, 1);
		this.mPaddleDynSensor = PhysicsFactory.createFixtureDef(1, 0, 1, true);
		this.mWallFixtureDef = PhysicsFactory.createFixtureDef(0, 0, .5f);
		this.mBlockFixtureDef = PhysicsFactory.createFixtureDef(10, 0, 1.5f);

		// Four 2-pixel strips along the screen edges; the ground strip spans y 478 to 480.
		this.mGround = new Rectangle(0, CAMERA_HEIGHT - 2, CAMERA_WIDTH, 2);
		this.mRoof = new Rectangle(0, 0, CAMERA_WIDTH, 2);
		this.mLeft = new Rectangle(0, 0, 2, CAMERA_HEIGHT);
		this.mRight = new Rectangle(CAMERA_WIDTH - 2, 0, 2, CAMERA_HEIGHT);
		this.mPaddle = new Sprite(PADDLE_START_POSITION.x,
				PADDLE_START_POSITION.y, this.mPaddleTextureRegion);

		this.mGroundBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.mGround,
				BodyDef.BodyType.StaticBody, this.mWallFixtureDef);
		this.mGroundBody.setUserData(GROUND);
		this.mRoofBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.mRoof,
				BodyDef.BodyType.StaticBody, this.mWallFixtureDef);
		this.mRoofBody.setUserData(ROOF);
		this.mLeftBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.mLeft,
				BodyDef.BodyType.StaticBody, this.mWallFixtureDef);
		this.mLeftBody.setUserData(LEFT_WALL);
		this.mRightBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld, this.mRight,
				BodyDef.BodyType.StaticBody, this.mWallFixtureDef);
		this.mRightBody.setUserData(RIGHT_WALL);
		// Kinematic, so gravity and collisions do not move the paddle; only the velocity set in
		// onAccelerometerChanged does.
		this.mPaddleBody = PhysicsFactory.createBoxBody(this.mPhysicsWorld,
				this.mPaddle, BodyDef.BodyType.KinematicBody, this.mPaddleFixtureDef);
		this.mPaddleBody.setUserData(PADDLE);

		this.mMainScene.getLayer(LAYER_GAME_STATICS).addEntity(this.mGround);
		this.mMainScene.getLayer(LAYER_GAME_STATICS).addEntity(this.mRoof);
		this.mMainScene.getLayer(LAYER_GAME_STATICS).addEntity(this.mLeft);
		this.mMainScene.getLayer(LAYER_GAME_STATICS).addEntity(this.mRight);
		this.mMainScene.getLayer(LAYER_GAME_STATICS).addEntity(this.mPaddle);

		// Registering the world on the scene makes it step on every scene update.
		this.mMainScene.registerUpdateHandler(this.mPhysicsWorld);

		// The sprite follows the body's position and rotation, so moving the body moves the drawn
		// paddle.
		this.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				this.mPaddle, this.mPaddleBody, true, true, false, false));

		// Set only after the world and paddle exist, so the accelerometer callback cannot steer
		// before there is something to steer.
		this.mGameState = GAME_RUNNING;
		// the first block is dropped and the contact listener is set once the
		// intro timer of createStartGameTimeHandler has passed
		this.mMainScene.getLayer(LAYER_MESSAGES).addEntity(this.mIntroText);
		this.createStartGameTimeHandler();

		return this.mMainScene;
	}

	@Override
	public void onLoadComplete() {
		// Enabled only after the scene is built, because onAccelerometerChanged reads mPaddle
		// before any null check.
		this.enableAccelerometerSensor(this);
	}

	@Override
	public void onAccelerometerChanged(final AccelerometerData pAccelerometerData) {
		Log.d("Game", "Paddle X = " + mPaddle.getX());
		if (this.mGameState != GAME_RUNNING) {
			if (this.mPaddleBody != null) {
				// Outside the running state the paddle is stopped, so it stays put while paused or
				// after game over.
				this.mPaddleBody.setLinearVelocity(mTmpVector.set(0, 0));
			}
		} else {
			// Paddle x is the sprite's left edge: the 2-pixel margin on the left matches the wall
			// thickness, and on the right the paddle's length keeps it on screen. The device Y axis
			// is used because the screen is landscape. Example: a reading of 2 gives a velocity of 10.
			if (this.mPaddleBody != null && this.mPaddle.getX() > 2 && this.mPaddle.getX() < CAMERA_WIDTH - PADDLE_LENGTH) {
				// pushing the paddle by setting a linear velocity from the
				// tilt of the device; it's the same speed for paddle left or
				// right
				this.mPaddleBody
				.setLinearVelocity(mTmpVector.set((pAccelerometerData.getY() * SENSITIVITY), 0));
			} else {
				// The paddle is being pushed into the left wall, so must give the
				// paddle some velocity back into the game area
				if(this.mPaddleBody != null && this.mPaddle.getX() <= 2){
					// The push back from the left edge is 5, half the speed of the push back from
					// the right edge.
					this.mPaddleBody.setLinearVelocity(mTmpVector.set(5,0));
				// the paddle is at the right wall, so it is pushed back
				// into the game area
				} else if(this.mPaddleBody != null && this.mPaddle.getX() >= CAMERA_WIDTH - PADDLE_LENGTH){
					this.mPaddleBody.setLinearVelocity(mTmpVector.set(-10,0));
				} else {
					Log.d("Main", "paddleBody is null.  Something may be a miss.");
				}
			}
		}
	}

	@Override
	public boolean onSceneTouchEvent(final Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		if (this.mPhysicsWorld != null) {
			// Once the physics world exists, a touch-down is reported as handled; other touch
			// actions return false.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				this.runOnUpdateThread(new Runnable() {
					@Override
					public void run() {

					}
				});
				return true;
			}
		}
		return false;
	}

	/**
	 * The menu is created without items; its background is disabled so the frozen game scene stays
	 * visible under it.
	 */
	protected MenuScene createMenuScene() {
		final MenuScene menuScene = new MenuScene(this.mCamera);

		menuScene.setBackgroundEnabled(false);

		menuScene.setOnMenuItemClickListener(this);

		return menuScene;
	}

	public void nextBlock() {
		Log.d("Main", "in nextBlock()");

		// Does nothing unless the game is running, so a drop scheduled before game over or pause
		// is dropped.
		if (this.mGameState == GAME_RUNNING) {
			Integer shape = this.mCurrentLevel.getNextShape();
			// A null shape means the level has no blocks left: the player must keep the stack off
			// the ground for BLOCK_DROP_DELAY more seconds to complete the level.
			if (shape == null) {
				this.mMainScene.getLayer(LAYER_MESSAGES).addEntity(
						this.mKeepBlocksBalancedText);
				createLevelCompleteTimerHandler();
				
			} else {
				Sprite block = getShape(shape);

				final Body blockBody = PhysicsFactory.createBoxBody(
						this.mPhysicsWorld, block, BodyDef.BodyType.DynamicBody,
						this.mBlockFixtureDef);

				blockBody.setUserData(BLOCK);
				// Recorded so the contact listener can tell the newest block's first contact from
				// contacts between blocks that have already landed.
				this.mFallingBlockBody = blockBody;
				
				// Motion comes from the body through the connector below, so the sprite's own
				// velocity update is turned off.
				block.setUpdatePhysics(false);

				this.mMainScene.getLayer(LAYER_GAME).addEntity(block);

				this.mPhysicsWorld
						.registerPhysicsConnector(new PhysicsConnector(block,
								blockBody, true, true, false, false));

				// Installed again on every drop; each call replaces the previous listener, which
				// holds no state of its own.
				this.mPhysicsWorld
						.setContactListener(new GameContactListener());
			}
		}

	}

	/**
	 * Codes 1 to 3 map to their own textures; 4 and any other value fall through to the wide
	 * rectangle. Every block spawns at (200, 2), just below the 2-pixel roof, and its body takes
	 * the sprite's size.
	 */
	public Sprite getShape(int blocktype) {
		Sprite block;

		if (blocktype == LARGE_SQUARE) {
			block = new Sprite(200, 2,
					this.mLargeSquareTextureRegion);
		} else if (blocktype == SMALL_SQUARE) {
			block = new Sprite(200, 2,
					this.mSmallSquareTextureRegion);
		} else if (blocktype == TALL_RECTANGLE) {
			block = new Sprite(200, 2,
					this.mTallRectangleTextureRegion);
		} else {
			block = new Sprite(200, 2,
					this.mWideRectangleTextureRegion);
		}

		return block;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem,
			final float pMenuItemLocalX, final float pMenuItemLocalY) {
		// Only MENU_QUIT is handled, by closing the activity; any other item is reported as not
		// handled.
		switch (pMenuItem.getID()) {
		case MENU_QUIT:
			/* End Activity. */
			this.finish();
			return true;
		default:
			return false;
		}
	}

	private void loadLevel() {
		// The class name is built from the index, e.g. index 3 loads
		// com.zenvomex.games.balance.levels.Level3, which needs a no-argument constructor for
		// newInstance to work.
		ClassLoader loader = Level.class.getClassLoader();
		try {
			Class<?> levelClass = loader.loadClass("com.zenvomex.games.balance.levels.Level"
					+ this.mCurrentLevelIndex);
			this.mCurrentLevel = (Level) levelClass.newInstance();

		} catch (ClassNotFoundException e) {
			// On failure the trace is printed and mCurrentLevel keeps whatever value it already
			// had.
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called by Box2D when two fixtures begin touching; Box2D does not promise an order for A and
	 * B, so each test checks both orders.
	 */
	private class GameContactListener implements ContactListener {

		@Override
		public void beginContact(final Contact contact) {
			final Fixture fixtureA = contact.getFixtureA();
			final Fixture fixtureB = contact.getFixtureB();

			// Every body in this world is given a String tag, so this cast holds for all contacts.
			String AData = (String) fixtureA.getBody().getUserData();
			String BData = (String) fixtureB.getBody().getUserData();

			Log.d("Main", "FixtureA = " + AData);
			Log.d("Main", "FixtureB = " + BData);

			// A block touching the ground ends the game: earlier messages are cleared, the
			// game-over text is shown and the finishing timer starts.
			if (AData.equals(GROUND)) {
				if (BData.equals(BLOCK)) {
					Log.d("Main", "The game is over!");
					// Clearing first removes the intro or "Keep the blocks balanced" text so it
					// cannot overlap the game-over text.
					Game.this.mMainScene.getLayer(LAYER_MESSAGES).clear();
					Game.this.mMainScene.getLayer(LAYER_MESSAGES).addEntity(
							Game.this.mGameOverText);
					// Setting the state here, before the drop check below, means a block landing
					// on the ground never also schedules another drop.
					Game.this.mGameState = GAME_OVER;
					Game.this.createGameOverTimeHandler();

				}

			} else if (BData.equals(GROUND)) {
				if (AData.equals(BLOCK)) {
					Log.d("Main", "The game is over!");
					Game.this.mMainScene.getLayer(LAYER_MESSAGES).clear();
					Game.this.mMainScene.getLayer(LAYER_MESSAGES).addEntity(
							Game.this.mGameOverText);
					Game.this.mGameState = GAME_OVER;
					Game.this.createGameOverTimeHandler();
				}
			}
			// The falling block's first contact with a block or the paddle schedules the next drop,
			// but only while running.
			if ((AData.equals(BLOCK)
					|| (BData.equals(BLOCK) && AData.equals(PADDLE)) || BData
						.equals(PADDLE))
					&& Game.this.mGameState == GAME_RUNNING
					&& (fixtureA.getBody() == Game.this.mFallingBlockBody
							|| fixtureB.getBody() == Game.this.mFallingBlockBody)) {
				// Clearing the reference makes later contacts of the same block fail the check, so
				// each drop schedules at most one next drop.
				Game.this.mFallingBlockBody = null;
				Game.this.createBlockDropTimeHandler();
			}
		}

		@Override
		public void endContact(final Contact contact) {
		}

		@Override
		public void preSolve(final Contact contact, final Manifold oldManifold) {
		}

		@Override
		public void postSolve(final Contact contact, final ContactImpulse impulse) {
		}

	}

	/**
	 * Shows the intro for GAME_OVER_DELAY seconds (3), then removes it and drops the first block.
	 */
	private void createStartGameTimeHandler() {
		final Engine engine = this.getEngine();

		final TimerHandler startGameTimeHandler = new TimerHandler(
				GAME_OVER_DELAY, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						// Each timer unregisters itself when it fires, so it runs only once.
						engine.unregisterUpdateHandler(pTimerHandler);
						Game.this.mMainScene.getLayer(LAYER_MESSAGES).removeEntity(
								Game.this.mIntroText);
						Game.this.nextBlock();
					}
				});

		engine.registerUpdateHandler(startGameTimeHandler);
	}

	/**
	 * Drops the next block BLOCK_DROP_DELAY seconds (3) after the previous one lands, but only if
	 * the game is still running when the timer fires.
	 */
	private void createBlockDropTimeHandler() {
		final Engine engine = this.getEngine();

		final TimerHandler blockDropTimerHandler = new TimerHandler(
				BLOCK_DROP_DELAY, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						engine.unregisterUpdateHandler(pTimerHandler);

						if (Game.this.mGameState == GAME_RUNNING) {
							Game.this.nextBlock();
						}

					}
				});

		engine.registerUpdateHandler(blockDropTimerHandler);
	}

	/**
	 * Leaves the game-over text up for 3 seconds, then returns GameController.GAME_OVER to the
	 * calling activity and closes.
	 */
	private void createGameOverTimeHandler() {
		final Engine engine = this.getEngine();

		final TimerHandler gameOverTimeHandler = new TimerHandler(
				GAME_OVER_DELAY, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						engine.unregisterUpdateHandler(pTimerHandler);
						// the level is not complete, so the game is over
						setResult(GameController.GAME_OVER);
						Game.this.finish();
					}
				});

		engine.registerUpdateHandler(gameOverTimeHandler);
	}
	
	/**
	 * Gives the last block 3 seconds to settle; if nothing touched the ground in that time (state
	 * still running), the level counts as complete.
	 */
	private void createLevelCompleteTimerHandler(){
		final Engine engine = this.getEngine();

		final TimerHandler levelCompleteTimerHandler = new TimerHandler(
				BLOCK_DROP_DELAY, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						engine.unregisterUpdateHandler(pTimerHandler);

						if (Game.this.mGameState == GAME_RUNNING) {
							levelComplete();
						}
					}
				});

		engine.registerUpdateHandler(levelCompleteTimerHandler);
	}
	
	/**
	 * Returns GameController.NEXT_LEVEL to the calling activity and closes this one.
	 */
	private void levelComplete() {
		// result code NEXT_LEVEL indicates a "level complete" result
		setResult(GameController.NEXT_LEVEL);
		this.finish();
		
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// The menu key toggles pause; every other key goes to the base activity.
		if (pKeyCode == KeyEvent.KEYCODE_MENU
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {

			// A child scene means the pause menu is showing, so this press resumes the game with
			// the state saved at pause time.
			if (Game.this.mMainScene.hasChildScene()) {
				/* Remove the menu and reset it. */
				this.mMenuScene.back();

				/* Restore the previous game state. */
				this.mGameState = this.mPreviousGameState;

				/* Just continue the mEngine. */
				this.mEngine.start();
			} else {
				// Pausing is refused after game over, so the game-over timer cannot be stopped.
				if (this.mGameState != GAME_OVER) {
					/* Attach the menu. */
					this.mMainScene.setChildScene(this.mMenuScene, false, true,
							true);

					// The paused text is added to the menu layer each time the game is paused.
					this.mMenuScene.getTopLayer().addEntity(this.mGamePausedText);
					/* Remember the previous game state. */
					this.mPreviousGameState = this.mGameState;
					// The paused state also stops paddle steering, since onAccelerometerChanged
					// zeroes the paddle's velocity whenever the game is not running.
					this.mGameState = GAME_PAUSED;

					/* And finally pause the mEngine. */
					this.mEngine.stop();
				}
			}

			// Both menu-key branches report the key as handled, including a press after game over
			// that does nothing.
			return true;
		} else {
			return super.onKeyDown(pKeyCode, pEvent);
		}
	}

}
