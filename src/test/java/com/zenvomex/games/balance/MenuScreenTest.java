/*
 * Runs MenuScreen as launched and taps its three menu items. The items are the first three
 * entities of the scene's top layer. The taps are sent as real touch events on the game view,
 * converted from the 480 by 320 camera to view pixels. Item 0 opens GameController, item 1 opens
 * Instructions and item 2 closes the menu.
 */
package com.zenvomex.games.balance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.anddev.andengine.entity.shape.Shape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main menu, started as the launcher starts it, touched as a person would. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

	/**
	 * A new menu is built per test, since JUnit makes a new test instance for each test method.
	 */
	private final MenuScreen mMenu = Robolectric.buildActivity(MenuScreen.class).setup().get();

	private Shape item(final int pIndex) {
		return mMenu.getEngine().getScene().getTopLayer().getEntity(pIndex);
	}

	/** A tap at camera (x, y) of the 480 by 320 menu camera, on the view that shows the game. */
	private void tap(final float pX, final float pY) {
		// The view showing the game is taken to be the first child of the content frame.
		final View view = ((ViewGroup) mMenu.findViewById(android.R.id.content)).getChildAt(0);
		// Scales camera units to pixels; for a 960 by 640 view, camera (240, 160) becomes (480,
		// 320).
		final float x = pX * view.getWidth() / 480;
		final float y = pY * view.getHeight() / 320;
		final long now = SystemClock.uptimeMillis();
		// Down and up at one point and time, with no meta state, make a single tap.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void tapItem(final int pIndex) {
		// Aims at the item's centre, so the tap lands inside it whatever the item's size.
		tap(item(pIndex).getX() + item(pIndex).getWidth() / 2, item(pIndex).getY() + item(pIndex).getHeight() / 2);
	}

	private String nextStartedActivity() {
		return shadowOf(mMenu).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void eachItemDoesItsJobAndATouchBesideThemDoesNothing() {
		// The items are stacked without overlap, so a tap at one item's centre can only hit that
		// item.
		assertTrue(item(0).getY() + item(0).getHeight() <= item(1).getY());
		assertTrue(item(1).getY() + item(1).getHeight() <= item(2).getY());

		// A tap 5 units left of item 1 at its mid height, and one near the top left corner, must
		// start nothing and leave the menu open.
		tap(item(1).getX() - 5, item(1).getY() + item(1).getHeight() / 2);
		tap(5, 5);
		assertNull(shadowOf(mMenu).getNextStartedActivity());
		assertFalse(mMenu.isFinishing());

		tapItem(0);
		assertEquals(GameController.class.getName(), nextStartedActivity());
		tapItem(1);
		assertEquals(Instructions.class.getName(), nextStartedActivity());
		assertFalse(mMenu.isFinishing());
		tapItem(2);
		// Item 2 starts nothing and finishes the menu.
		assertTrue(mMenu.isFinishing());
	}
}
