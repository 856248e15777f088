/*
 * Shows the endgame layout as a plain Android activity screen, with no logic beyond inflating that
 * layout.
 */
package com.zenvomex.games.balance;

import android.app.Activity;
import android.os.Bundle;

public class EndGame extends Activity {

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.endgame);
	}

}
