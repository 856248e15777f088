/*
 * Shows an ad screen whose close button stays disabled for the first three seconds. onCreate adds
 * the AdWhirl view, disables the button and schedules a one-shot TimerTask. That task runs on the
 * Timer's background thread, so it only posts a message to mHandler, whose handleMessage enables
 * the button on the handler's own thread. Pressing the enabled button finishes the activity.
 */
package com.zenvomex.games.balance;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.adwhirl.AdWhirlLayout;

import java.util.Timer;
import java.util.TimerTask;

public class Interstitial extends Activity {
	
	Button mCloseButton;
	Timer mCloseButtonEnableTimer;
	TimerTask mCloseButtonEnableTimerTask;
	/**
	 * Milliseconds before the close button is enabled; 3000 gives three seconds.
	 */
	private static final long CLOSE_BUTTON_DELAY = 3000;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interstitial);
		
		LinearLayout adWhirlLayout = findViewById(R.id.adWhirl_layout);
		AdWhirlLayout adWhirlAdvertisement = new AdWhirlLayout(this, getResources().getString(R.string.AdWhirlId));

		 /**
		   * Setup the layout parameters for the ad
		   */
		  RelativeLayout.LayoutParams adWhirlLayoutParams = new RelativeLayout.LayoutParams(320, 52);
					// The ad view is given a fixed size of 320 by 52 pixels.
					adWhirlLayout.addView(adWhirlAdvertisement, adWhirlLayoutParams); // add adView to it
					adWhirlLayout.invalidate();
					mCloseButton = findViewById(R.id.closeAdButton);
					mCloseButton.setOnClickListener(closeButtonListener);
					// Starts disabled so the ad cannot be dismissed until mHandler enables it.
					mCloseButton.setEnabled(false);
					
					mCloseButtonEnableTimer = new Timer();
					mCloseButtonEnableTimerTask = new TimerTask() {

						@Override
						public void run() {
							mHandler.sendMessage(new Message());
							// The single task has run, so the Timer's thread is let go.
							mCloseButtonEnableTimer.cancel();
						}	
					};
					
					mCloseButtonEnableTimer.schedule(mCloseButtonEnableTimerTask, CLOSE_BUTTON_DELAY);
	}
	
	View.OnClickListener closeButtonListener = new View.OnClickListener(){

		public void onClick(View v) {
			finish();
		}
	};
	
	/**
	 * Created during field initialisation, so it is bound to the looper of the thread constructing
	 * the activity, normally the UI thread, which is where view changes must be made.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(Message msg)
				{
			mCloseButton.setEnabled(true);
				}	
	};
	
	/** This listener is "overriding" the original back-key-listener. */
	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		switch (pKeyCode) {
			case KeyEvent.KEYCODE_BACK:
			case KeyEvent.KEYCODE_HOME:
				// Down events for back and home are reported as handled, so the system's default
				// action, such as leaving the screen with back, is not taken; other keys and
				// actions fall through to the superclass.
				if (pEvent.getAction() == KeyEvent.ACTION_DOWN) {
					// Do nothing while button is down
					return true;
				}
		}
		return super.onKeyDown(pKeyCode, pEvent);
	}

}
