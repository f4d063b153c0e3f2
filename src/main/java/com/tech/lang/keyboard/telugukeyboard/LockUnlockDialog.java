/*
 * Shows a rating prompt that cannot be cancelled, and keeps launch and rating flags in a
 * SharedPreferences file named after the package. rateNow first loads the app name, package name
 * and two asset typefaces into static fields, then calls showRateDialog, which reads those fields
 * for the message, fonts and store link. The dialog has three buttons. The rate button records the
 * rating and opens the store page, remind-later only closes the dialog, and the third closes it,
 * opens StartingActivity and finishes the calling Activity.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class LockUnlockDialog {

	/**
	 * Shared across instances: every RateClickListener constructor reassigns both, so the most
	 * recently built listener's editor is the one used.
	 */
	public static SharedPreferences prefs;
	public static SharedPreferences.Editor edit;
	/**
	 * Seconds in a day: 24 * 60 * 60 = 86400.
	 */
	private static long DAY_TIME = 24 * 60 * 60;
	/**
	 * Stay null until rateNow runs; showRateDialog and the store URI read them.
	 */
	private static String APP_NAME = null;
	private static String APP_PACKAGE_NAME = null;
	private static String LAST_LAUNCH_PREF = "last_launch_pref";
	private static String DONT_SHOW_PREF = "dont_show_pref";
	private static String FIRST_LAUNCH_PREF = "first_launch_pref";
	static Typeface titlestyle, titlestyle2;

	/**
	 * commit() writes synchronously to the package-named preferences file.
	 */
	public static void setTimePref(final Context context, final long value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit()
				.putLong(LAST_LAUNCH_PREF, value).commit();

	}

	/**
	 * Returns 0 if no launch time was ever stored.
	 */
	public static long getTimePref(final Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getLong(LAST_LAUNCH_PREF, 0);
	}

	public static void setDontShowPref(final Context context,
			final boolean value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit()
				.putBoolean(DONT_SHOW_PREF, value).commit();
	}

	/**
	 * Reads false until the rate button stores true.
	 */
	public static boolean getDontShowPref(final Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(DONT_SHOW_PREF, false);
	}

	public static void setFirstLaunchPref(final Context context,
			final boolean value) {
		context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).edit()
				.putBoolean(FIRST_LAUNCH_PREF, value).commit();
	}

	/**
	 * Reads true until false is explicitly stored.
	 */
	public static boolean getFirstLaunchPref(final Context context) {
		return context.getSharedPreferences(context.getPackageName(),
				Context.MODE_PRIVATE).getBoolean(FIRST_LAUNCH_PREF, true);
	}

	/**
	 * Fills the static fields before showing, because showRateDialog reads them and does not set
	 * them itself.
	 */
	public static void rateNow(final Context mContext) {
		APP_NAME = mContext.getResources().getString(R.string.app_name);
		APP_PACKAGE_NAME = mContext.getPackageName();
		titlestyle = Typeface.createFromAsset(mContext.getAssets(),
				"AvenirLTStd-Medium.otf");
		titlestyle2 = Typeface.createFromAsset(mContext.getAssets(),
				"heavy.otf");
		showRateDialog(mContext);
	}

	public static void showRateDialog(final Context mContext) {
		final Dialog dialog = new Dialog(mContext);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// ColorDrawable(0) is fully transparent, so only the layout's own background is drawn.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		dialog.setContentView(R.layout.lockunlock_dialog);
		// With both outside-touch and back cancelling off, only the three buttons can close the
		// dialog.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);

		final TextView tv = (TextView) dialog
				.findViewById(R.id.txt_dialog_string);
		final TextView dialogheader = (TextView) dialog
				.findViewById(R.id.textdilaogheader);
		tv.setText("Rate 5 star to " + APP_NAME + "\nFor UNLOCK remains TextArt!!");
		tv.setGravity(Gravity.CENTER);
		tv.setTypeface(titlestyle);
		dialogheader.setTypeface(titlestyle2);

		final Button b1 = (Button) dialog.findViewById(R.id.btn_dialog_rate);
		b1.setOnClickListener(new RateClickListener(mContext, dialog));

		final Button b2 = (Button) dialog.findViewById(R.id.btn_dialog_remind);
		b2.setOnClickListener(new RemindLaterClickListener(dialog));

		final Button b3 = (Button) dialog.findViewById(R.id.btn_dialog_nothanks);
		b3.setOnClickListener(new GoHomeClickListener(mContext, dialog));
		
		dialog.show();
	}

	static class RateClickListener implements View.OnClickListener {
		final Context mContext;
		final Dialog dialog;

		RateClickListener(final Context context, final Dialog dialog) {
			this.mContext = context;
			this.dialog = dialog;
			// Uses the default preferences file, not the package-named one used by
			// setDontShowPref.
			prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
			edit = prefs.edit();
		}

		public void onClick(final View v) {
			edit.putBoolean("israted", true);
			// apply() writes asynchronously where available; commit() blocks on older platforms.
			if (TeluguUtils.isUpHoneycomb) {
				edit.apply();
			} else {
				edit.commit();
			}
			setDontShowPref(mContext, true);
			// The market: scheme needs a store app; without one, ActivityNotFoundException
			// triggers the web URL instead.
			try {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW,
						Uri.parse("market://details?id=" + APP_PACKAGE_NAME)));
			} catch (ActivityNotFoundException e) {
				mContext.startActivity(new Intent(
						Intent.ACTION_VIEW,
						Uri.parse("https://play.google.com/store/apps/details?id="
								+ APP_PACKAGE_NAME)));
			}
			dialog.dismiss();

		}
	}

	static class RemindLaterClickListener implements View.OnClickListener {
		final Dialog dialog;

		RemindLaterClickListener(final Dialog dialog) {
			this.dialog = dialog;
		}

		public void onClick(final View v) {
			// Writes no preference, so the stored flags stay as they were.
			dialog.dismiss();
		}

	}

	static class GoHomeClickListener implements View.OnClickListener {
		final Context mContext;
		final Dialog dialog;

		GoHomeClickListener(final Context context, final Dialog dialog) {
			this.mContext = context;
			this.dialog = dialog;
		}

		public void onClick(final View v) {
			dialog.dismiss();
			// The cast below needs mContext to be an Activity, otherwise it throws
			// ClassCastException after StartingActivity has started.
			Intent gotohome = new Intent(mContext, StartingActivity.class);
			mContext.startActivity(gotohome);
			((Activity) mContext).finish();

		}
	}
}
