/*
 * Static store for the keyboard app: settings flags and sizes, theme colour tables, shared view
 * handles and a few helpers. setStaticVariable copies the default SharedPreferences into the
 * fields. Until that call each field holds its initial value, and later preference writes show up
 * only when it runs again. The remaining methods are standalone: dp-to-pixel conversion, bitmap
 * sample sizing, resolving a media URI to a file path, and finding the foreground process.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

public class TeluguUtils {

	// the default preferences file, so that every settings screen and the keyboard share one file
	public static final String THEME_PREFS = "com.tech.lang.keyboard.telugukeyboard_preferences";
	public static final int NOTIFICATION_ID = 1001;

	public static boolean isUpHoneycomb = true;
	public static boolean appisOpen, dictionaryisLoad, packageisLoad, wordExist, Support;
	public static boolean previewActivityisOpen, isEditorActivity;
	public static String storePath, appDataPath;
	/**
	 * Stored under UtilWs and UtilHs. When a key is absent, setStaticVariable keeps the current
	 * value.
	 */
	public static int w, h;
	public static Timer timer = new Timer();

	// keyboard settings, loaded by setStaticVariable
	public static boolean isCapsOn = false;
	public static boolean isPreviewEnabled = true;
	public static boolean isVibrateOn = false;
	public static boolean isSoundOn = false;
	public static boolean isSuggestionView = true;
	public static boolean checkLanguage = true;
	public static boolean isServiceOn = true;
	public static boolean isCopyServiceOn = true;
	public static boolean isTextColorSet = false;
	public static boolean savephoto = false;
	public static int progress = 50;
	public static float mFxVolume = 0.5f;
	/**
	 * -1 is both the starting value and the fallback when no height is stored for that
	 * orientation.
	 */
	public static int DynamicKeyboardHeight = -1;
	public static int DynamicKeyboardHeightLandScape = -1;
	public static int progressDefault = 1;
	public static int progressDefaultLand = 2;
	public static int suggestiontextsize = 15;
	public static int themeNo = 0;
	/**
	 * Loaded from the same theme_no key as themeNo, so the two start equal.
	 */
	public static int selectThemeNo = 0;
	public static int previousSelectedThemeno = -1;
	public static int CurrentFontStyle = 0;
	public static int CurrentLang = 0;

	public static String[] langueges = { "Telugu", "English" };
	public static String fontname = "\u0C24\u0C46\u0C32\u0C41\u0C17\u0C41";
	public static String[] fontCollectionFromAsset = { "font/style1.ttf",
			"font/style2.ttf", "font/style3.ttf", "font/style4.ttf",
			"font/style5.ttf", "font/style6.ttf", "font/style7.ttf",
			"font/style8.ttf", "font/style9.ttf", "font/style10.ttf" };
	// key codes whose labels are drawn in the default typeface
	public static List<String> defaultCharacter = Arrays.asList("-1", "-5",
			"-4", "32", "-6002", "-6003", "-1762", "-1763", "-2830", "-2831",
			"-97886");

	// default key text and key preview colours of each theme
	public static String[] themeTextColor = { "#FFFFFF", "#000000", "#FFFFFF",
			"#000000", "#FFFFFF", "#000000", "#FFFFFF", "#000000", "#FFFFFF",
			"#000000" };
	public static String[] themepreviewTextColor = { "#000000", "#FFFFFF",
			"#000000", "#FFFFFF", "#000000", "#FFFFFF", "#000000", "#FFFFFF",
			"#000000", "#FFFFFF" };
	/**
	 * Cloned so that changes to the working colours leave the defaults untouched.
	 * setStaticVariable later replaces these with arrays split from the stored strings.
	 */
	public static String[] tmpthemeTextColor = themeTextColor.clone();
	public static String[] tmppreviewTextColor = themepreviewTextColor.clone();
	public static int textColorCode = 0xFFFFFFFF;
	public static int hintColorCode = 0xFF000000;

	public static ArrayList<String> SuggestionWords = new ArrayList<String>();
	public static TextView tt, tt1;
	public static PopupWindow popup, langListPopup;

	/**
	 * Each getter's default equals the value its field starts with, except w, h and storePath,
	 * which fall back to their current values. A key stored with a different type makes its getter
	 * throw ClassCastException.
	 */
	public static void setStaticVariable(Context context) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		isCapsOn = prefs.getBoolean("capsEnable", false);
		isPreviewEnabled = prefs.getBoolean("prevEnable", true);
		isVibrateOn = prefs.getBoolean("vibEnable", false);
		isSoundOn = prefs.getBoolean("soundEnable", false);
		isSuggestionView = prefs.getBoolean("suggestionEnable", true);
		checkLanguage = prefs.getBoolean("chnagelangu", true);
		isServiceOn = prefs.getBoolean("isServiceOn", true);
		isCopyServiceOn = prefs.getBoolean("isCopyService_On", true);
		isTextColorSet = prefs.getBoolean("isTextColorSet", false);
		savephoto = prefs.getBoolean("savephoto", false);
		Support = prefs.getBoolean("Support", false);
		packageisLoad = prefs.getBoolean("pkgload", false);
		progress = prefs.getInt("progress", 50);
		mFxVolume = prefs.getFloat("soundLevel", 0.5f);
		DynamicKeyboardHeight = prefs.getInt("keyboardHeight", -1);
		DynamicKeyboardHeightLandScape = prefs.getInt("keyboardHeightLand", -1);
		progressDefault = prefs.getInt("progressDefault", 1);
		progressDefaultLand = prefs.getInt("progressDefaultLand", 2);
		suggestiontextsize = prefs.getInt("suggetiontextsize", 15);
		themeNo = selectThemeNo = prefs.getInt("theme_no", 0);
		previousSelectedThemeno = prefs.getInt("previousSelectedThemeno", -1);
		CurrentFontStyle = prefs.getInt("CurrentFontStyle", 0);
		w = prefs.getInt("UtilWs", w);
		h = prefs.getInt("UtilHs", h);
		storePath = prefs.getString("storePath", storePath);
		// Colours are kept as one comma-joined string. With nothing stored, the defaults are
		// joined and split again, which gives back the ten default entries. A stored string with
		// fewer items yields a shorter array.
		tmpthemeTextColor = prefs.getString("textcolor",
				TextUtils.join(",", themeTextColor)).split(",");
		tmppreviewTextColor = prefs.getString("previewtextcolor",
				TextUtils.join(",", themepreviewTextColor)).split(",");
	}

	public static int pxFromDp(Context context, float dp) {
		// Truncates toward zero. At density 1.5, 10dp gives 15 and 3dp gives 4 (4.5 cut down).
		return (int) (dp * context.getResources().getDisplayMetrics().density);
	}

	public static int DpToPx(Context context, int dp) {
		return pxFromDp(context, dp);
	}

	/**
	 * Doubles the factor while the image divided by the next factor still meets both requested
	 * sizes, so the result is the largest power of two that keeps both sides at or above the
	 * request. Example: a 4000x3000 image with a request of 1000x1000 gives 2000x1500 at factor 2,
	 * which passes. Factor 4 gives a height of 750, which fails, so the result is 2. options must
	 * already hold outWidth and outHeight from a bounds-only decode.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		int inSampleSize = 1;
		while (options.outHeight / (inSampleSize * 2) >= reqHeight
				&& options.outWidth / (inSampleSize * 2) >= reqWidth) {
			inSampleSize *= 2;
		}
		return inSampleSize;
	}

	/**
	 * Asks the content resolver for the DATA column of the URI. When the query gives null or no
	 * row, it falls back to the URI's own path part. If the column is absent,
	 * getColumnIndexOrThrow throws IllegalArgumentException.
	 */
	public static String getRealPathFromURI(Context context, Uri contentUri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = context.getContentResolver().query(contentUri, proj,
				null, null, null);
		if (cursor == null || !cursor.moveToFirst()) {
			if (cursor != null)
				cursor.close();
			return contentUri.getPath();
		}
		String path = cursor.getString(cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		cursor.close();
		return path;
	}

	// the package of the process in the foreground
	public static String getCurrentProcess(Context context) {
		// Returns the first process in list order marked IMPORTANCE_FOREGROUND, or null when there
		// is none. If several are marked, list order decides which one is returned.
		ActivityManager am = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo info : am
				.getRunningAppProcesses()) {
			if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
				return info.processName;
			}
		}
		return null;
	}
}
