/*
 * Level7 alternates small and large squares, five shapes that start and end with a small square.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public class Level7 extends Level{
	
	public Level7()
	{
		mBlocks = new ArrayList<Integer>();
		addShape(getShape(SMALL_SQUARE));
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(SMALL_SQUARE));
		addShape(getShape(LARGE_SQUARE));
		addShape(getShape(SMALL_SQUARE));	
	}
}
