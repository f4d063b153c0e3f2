/*
 * One shared instance checks connectivity. getInstance ignores its context, and isOnline is true
 * only when an active network exists and is connected.
 */
package com.online;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class AppStatus {

	private static AppStatus instance = new AppStatus();

	public static AppStatus getInstance(Context ctx) {
		return instance;
	}

	public boolean isOnline(Context con) {
		ConnectivityManager cm = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
