package com.zenvomex.games.balance;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the about layout only, as EndGame does.
 */
public class About extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}

}
