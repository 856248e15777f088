/*
 * Level6 queues a tall rectangle, two large squares, a wide rectangle and then a tall rectangle.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public class Level6 extends Level{
	
	public Level6()
	{
		mBlocks = new ArrayList<Integer>();
		addShape(getShape(TALL_RECTANGLE));
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(WIDE_RECTANGLE));
		addShape(getShape(TALL_RECTANGLE));		
	}
}
