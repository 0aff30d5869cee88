// Stand-in for the ads service, which is not rebuilt: a banner that shows "Ad" once requested.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Sets "Ad" at once, where the real banner fetches an ad asynchronously.
	 */
	public void loadAd(AdRequest request) {
		setText("Ad");
	}
}
