// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.AdView): a banner that never has an ad
// (no network here), so loadAd() reports "no fill" to the listener and the caller's fallback runs.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
	private AdListener listener;

	public AdView(Context context, String placementId, AdSize adSize) {
		// Placement and size are ignored in this stub.
		super(context);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onError(AdView.this, AdError.NO_FILL);
			}
		});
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
