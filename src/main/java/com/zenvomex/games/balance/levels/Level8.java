/*
 * Level8 queues a small square, a large square, a wide rectangle, a large square and then a small
 * square.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public class Level8 extends Level{
	
	public Level8()
	{
		mBlocks = new ArrayList<Integer>();
		addShape(getShape(SMALL_SQUARE));
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(WIDE_RECTANGLE));
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(SMALL_SQUARE));	
	}
}
