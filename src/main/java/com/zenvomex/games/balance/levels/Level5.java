/*
 * Level5 queues a small square, two large squares, a tall rectangle and then a wide rectangle.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public class Level5 extends Level{
	
	public Level5()
	{
		mBlocks = new ArrayList<Integer>();
		addShape(getShape(SMALL_SQUARE));
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(TALL_RECTANGLE));
		addShape(getShape(WIDE_RECTANGLE));	
	}
}
