/*
 * Level3 queues a wide rectangle, a tall rectangle and then two small squares.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public class Level3 extends Level
{
	public Level3()
	{
		mBlocks = new ArrayList<Integer>();
		addShape(getShape(WIDE_RECTANGLE));
		addShape(getShape(TALL_RECTANGLE));
		addShape(getShape(SMALL_SQUARE));
		addShape(getShape(SMALL_SQUARE));
	}
}
