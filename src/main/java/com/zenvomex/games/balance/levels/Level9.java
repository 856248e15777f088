/*
 * Level9 queues a large square, a small square, a wide rectangle, a tall rectangle and then a
 * large square.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public class Level9 extends Level{
	
	public Level9()
	{
		mBlocks = new ArrayList<Integer>();
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(SMALL_SQUARE));
		addShape(getShape(WIDE_RECTANGLE));
		addShape(getShape(TALL_RECTANGLE));
		addShape(getShape(LARGE_SQUARE));		
	}
}
