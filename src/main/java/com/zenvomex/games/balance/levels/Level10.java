/*
 * Level10 queues a tall rectangle, a small square, a wide rectangle, a tall rectangle and then a
 * large square.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public class Level10 extends Level{
	
	public Level10()
	{
		mBlocks = new ArrayList<Integer>();
		addShape(getShape(TALL_RECTANGLE));
		addShape(getShape(SMALL_SQUARE));
		addShape(getShape(WIDE_RECTANGLE));
		addShape(getShape(TALL_RECTANGLE));
		addShape(getShape(LARGE_SQUARE));		
	}
}
