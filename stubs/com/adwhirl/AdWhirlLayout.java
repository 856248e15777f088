// Stand-in for the AdWhirl ad view: an empty view that shows no ad and reaches no ad server.
package com.adwhirl;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdWhirlLayout extends RelativeLayout {

	public AdWhirlLayout(final Activity pActivity, final String pKeyAdWhirl) {
		super(pActivity);
	}
}
