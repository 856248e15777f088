/*
 * Starts Game directly, the way GameController does, with a "level" extra. The tests then advance
 * Robolectric's main-looper clock to step the engine. Layers are read by index: 2 holds the
 * falling blocks, 3 the messages and 4 the score. The paddle is entity 4 of layer 1. The tests
 * check four things: that a level is won with no tilt, that drops are at least 3000 ms apart, that
 * tilting loses, and that the menu key pauses and resumes play.
 */
package com.zenvomex.games.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.KeyEvent;

import org.anddev.andengine.entity.layer.Layer;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

/** A level played as GameController starts it, with the phone's clock, keys and tilt. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private static final int LAYER_GAME = 2;
	private static final int LAYER_MESSAGES = 3;
	private static final int LAYER_SCORE = 4;

	/**
	 * Each call builds a fresh Game activity and runs it through setup, so its engine and scene
	 * already exist on return.
	 */
	private Game start(final int pLevel) {
		final Context context = RuntimeEnvironment.getApplication();
		return Robolectric.buildActivity(Game.class, new Intent(context, Game.class).putExtra("level", pLevel))
				.setup().get();
	}

	private static void idle(final long pMilliseconds) {
		// Advances the paused main looper's simulated clock and runs every task falling due, which
		// is how the game's timing moves forward in these tests.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	private static void idleUntilFinishing(final Game pGame) {
		// Gives the game at most 600 steps of 100 ms, that is 60 simulated seconds, before the
		// assertion fails.
		for (int i = 0; i < 600 && !pGame.isFinishing(); i++) {
			idle(100);
		}
		assertTrue(pGame.isFinishing());
	}

	/**
	 * Only Text entities are compared, and only on exact equality, so line breaks in pText must
	 * match.
	 */
	private static boolean shows(final Layer pLayer, final String pText) {
		for (int i = 0; i < pLayer.getEntityCount(); i++) {
			if (pLayer.getEntity(i) instanceof Text && ((Text) pLayer.getEntity(i)).getText().equals(pText)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Sends a full press, down then up, as a real key would.
	 */
	private static void pressMenu(final Game pGame) {
		pGame.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		pGame.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
	}

	@Test
	public void levelOneWithNoTiltIsWon() {
		final Game game = start(1);
		final Scene scene = game.getEngine().getScene();
		assertTrue(shows(scene.getLayer(LAYER_SCORE), "Level: 1"));

		// No block at 2900 ms but one at 3100 ms, so the first drop falls between those two times.
		idle(2900);
		assertEquals(0, scene.getLayer(LAYER_GAME).getEntityCount());
		idle(200);
		final Shape firstBlock = scene.getLayer(LAYER_GAME).getEntity(0);
		assertEquals(200, firstBlock.getX(), 0.5f);
		assertEquals(100, firstBlock.getWidth(), 0);

		idleUntilFinishing(game);
		// Result code 1 is the won-level code that GameController reads.
		assertEquals(1, shadowOf(game).getResultCode());
		assertEquals(3, scene.getLayer(LAYER_GAME).getEntityCount());
		assertTrue(shows(scene.getLayer(LAYER_MESSAGES), "Keep the blocks\nbalanced!"));
	}

	@Test
	public void eachLandingDropsOneBlock() {
		final Layer blocks = start(6).getEngine().getScene().getLayer(LAYER_GAME);
		// Starting the counter at 3000 lets the first drop pass the spacing check. Every later
		// drop must come at least 3000 ms, in 20 ms steps, after the previous one.
		int millisecondsSinceDrop = 3000;
		// Stops once five blocks exist, or after 1500 steps (30 s), so level 6 must drop at least
		// five.
		for (int i = 0; i < 1500 && blocks.getEntityCount() < 5; i++) {
			final int count = blocks.getEntityCount();
			idle(20);
			millisecondsSinceDrop += 20;
			if (blocks.getEntityCount() > count) {
				assertTrue(millisecondsSinceDrop >= 3000);
				millisecondsSinceDrop = 0;
			}
		}
		assertEquals(5, blocks.getEntityCount());
	}

	@Test
	public void blockOnTheGroundLosesTheLevelAndMenuThenDoesNothing() {
		final SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE);
		// Robolectric's SensorManager has no accelerometer by default; adding one before start
		// lets the game's tilt input reach it.
		final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(accelerometer);
		final Game game = start(1);
		final Scene scene = game.getEngine().getScene();

		// Tilted to the right, the paddle leaves the place where the blocks drop, but not the screen.
		for (int i = 0; i < 400 && !shows(scene.getLayer(LAYER_MESSAGES), "Game Over!"); i++) {
			// Sends a reading of 3 on the y axis every 20 ms, for up to 400 steps, until "Game
			// Over!" shows.
			shadowOf(sensorManager).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder(accelerometer, new float[] {0, 3, 0}).build());
			idle(20);
		}
		assertTrue(shows(scene.getLayer(LAYER_MESSAGES), "Game Over!"));
		final Shape paddle = scene.getLayer(1).getEntity(4);
		// x above 300 shows the paddle moved right, and its centre left of 720 shows it is still
		// in view.
		assertTrue(paddle.getX() > 300 && paddle.getX() + paddle.getWidth() / 2 < 720);

		// After Game Over the menu key opens no pause scene, and the game still finishes with the
		// lost code 0.
		pressMenu(game);
		assertFalse(scene.hasChildScene());
		idleUntilFinishing(game);
		assertEquals(0, shadowOf(game).getResultCode());
	}

	@Test
	public void menuKeyPausesAndResumes() {
		final Game game = start(1);
		final Scene scene = game.getEngine().getScene();
		// By 3500 ms the first block has dropped and is falling.
		idle(3500);
		final Shape block = scene.getLayer(LAYER_GAME).getEntity(0);

		pressMenu(game);
		assertTrue(scene.hasChildScene());
		final float pausedY = block.getY();
		idle(2000);
		// While the pause child scene is shown, the block's y must not change at all.
		assertEquals(pausedY, block.getY(), 0);

		pressMenu(game);
		assertFalse(scene.hasChildScene());
		idle(200);
		// After resuming, 200 ms must move the block by more than 1 unit.
		assertNotEquals(pausedY, block.getY(), 1);
	}
}
