/*
 * Opens the sharing, rating and developer-listing screens. doShare sends a plain-text
 * recommendation with the app's store link through a chooser. doRate and OpenDevloperAccount go
 * through open, which tries a market: address first and falls back to the web address when no app
 * handles it.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppDataClass {
	// callers pass the application context, so every screen opens in a new task
	public static void doShare(Context context) {
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("text/plain");
		i.putExtra(Intent.EXTRA_SUBJECT, context.getResources().getString(R.string.app_name));
		String sAux = "\nLet me recommend you this application\n\n";
		sAux = sAux + "https://play.google.com/store/apps/details?id=" + context.getPackageName() + " \n\n";
		i.putExtra(Intent.EXTRA_TEXT, sAux);
		Intent chooser = Intent.createChooser(i, "Choose one");
		chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(chooser);
	}

	public static void doRate(Context context) {
		open(context, "market://details?id=" + context.getPackageName(),
				"https://play.google.com/store/apps/details?id=" + context.getPackageName());
	}

	public static void OpenDevloperAccount(Context context) {
		// Encoded so that spaces or symbols in the name stay inside the query.
		String dev = Uri.encode(context.getResources().getString(R.string.developer_name));
		open(context, "market://search?q=pub:" + dev,
				"https://play.google.com/store/apps/developer?id=" + dev);
	}

	private static void open(Context context, String market, String web) {
		Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(market));
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(it);
		} catch (ActivityNotFoundException e) {
			// The same flagged intent is reused with only its data swapped. If no app opens the
			// web address either, that exception reaches the caller.
			it.setData(Uri.parse(web));
			context.startActivity(it);
		}
	}
}
