// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdView): a banner view inflated from the layouts
// that never gets an ad (no network here), so it stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}

	public void destroy() {
		// no ad to release
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// no ad: the banner takes no room
		setMeasuredDimension(0, 0);
	}
}
