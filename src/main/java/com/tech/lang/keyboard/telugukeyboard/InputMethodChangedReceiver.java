/*
 * Each run reads the enabled input methods from InputMethodManager. Until this package appears in
 * that list, the run returns and waits for the next tick.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

// Polls (on TeluguUtils.timer) until this app's keyboard is enabled, then brings the set-up wizard back and stops
public class InputMethodChangedReceiver extends TimerTask {

	Context c;
	boolean bringToFront;

	public InputMethodChangedReceiver(Context c, boolean bringToFront) {
		this.c = c;
		this.bringToFront = bringToFront;
	}

	@Override
	public void run() {
		InputMethodManager im = (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The check matches against the list's string form, so any enabled entry whose text
		// contains the package name counts.
		if (!im.getEnabledInputMethodList().toString().contains(c.getPackageName()))
			return;
		// Cancelled first, so the task never runs again, even when bringToFront is false.
		cancel();
		if (bringToFront) {
			Intent i = new Intent(c, SetKeypadKeyBoardActivityGreen.class);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			c.startActivity(i);
		}
	}
}
