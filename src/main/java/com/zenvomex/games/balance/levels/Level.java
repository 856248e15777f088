/*
 * Holds a level's fixed list of shape codes and hands them out in order through a cursor, and
 * subclasses fill the list in their constructors.
 */
package com.zenvomex.games.balance.levels;

import java.util.ArrayList;

public abstract class Level {
	
	/**
	 * Left null here, so each subclass must create it before calling addShape.
	 */
	protected ArrayList<Integer> mBlocks;
	
	private static final int BLOCK_LARGE = 100;
	private static final int BLOCK_SMALL = 50;
	
	protected static final int LARGE_SQUARE = 1;
	protected static final int SMALL_SQUARE = 2;
	protected static final int TALL_RECTANGLE = 3;
	protected static final int WIDE_RECTANGLE = 4;
		
	protected int mShapePointer = 0;
	
	public void addShape(int pShape)
	{
		mBlocks.add(pShape);
	}
	
	public Integer getNextShape()
	{
		// Example: with three shapes the cursor runs 0, 1 and 2, and at 3 null comes back until
		// reset.
		if(mShapePointer > mBlocks.size() - 1)
		{
			//all out of shapes
			return null;
		}
		else
			{
			return mBlocks.get(mShapePointer++);
		}
	}
	
	public void reset()
	{
		mShapePointer = 0;
	}
	
	public Integer getShape(int shape)
	{
		// Codes 1 to 3 map to themselves, and any other value, such as 0 or 7, falls through to
		// WIDE_RECTANGLE.
		if(shape == LARGE_SQUARE)
			return LARGE_SQUARE;
		else if(shape == SMALL_SQUARE)
		{
			return SMALL_SQUARE;
		}
		else if( shape == TALL_RECTANGLE)
		{
			return TALL_RECTANGLE;
		}
		else
		{
			return WIDE_RECTANGLE;
		}
	}
}
