/*
 * Asks the user, at most once a day, to rate the app on the Play Store. The preferences file named
 * after the package holds three keys: first launch, last prompt time and do-not-show. rateNow is
 * the entry point: it fills the static name, package and typeface fields that showRateDialog
 * reads, and it skips the first call entirely. The dialog's three buttons end the prompts for
 * good, end them after rating, or just close the dialog until the next daily check.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class AppRater {
	// One day in milliseconds
	private static long DAY_TIME = 86400000L;
	/**
	 * Both names stay null until rateNow runs; showRateDialog and RateNowListener read them.
	 */
	private static String APP_NAME = null;
	private static String APP_PACKAGE_NAME = null;
	private static String LAST_LAUNCH_PREF = "last_launch_pref";
	private static String DONT_SHOW_PREF = "dont_show_pref";
	private static String FIRST_LAUNCH_PREF = "first_launch_pref";

	/**
	 * Set Last Launch Preferences
	 * 
	 * In Miliseconds
	 * 
	 * @param context
	 * @param value
	 */
	public static void setTimePref(Context context, long value) {
		// Each getter and setter opens the same package-named file in private mode (0) and writes
		// with a blocking commit.
		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(), 0);
		pref.edit().putLong(LAST_LAUNCH_PREF, value).commit();
	}

	/**
	 * @param context
	 * @return Last Launch Preferences
	 */
	public static long getTimePref(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(), 0);
		return pref.getLong(LAST_LAUNCH_PREF, 0);
	}

	/**
	 * Set Do Not Show Again Preferences
	 * 
	 * @param context
	 * @param value
	 */
	public static void setDontShowPref(Context context, boolean value) {
		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(), 0);
		pref.edit().putBoolean(DONT_SHOW_PREF, value).commit();
	}

	/**
	 * @param context
	 * @return Do Not Show Again Preferences
	 */
	public static boolean getDontShowPref(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(), 0);
		return pref.getBoolean(DONT_SHOW_PREF, false);
	}

	/**
	 * Set First Launch Preference
	 * 
	 * @param context
	 * @param value
	 */
	public static void setFirstLaunchPref(Context context, boolean value) {
		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(), 0);
		pref.edit().putBoolean(FIRST_LAUNCH_PREF, value).commit();
	}

	/**
	 * @param context
	 * @return First Launch Preference
	 */
	public static boolean getFirstLaunchPref(Context context) {
		SharedPreferences pref = context.getSharedPreferences(
				context.getPackageName(), 0);
		// Defaults to true, so the very first rateNow call sees a first launch.
		return pref.getBoolean(FIRST_LAUNCH_PREF, true);
	}

	public static SharedPreferences prefs;
	public static SharedPreferences.Editor edit;
	static Typeface titlestyle;
	static Typeface titlestyle2;

	public static void rateNow(Context mContext) {
		APP_NAME = mContext.getResources().getString(R.string.app_name);
		APP_PACKAGE_NAME = mContext.getPackageName();
		titlestyle = Typeface.createFromAsset(mContext.getAssets(),
				"AvenirLTStd-Medium.otf");
		titlestyle2 = Typeface.createFromAsset(mContext.getAssets(),
				"heavy.otf");
		// Check FirstLaunch or Not
		if (getFirstLaunchPref(mContext)) {
			// Set FirstLaunch = false
			setFirstLaunchPref(mContext, false);
		} else {
			// Once "No thanks" or "Rate" has been pressed, this returns before the time check, so
			// the dialog never shows again.
			if (getDontShowPref(mContext))
				return;
			// Check Lest Launch Time
			if (System.currentTimeMillis() >= getTimePref(mContext)
					+ DAY_TIME) {
				// The time is saved before the dialog is built, so a dismissed dialog waits a full
				// day. With the stored time still 0, the second call passes at once, because 0 +
				// 86400000 is long past.
				setTimePref(mContext, System.currentTimeMillis());
				showRateDialog(mContext);
			}
		}
	}

	/**
	 * Shows Default Rate Dialog
	 * 
	 * @param mContext
	 */
	public static void showRateDialog(Context mContext) {
		// The message text and fonts come from rateNow's statics; called without rateNow, the text
		// reads "null" and no font is loaded.
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.custom_dialog);
		TextView header = (TextView) dialog
				.findViewById(R.id.rateheader);
		
		TextView txt_dialog_string = (TextView) dialog
				.findViewById(R.id.txt_dialog_string);
		txt_dialog_string.setText("If you enjoy using " + APP_NAME
				+ ", please take a moment to rate it. Thanks for your support!");
		txt_dialog_string.setTypeface(titlestyle);
		header.setTypeface(titlestyle2);
		txt_dialog_string.setWidth(320);
		txt_dialog_string.setPadding(8, 8, 8, 8);
		Button btn_dialog_rate = (Button) dialog
				.findViewById(R.id.btn_dialog_rate);
		btn_dialog_rate.setOnClickListener(new RateNowListener(mContext, dialog));
		Button btn_dialog_remind = (Button) dialog
				.findViewById(R.id.btn_dialog_remind);
		btn_dialog_remind.setOnClickListener(new RemindLaterListener(dialog ));
		Button btn_dialog_nothanks = (Button) dialog
				.findViewById(R.id.btn_dialog_nothanks);
		btn_dialog_nothanks.setOnClickListener(new NoThanksListener(mContext, dialog));
		dialog.show();
	}

	/**
	 * Sets do-not-show, so rateNow returns early on every later call.
	 */
	static class NoThanksListener implements View.OnClickListener {

		final Context mContext;
		final Dialog dialog;

		NoThanksListener(Context context, Dialog dialog) {
			this.mContext = context;
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			setDontShowPref(mContext, true);
			dialog.dismiss();
		}
	}

	/**
	 * Stores nothing; the next prompt depends only on the time rateNow saved before showing.
	 */
	static class RemindLaterListener implements View.OnClickListener {
		final Dialog dialog;

		RemindLaterListener(Dialog dialog) {
			this.dialog = dialog;
		}

		@Override
		public void onClick(View v) {
			dialog.dismiss();
		}

	}

	static class RateNowListener implements View.OnClickListener {
		final Context mContext;
		final Dialog dialog;

		RateNowListener(Context context, Dialog dialog) {
			this.mContext = context;
			this.dialog = dialog;
			// This writes to the static prefs and edit fields shared by the whole class, and to
			// the default preferences file, not the package-named one.
			prefs = PreferenceManager
					.getDefaultSharedPreferences(mContext);
			edit = prefs.edit();
		}

		@Override
		public void onClick(View v) {
			edit.putBoolean("israted", true);
			if (TeluguUtils.isUpHoneycomb) {
				edit.apply();
			} else {
				edit.commit();
			}
			setDontShowPref(mContext, true);
			// The market: link opens the store app. If no activity can handle it, the web URL is
			// tried; a failure there is not caught.
			try {
				mContext.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("market://details?id="
								+ APP_PACKAGE_NAME)));
			} catch (ActivityNotFoundException e) {
				mContext.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ APP_PACKAGE_NAME)));
			}
			dialog.dismiss();
		}
	}
}
