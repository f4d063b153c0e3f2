/*
 * Saves two strings to a private preferences file and reads them back as a map. createLoginSession
 * writes both under fixed keys through the shared editor and commits, and getUserDetails returns
 * them under the same keys, with null where a value was never stored.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SessionManager {
	// Shared Preferences
	SharedPreferences pref;

	SharedPreferences.Editor editor;

	Context _context;

	// Shared preferences mode
	int PRIVATE_MODE = 0;

	// Shared preferences file name
	private static final String PREF_NAME = "NameArtPref";
	public static final String KEY_ACTIVITY_MenuScreen = "MenuScreen";

	/**
	 * Used as a preference key, so the stored count lives under the key "0".
	 */
	public static final String IS_COUNT = "0";


	public SessionManager(Context context) {
		this._context = context;
		pref = _context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
		editor = pref.edit();
		editor.commit();
	}

	/**
	 * Stores the count and the activity name.
	 */

	public void createLoginSession(String count, String activity) {
		editor.putString(IS_COUNT, count);

		editor.putString(KEY_ACTIVITY_MenuScreen, activity);

		// commit changes
		editor.commit();

	}



	/**
	 * Get stored session data
	 */
	public HashMap<String, String> getUserDetails() {
		// Each call builds a fresh map, so edits to it do not change the stored values.
		HashMap<String, String> user = new HashMap<String, String>();
		user.put(KEY_ACTIVITY_MenuScreen, pref.getString(KEY_ACTIVITY_MenuScreen, null));

		user.put(IS_COUNT, pref.getString(IS_COUNT, null));

		return user;
	}


}
