/*
 * Tests the rate-the-app prompts. AppRater.rateNow decides from stored preferences whether to show
 * its dialog, while LockUnlockDialog.rateNow shows one at once. Buttons are clicked on the dialog
 * Robolectric reports as latest, and outcomes are read from started intents and default shared
 * preferences.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {
	Activity act = Robolectric.buildActivity(Activity.class).setup().get();

	@Test
	public void rateDialogOnlyWhenDue() {
		AppRater.rateNow(act); // first launch: only remembered
		assertNull(ShadowDialog.getLatestDialog());
		AppRater.setTimePref(act, System.currentTimeMillis());
		AppRater.rateNow(act); // shown less than a day ago
		assertNull(ShadowDialog.getLatestDialog());
		// A stored time of 0 is long past, so the prompt is due and the dialog appears.
		AppRater.setTimePref(act, 0);
		AppRater.rateNow(act);
		Dialog d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.btn_dialog_nothanks).performClick();
		assertFalse(d.isShowing());
		AppRater.setTimePref(act, 0);
		// Clears the remembered latest dialog, otherwise the null check below would still see the
		// dismissed one.
		ShadowDialog.reset();
		AppRater.rateNow(act); // "No, thanks" is remembered
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void rateNowOpensTheStoreAndMarksRated() {
		AppRater.rateNow(act);
		// With no show time set by the test, the second call already shows the dialog.
		AppRater.rateNow(act);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_rate).performClick();
		assertEquals("market://details?id=" + act.getPackageName(),
				shadowOf(act).getNextStartedActivity().getDataString());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(act).getBoolean("israted", false));
		// Rating sets both "israted" and the flag AppRater reads back as don't-show.
		assertTrue(AppRater.getDontShowPref(act));
	}

	@Test
	public void unlockDialogRatesOrGoesHome() {
		LockUnlockDialog.rateNow(act);
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		d.findViewById(R.id.btn_dialog_rate).performClick();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(act).getBoolean("israted", false));
		assertTrue(shadowOf(act).getNextStartedActivity().getDataString().startsWith("market://"));
		LockUnlockDialog.rateNow(act);
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_nothanks).performClick();
		// "No, thanks" on the unlock dialog starts StartingActivity and finishes the calling
		// activity.
		assertEquals(StartingActivity.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		assertTrue(act.isFinishing());
	}
}
