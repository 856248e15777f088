/*
 * Drives GameController through the chain of activities it starts for a result, with Robolectric
 * standing in for the activities it starts. Each step takes the next started activity, checks its
 * class and request code, then answers with a result code. A Game result of 1 is a won level and 0
 * a lost one. Each result leads to an Interstitial started with NEXT_LEVEL or GAME_OVER. The
 * controller only finishes once the GAME_OVER ad returns.
 */
package com.zenvomex.games.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Each Game result goes through the ad screen to the next step. */
@RunWith(RobolectricTestRunner.class)
public class GameControllerTest {

	/**
	 * setup() runs the activity through create, start and resume, so by the time a test body runs
	 * the controller has already started its first Game.
	 */
	private final ActivityController<GameController> mActivity = Robolectric.buildActivity(GameController.class).setup();
	private final GameController mController = mActivity.get();

	/** The next activity the controller started, checked, then closed with the given result. */
	private Intent finishNext(final Class<?> pActivity, final int pRequestCode, final int pResultCode) {
		// Uses mActivity.get() rather than mController, because after recreate() the
		// ActivityController holds a new instance and mController still points at the old one.
		final ShadowActivity shadow = shadowOf(mActivity.get());
		// Taking the entry removes it, so the next call sees the activity started after this one.
		final ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
		assertEquals(pActivity.getName(), started.intent.getComponent().getClassName());
		assertEquals(pRequestCode, started.requestCode);
		// Calls the controller's onActivityResult as if the started activity had returned
		// pResultCode with no data.
		shadow.receiveResult(started.intent, pResultCode, null);
		return started.intent;
	}

	@Test
	public void wonLevelsGoThroughTheAdToTheNextLevelAndAfterTheTenthToTheEndScreen() {
		// Levels must come out numbered 1 to 10, each carried in the "level" extra of its Game
		// intent.
		for (int level = 1; level <= 10; level++) {
			final Intent game = finishNext(Game.class, GameController.NONE, 1);
			assertEquals(level, game.getIntExtra("level", 0));
			// The ad is closed with RESULT_CANCELED; the controller goes on to the next step
			// whatever the ad returns.
			finishNext(Interstitial.class, GameController.NEXT_LEVEL, Activity.RESULT_CANCELED);
		}
		finishNext(EndGame.class, GameController.NONE, Activity.RESULT_CANCELED);
		assertFalse(mController.isFinishing());
		finishNext(Interstitial.class, GameController.GAME_OVER, Activity.RESULT_CANCELED);
		assertTrue(mController.isFinishing());
	}

	@Test
	public void aControllerRecreatedBehindTheAdGoesOnFromItsLevel() {
		finishNext(Game.class, GameController.NONE, 1);
		finishNext(Interstitial.class, GameController.NEXT_LEVEL, Activity.RESULT_CANCELED);
		finishNext(Game.class, GameController.NONE, 1);
		// At this point level 2 has been won and its ad is showing. The recreated instance
		// receives the ad's result and must still know it was at level 2 to start level 3.
		mActivity.recreate();
		finishNext(Interstitial.class, GameController.NEXT_LEVEL, Activity.RESULT_CANCELED);
		assertEquals(3, finishNext(Game.class, GameController.NONE, 1).getIntExtra("level", 0));
	}

	@Test
	public void aLostLevelGoesThroughTheAdBackToTheMenu() {
		// The result code 0 means lost; a win is 1, which is not Activity.RESULT_OK (-1).
		finishNext(Game.class, GameController.NONE, 0);
		assertFalse(mController.isFinishing());
		finishNext(Interstitial.class, GameController.GAME_OVER, Activity.RESULT_CANCELED);
		assertTrue(mController.isFinishing());
	}
}
