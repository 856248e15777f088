/*
 * Level2 queues a wide rectangle, a large square and then two small squares.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public class Level2 extends Level{
	
	public Level2()
	{
		mBlocks = new ArrayList<Integer>();
		addShape(getShape(WIDE_RECTANGLE));
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(SMALL_SQUARE));
		addShape(getShape(SMALL_SQUARE));
	}
}
