/*
 * Checks the plain screens: three of them must show their string resource as the first child of
 * the content frame. The ad screen shows an AdWhirlLayout, ignores Back, and enables its close
 * button only after at least three seconds of wall time.
 */
package com.zenvomex.games.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.adwhirl.AdWhirlLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screens beside the game. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	/**
	 * Fails with a ClassCastException rather than an assertion if the content's first child is not
	 * a TextView.
	 */
	private static void assertShows(final Class<? extends Activity> pActivity, final int pText) {
		final Activity activity = Robolectric.setupActivity(pActivity);
		final TextView content = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(activity.getString(pText), content.getText().toString());
	}

	@Test
	public void instructionsShowHowToPlay() {
		assertShows(Instructions.class, R.string.instructions);
	}

	@Test
	public void aboutShowsItsText() {
		assertShows(About.class, R.string.aboutText);
	}

	@Test
	public void endScreenThanksThePlayer() {
		assertShows(EndGame.class, R.string.thanksMessage);
	}

	@Test
	public void adScreenClosesOnlyThroughItsButtonAfterThreeSeconds() throws InterruptedException {
		// The wall clock is read before the activity is built, so the measured wait includes the
		// whole delay.
		final long started = System.currentTimeMillis();
		final Interstitial ad = Robolectric.buildActivity(Interstitial.class).setup().get();
		// The AdWhirlLayout sits inside the adWhirl_layout container, not in its place.
		assertTrue(((ViewGroup) ad.findViewById(R.id.adWhirl_layout)).getChildAt(0) instanceof AdWhirlLayout);
		final Button close = (Button) ad.findViewById(R.id.closeAdButton);
		assertEquals(ad.getString(R.string.closeAdButtonText), close.getText().toString());
		assertFalse(close.isEnabled());

		// A full Back press must not finish the ad screen.
		ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ad.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(ad.isFinishing());

		// The delay runs on a java.util.Timer, in real time.
		while (!close.isEnabled() && System.currentTimeMillis() - started < 10000) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(close.isEnabled());
		// The button must not be enabled before 3000 ms have passed since start.
		assertTrue(System.currentTimeMillis() - started >= 3000);
		close.performClick();
		assertTrue(ad.isFinishing());
	}
}
