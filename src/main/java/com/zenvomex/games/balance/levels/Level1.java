/*
 * Level1 queues a large square and then two small squares, in the order getNextShape returns them.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public class Level1 extends Level{
	
	public Level1()
	{
		mBlocks = new ArrayList<Integer>();
		addShape(LARGE_SQUARE);
		addShape(getShape(SMALL_SQUARE));
		addShape(getShape(SMALL_SQUARE));
	}
}
