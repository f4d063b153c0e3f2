/*
 * Redraws a view on each animation update by invalidating it, holding the view only weakly so this
 * listener does not keep it alive.
 */
package com.lorvodor.entothai;

import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

public class InvalidateViewOnUpdate implements ValueAnimator.AnimatorUpdateListener {

	private final WeakReference<View> viewRef;

	public InvalidateViewOnUpdate(final View view) {
		viewRef = new WeakReference<>(view);
	}

	@Override
	public void onAnimationUpdate(final ValueAnimator valueAnimator) {

		final View view = viewRef.get();

		// If the view has already been garbage-collected, the update is silently skipped.
		if (view != null) {

			view.invalidate();
		}
	}

}
