/*
 * Runs the level sequence as a chain of activities: it launches Game for the current level, sends
 * each result through the Interstitial ad, and then, keyed on the ad's request code, quits,
 * replays or advances. Activities started with NONE report back through their result code, which
 * picks the ad's request code. The ad's own result code is never read. Past NUMBER_OF_LEVELS the
 * count wraps to 1 and EndGame opens.
 */
package com.zenvomex.games.balance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

/**
 * class to control the flow of the game
 */
public class GameController extends Activity{
	
	/**
	 * Static, so every GameController instance shares one level count. onCreate resets it to 1,
	 * or takes it back from the saved state when the system recreates the controller.
	 */
	private static int mCurrentLevel;
	private static final int NUMBER_OF_LEVELS = 10;
	
	/**
	 * Each value serves twice, as a result code from Game and as the request code given to the ad,
	 * so both uses must keep the same numbers.
	 */
	public static final int NEXT_LEVEL = 1;
	public static final int SAME_LEVEL = 2;
	public static final int GAME_OVER  = 0;
	public static final int GAME_COMPLETED = 3;
	/**
	 * Request code for Game and EndGame launches, kept apart from the four outcome values so
	 * onActivityResult can tell a game result from an ad return.
	 */
	public static final int NONE = 99;
	private Object mGameController;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    	Log.d("GameController", "Inside of the constructor");
        mCurrentLevel = 1;
        mGameController = this;
        
        // Recreated by the system, the controller waits for the pending result instead.
        if (savedInstanceState != null) {
        	mCurrentLevel = savedInstanceState.getInt("level");
        } else {
        	startGame();
        }
        
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Written under the same key that onCreate reads back.
		outState.putInt("level", mCurrentLevel);
	}
	
	/**
	 * method to progress to the next level
	 */
	public void nextLevel()
	{
		Log.d("GameController", "nextLevel() was just called");
		mCurrentLevel++;
		
		// Example: finishing level 10 makes the count 11, which passes the limit, so it wraps to 1
		// and EndGame opens instead of a level.
		if(mCurrentLevel > NUMBER_OF_LEVELS)
		{
			Log.d("Main", "There are no more levels.  You've won the game!");
			mCurrentLevel = 1;
			Intent endGameIntent = new Intent(this, EndGame.class);
			startActivityForResult(endGameIntent, NONE);
		}
		else
		{
			startGame();
		}
			
	}
	
	/**
	 * method to start the game at the current level
	 */
	public void startGame()
	{
		Log.d("GameController", "startGame() was just called");
		Intent gameIntent = new Intent(this, Game.class);
		gameIntent.putExtra("level", mCurrentLevel);
		startActivityForResult(gameIntent, NONE);
    }
	
	public void launchAd(int requestCode)
	{
		Log.d("GameController", "launchAd() was just called");
		Intent adIntent = new Intent(this, Interstitial.class);
		startActivityForResult(adIntent, requestCode);
	}
	
	public void restartLevel()
	{
		Log.d("GameController", "restartLevel was just called");
		startGame();
	}

	@Override
    public void onActivityResult(int requestCode, int activityResult, Intent data) {
        System.gc();
        Log.d("GameController", "In onActivityResult with requestCode " + requestCode + " and activityResult = " + activityResult);
        // Branches on requestCode first: 0, 1 or 2 means an ad just closed, and 99 means Game or
        // EndGame returned.
        if(requestCode==GAME_OVER)
        {
        	Log.d("GameController", "Request code was GAME_OVER");
        	finish();
        }
        else if(requestCode == SAME_LEVEL)
        {
        	Log.d("GameController", "Restarting the level");
        	restartLevel();
        }
        else if(requestCode == NEXT_LEVEL)
        {
        	Log.d("GameController", "Going to the next level");
        	nextLevel();
        }
        else if(requestCode == NONE)
        {
        	// A result of 0, which is also Activity.RESULT_CANCELED, takes the GAME_OVER path, and
        	// a result matching none of the branches starts nothing.
        	if(activityResult == GAME_OVER)
        	{
        		Log.d("GameController", "Launching the ad with the GAME_OVER result");
        		launchAd(GAME_OVER);
        	}
        	else if(activityResult == SAME_LEVEL)
        	{
        		Log.d("GameController", "Launching the ad with the SAME_LEVEL result");
        		launchAd(SAME_LEVEL);
        	}
        	else if(activityResult == NEXT_LEVEL)
        	{
        		Log.d("GameController", "Launching the ad with the NEXT_LEVEL result");
        		launchAd(NEXT_LEVEL);
        	}
        	else if(activityResult == GAME_COMPLETED)
        	{
        		// GAME_COMPLETED becomes a GAME_OVER request, so after the ad the controller
        		// finishes.
        		Log.d("GameController", "Launching the ad with the GAME_COMPLETED / GAME_OVER result");
        		launchAd(GAME_OVER);
        	}
        }
    }
}
