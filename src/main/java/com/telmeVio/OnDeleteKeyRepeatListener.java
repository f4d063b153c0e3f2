/*
 * Turns a press-and-hold into repeated clicks. ACTION_DOWN fires one click immediately and
 * schedules handlerRunnable after initialInterval. The runnable then re-posts itself every
 * normalInterval until ACTION_UP or ACTION_CANCEL removes it. For example, with 400 and 100 ms,
 * holding for 650 ms gives clicks at 0, 400, 500 and 600 ms. The Handler binds to the constructing
 * thread's Looper.
 */
package com.telmeVio;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

public class OnDeleteKeyRepeatListener implements View.OnTouchListener {

    private View downView;

    private Handler handler = new Handler();

    private Runnable handlerRunnable = new Runnable() {
        @Override
        public void run() {
            // Re-posting before the click keeps the chain going on a fixed period.
            handler.postDelayed(this, normalInterval);
            clickListener.onClick(downView);
        }
    };

    private int initialInterval;
    private final int normalInterval;
    private final View.OnClickListener clickListener;

    public OnDeleteKeyRepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {

        if (clickListener == null)
            throw new IllegalArgumentException("null runnable");
        // Zero intervals are accepted.
        if (initialInterval < 0 || normalInterval < 0)
            throw new IllegalArgumentException("negative interval");

        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing first means a repeated down never leaves two chains running.
                handler.removeCallbacks(handlerRunnable);
                handler.postDelayed(handlerRunnable, initialInterval);
                downView = view;
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(handlerRunnable);
                downView = null;
                return true;
        }

        // Other actions, such as ACTION_MOVE, return false and leave any running repetition
        // untouched.
        return false;
    }
}
