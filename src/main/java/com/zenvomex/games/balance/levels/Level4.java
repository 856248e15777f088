/*
 * Level4 queues a small square, a large square, a wide rectangle, a tall rectangle and then a
 * small square.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public class Level4 extends Level{
	
	public Level4()
	{
		mBlocks = new ArrayList<Integer>();
		addShape(getShape(SMALL_SQUARE));
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(WIDE_RECTANGLE));
		addShape(getShape(TALL_RECTANGLE));
		addShape(getShape(SMALL_SQUARE));
	}
}
