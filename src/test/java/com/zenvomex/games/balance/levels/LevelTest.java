/*
 * Checks the Level classes. getNextShape hands out a level's shape codes in order, then null, and
 * reset() starts the sequence again. getShape turns an unknown code into WIDE_RECTANGLE. All ten
 * levels load by class name.
 */
package com.zenvomex.games.balance.levels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The levels' shapes. */
public class LevelTest {

	@Test
	public void shapesComeInOrderThenNullAndResetRewinds() {
		// Level2's sequence is wide rectangle, large square, then two small squares.
		final Level level = new Level2();
		assertEquals(Integer.valueOf(Level.WIDE_RECTANGLE), level.getNextShape());
		assertEquals(Integer.valueOf(Level.LARGE_SQUARE), level.getNextShape());
		assertEquals(Integer.valueOf(Level.SMALL_SQUARE), level.getNextShape());
		assertEquals(Integer.valueOf(Level.SMALL_SQUARE), level.getNextShape());
		assertNull(level.getNextShape());
		// Once the shapes run out, getNextShape keeps returning null.
		assertNull(level.getNextShape());
		level.reset();
		assertEquals(Integer.valueOf(Level.WIDE_RECTANGLE), level.getNextShape());
	}

	@Test
	public void anUnknownShapeIsAWideRectangle() {
		final Level level = new Level1();
		assertEquals(Integer.valueOf(Level.TALL_RECTANGLE), level.getShape(Level.TALL_RECTANGLE));
		// A known code such as TALL_RECTANGLE passes through unchanged, while 0 and 99 both map to
		// WIDE_RECTANGLE.
		assertEquals(Integer.valueOf(Level.WIDE_RECTANGLE), level.getShape(0));
		assertEquals(Integer.valueOf(Level.WIDE_RECTANGLE), level.getShape(99));
	}

	/** Game loads levels.LevelN by name for N = 1 to 10. */
	@Test
	public void eachOfTheTenLevelsLoadsByNameWithKnownShapes() throws ReflectiveOperationException {
		for (int n = 1; n <= 10; n++) {
			// For n = 3 this loads com.zenvomex.games.balance.levels.Level3 and calls its
			// no-argument constructor.
			final Level level = (Level) Class.forName(Level.class.getName() + n).getDeclaredConstructor().newInstance();
			// This first call uses up the first shape, which must exist; the loop then checks the
			// rest.
			assertNotNull(level.getNextShape());
			for (Integer shape = level.getNextShape(); shape != null; shape = level.getNextShape()) {
				// LARGE_SQUARE and WIDE_RECTANGLE are taken as the lowest and highest known shape
				// codes.
				assertTrue(shape >= Level.LARGE_SQUARE && shape <= Level.WIDE_RECTANGLE);
			}
		}
	}
}
