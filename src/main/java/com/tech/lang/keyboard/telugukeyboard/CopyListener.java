/*
 * Watches the clipboard and, when copied text is only English or only Telugu, translates it in the
 * background into the other language and shows the result in a floating overlay window.
 * onStartCommand has to run first. It registers a primary-clip listener (or, below API 11, a
 * handler that polls every POLL_DELAY ms), inflates the popup, and adds a hidden FrameLayout to
 * the window manager. showText later starts a TranslateTask, whose onPostExecute fills mTv, and
 * makes that frame visible. The popup's share button and paste_clip_data both copy the shown text
 * into the "gujtext" preference, and the gating flags are read from static fields of TeluguUtils.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rmtheis.yandtran.detect.Detect;
import com.rmtheis.yandtran.language.Language;
import com.rmtheis.yandtran.translate.Translate;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Random;

public class CopyListener extends AccessibilityService {
	private final String TAG = "glPOPUP";
	WindowManager mWinManager;
	private ClipboardManager cb;
	private String oldClipValue;
	String txt = "";
	RelativeLayout mPopupLayout;
	TextView mTv;
	FrameLayout mParentView;
	SharedPreferences sharedpreferences;
	public static String MYPREF = "gujtext";
	public static final String SHARED_PREF_LAST_TEXT_KEY = "GujaratiText";
	/**
	 * The script checks scan only indices 0 through 50, so a long clip is classified by its first
	 * 51 characters.
	 */
	private static final int DETECTION_THRESHOLD = 50;
	/**
	 * Milliseconds between clipboard polls in the pre-API-11 path, and also the delay before the
	 * first poll.
	 */
	private static final int POLL_DELAY = 2000;
	LinearLayout mAddWrapperLayout;
	public static Boolean isEnglish = false;
	/**
	 * Each call picks an entry by a random index from 0 to 2, so this array must keep at least
	 * three entries.
	 */
	String[] Yandex_key = new String[]{"YOUR_YANDEX_API_KEY_1",
			"YOUR_YANDEX_API_KEY_2",
			"YOUR_YANDEX_API_KEY_3"};

	@Override
	public void onCreate() {
		// Preferences are opened here so the share and paste paths can write "gujtext" into MYPREF
		// later.
		sharedpreferences = getSharedPreferences(CopyListener.MYPREF, Context.MODE_PRIVATE);
		super.onCreate();
	}

	/**
	 * Returns true only when the package manager resolves the given package name;
	 * NameNotFoundException maps to false.
	 */
	private boolean appInstalledOrNot(String uri) {
		PackageManager pm = getPackageManager();
		boolean app_installed = false;
		try {
			pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	/**
	 * Scales by horizontal physical dpi rather than logical density; with xdpi 320 the factor is
	 * 320/160 = 2, so 10 dp becomes 20 px.
	 */
	private int dpToPx(int dp) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		return Math.round(dp * (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	/**
	 * True if any of the first 51 characters is a Basic Latin letter; digits and punctuation don't
	 * count. Null text throws inside the try and yields false.
	 */
	private Boolean isContainEnglish(String text) {
		try {
			for (int i = 0; i < text.length() && i <= DETECTION_THRESHOLD; i++) {
				if (Character.UnicodeBlock.BASIC_LATIN == Character.UnicodeBlock.of(text.charAt(i)) && Character.isLetter(text.charAt(i))) {

					return true;
				}
			}
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * Same bounded scan, but any character in the Telugu Unicode block counts, including its
	 * digits and signs. Text that passes both checks matches neither branch of showText and is
	 * ignored.
	 */
	private Boolean isContainTelugu(String text) {
		try {
			for (int i = 0; i < text.length() && i <= DETECTION_THRESHOLD; i++) {
				if (Character.UnicodeBlock.TELUGU == Character.UnicodeBlock.of(text.charAt(i))) {
					return true;
				}
			}
		} catch (Exception e) {

		}
		return false;
	}

	private void remove() {
		mWinManager.removeViewImmediate(mParentView);
	}

	/**
	 * Picks the translation direction from the input's script and leaves the result in
	 * translatedText for the onPostExecute overrides defined in showText; doInBackground always
	 * returns null.
	 */
	class TranslateTask extends AsyncTask<Void, Integer, Boolean> {
		HttpURLConnection httpURLConnection;
		String urlString = "";
		String lastWord = "";
		StringBuilder stringBuilder2 = null;
		ArrayList<String> FinalString = new ArrayList<String>();
		String translatedText = "";
		String input = "";

		public TranslateTask(String input) {
			this.input = input;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			Random r = new Random();
			int Low = 0;
			int High = 3;
			// nextInt(3) + 0 gives 0, 1 or 2, one index into Yandex_key per translation.
			int randomIndex = r.nextInt(High - Low) + Low;
			try {
				// English-only goes to Telugu and Telugu-only goes to English; mixed input or
				// input with neither script leaves translatedText empty.
				if (isContainEnglish(input) && !isContainTelugu(input)) {
					if (isConnectingToInternet()) {
						try {
							Translate.setKey(Yandex_key[randomIndex]);
							translatedText = Translate.execute(input, Language.ENGLISH, Language.TELUGU);
						} catch (Exception e) {
							// On failure the message replaces the translation, so onPostExecute
							// shows it instead of an empty string.
							translatedText = "Something Went Wrong.. Plaese Try again!!";
							Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_LONG).show();
							mTv.setText("Something Went Wrong.. Plaese Try again!!");
						}
					} else {
						translatedText = "Please Check Your Internet Connection...";
					}
				}
				if (!isContainEnglish(input) && isContainTelugu(input)) {
					if (isConnectingToInternet()) {
						try {
							Translate.setKey(Yandex_key[randomIndex]);
							translatedText = Translate.execute(input, Language.TELUGU, Language.ENGLISH);
						} catch (Exception e) {
							translatedText = "Something Went Wrong.. Plaese Try again!!";
							Toast.makeText(getApplicationContext(), "" + e, Toast.LENGTH_LONG).show();
							mTv.setText("Something Went Wrong.. Plaese Try again!!");
						}
					} else {
						mTv.setText("Please Check Your Internet Connection...");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	};

	/**
	 * Only text that is purely one script is handled. If the package "com.arnion.glpopup" is
	 * installed, text without a space is skipped. Otherwise the task starts and the raw text is
	 * saved under SHARED_PREF_LAST_TEXT_KEY in a preferences file named after the package, not
	 * MYPREF. The popup is shown at once, before the translation arrives.
	 */
	@SuppressLint("NewApi")
	public void showText(final String text) {
		if (isContainEnglish(text) && !isContainTelugu(text)) {
			if (appInstalledOrNot("com.arnion.glpopup") && !text.contains(" ")) {
				return;
			} else {
				new TranslateTask(text) {
					@Override
					protected void onPostExecute(Boolean result) {
						mTv.setText(translatedText);
					}
				}.execute();
				SharedPreferences.Editor editor = getSharedPreferences(
						getPackageName(), Context.MODE_PRIVATE).edit();
				editor.putString(SHARED_PREF_LAST_TEXT_KEY, text);
				editor.apply();
				show();
			}
		} else if (!isContainEnglish(text) && isContainTelugu(text)) {
			if (appInstalledOrNot("com.arnion.glpopup") && !text.contains(" ")) {
				return;
			} else {
				// Unlike the English branch, this one checks connectivity first. Offline it shows
				// a message and neither translates nor saves the text, but the popup is still
				// shown.
				if (isConnectingToInternet()) {
					new TranslateTask(text) {
						@Override
						protected void onPostExecute(Boolean result) {
							mTv.setText(translatedText);
						}
					}.execute();
					SharedPreferences.Editor editor = getSharedPreferences(
							getPackageName(), Context.MODE_PRIVATE).edit();
					editor.putString(SHARED_PREF_LAST_TEXT_KEY, text);
					editor.apply();
				} else {
					mTv.setText("Please Connect to Internet for Translation..");
				}
				show();
			}
		}
	}

	/**
	 * Returns true as soon as any network from getAllNetworkInfo reports CONNECTED; a null service
	 * or null array gives false.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity =
				(ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null) {
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Only sets GONE; the frame stays attached to the window manager so show can make it visible
	 * again.
	 */
	public void hide() {
		mParentView.setVisibility(View.GONE);
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "ClipListener is DESTROYED...");
		stopSelf();
	}

	/**
	 * Polling fallback that compares the clipboard text with oldClipValue and reposts itself on
	 * the same handler every POLL_DELAY, indefinitely. oldClipValue must be set before the first
	 * run, which onStartCommand does.
	 */
	class HandleService implements Runnable {
		public final android.text.ClipboardManager clipboard;
		final Handler handler;

		HandleService(android.text.ClipboardManager clipboard, Handler handler) {
			this.clipboard = clipboard;
			this.handler = handler;
		}

		public void run() {
			if (!oldClipValue.equals(clipboard.getText().toString())) {
				txt = clipboard.getText().toString();
				if (TeluguUtils.isServiceOn && !TeluguUtils.isEditorActivity && TeluguUtils.isCopyServiceOn) {
					showText(clipboard.getText().toString());
				}
				// Updated whether or not the popup was shown, so the same text is not handled
				// again on the next poll.
				oldClipValue = clipboard.getText().toString();
			}
			handler.postDelayed(this, POLL_DELAY);
		}
	}

	/**
	 * Reads only the first item of the new primary clip. A clip whose item has no text throws on
	 * toString; that is caught and nothing is shown.
	 */
	@TargetApi(11)
	public class PrimaryClipChangedListener implements ClipboardManager.OnPrimaryClipChangedListener {
		@Override
		public void onPrimaryClipChanged() {
			try {
				String clipStr = cb.getPrimaryClip().getItemAt(0).getText().toString();
				if (clipStr != null) {
					if (TeluguUtils.isServiceOn && !TeluguUtils.isEditorActivity && TeluguUtils.isCopyServiceOn) {
						showText(clipStr);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * mTv and mParentView are assigned only here, so this must run before any clip reaches
	 * showText. The frame uses TYPE_PHONE and FLAG_NOT_FOCUSABLE so it floats over other apps
	 * without taking key focus, and it starts hidden. A BadTokenException from addView skips the
	 * rest, so the popup layout is never attached to the frame.
	 */
	@Override
	@SuppressLint("NewApi")
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			WindowManager.LayoutParams layout_params;
			Log.i(TAG, "ClipListener is started...");
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				Log.i(TAG, "METHOD: I'm going to use PrimaryClipListner");
				cb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
				PrimaryClipChangedListener clipChanged = new PrimaryClipChangedListener();
				cb.addPrimaryClipChangedListener(clipChanged);
			} else {
				android.text.ClipboardManager cb_dep = (android.text.ClipboardManager)
						getSystemService(CLIPBOARD_SERVICE);
				oldClipValue = cb_dep.getText().toString();
				Handler h = new Handler();
				h.postDelayed(new HandleService(cb_dep, h), POLL_DELAY);
			}
			layout_params = new WindowManager.LayoutParams(
					WindowManager.LayoutParams.MATCH_PARENT,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
					PixelFormat.TRANSLUCENT);
			layout_params.gravity = Gravity.TOP | Gravity.FILL_HORIZONTAL;
			mWinManager = (WindowManager) getSystemService(WINDOW_SERVICE);
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			mPopupLayout = (RelativeLayout) inflater.inflate(R.layout.popup_item, null);
			// These override the MATCH_PARENT width given to the constructor, so the window sizes
			// itself to the popup content.
			layout_params.width = WindowManager.LayoutParams.WRAP_CONTENT;
			layout_params.height = WindowManager.LayoutParams.WRAP_CONTENT;
			layout_params.windowAnimations = android.R.style.Animation_Translucent;
			mTv = (TextView) mPopupLayout.findViewById(R.id.guj_pop_text);
			// Lets a long translation scroll inside the TextView instead of stretching the
			// overlay.
			mTv.setMovementMethod(new ScrollingMovementMethod());
			ImageButton close = (ImageButton) mPopupLayout.findViewById(R.id.btn_close);
			ImageButton share_paste = (ImageButton) mPopupLayout.findViewById(R.id.btn_paste);
			int style = Typeface.NORMAL;
			Typeface tf = Typeface.createFromAsset(getAssets(), "font/style1.ttf");
			mTv.setTypeface(tf, style);
			close.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hide();
				}
			});
			share_paste.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Saves the shown text under "gujtext" with a synchronous commit, then opens a
					// share chooser. FLAG_ACTIVITY_NEW_TASK is needed because the activity is
					// started from a service context.
					String text = mTv.getText().toString();
					SharedPreferences.Editor editor =
							sharedpreferences.edit();
					editor.putString("gujtext", text);
					editor.commit();
					Intent sharingIntent = new Intent();
					sharingIntent.setAction(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
					startActivity(Intent.createChooser(sharingIntent, "Share via").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				}
			});
			mParentView = new FrameLayout(getApplicationContext());
			mWinManager.addView(mParentView, layout_params);
			mParentView.setVisibility(View.GONE);
			mParentView.addView(mPopupLayout);
			stopSelf();
		} catch (WindowManager.BadTokenException exception) {

		}
		return START_STICKY;
	}


	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
	}

	@Override
	public void onInterrupt() {
	}

	/**
	 * Inverse of dpToPx using the same xdpi factor; at xdpi 320, 20 px becomes 10 dp.
	 */
	public int pxToDp(int px) {
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		return Math.round(px / (displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT));
	}

	public void show() {
		mParentView.setVisibility(View.VISIBLE);
	}

	/**
	 * Asks the library to detect the input's language and stores true under "English" in MYPREF
	 * only when the code is "en". Detection errors are printed and leave the preference unchanged.
	 * The returned value is the static isEnglish, which this task never sets.
	 */
	class CheckEnglishLanguage extends AsyncTask<Void, Void, Boolean> {
		HttpURLConnection httpURLConnection;
		String urlString = "";
		String lastWord = "";
		StringBuilder stringBuilder2 = null;
		ArrayList<String> FinalString = new ArrayList<String>();
		String translatedText = "";
		String input = "";

		public CheckEnglishLanguage(String input) {
			this.input = input;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... arg0) {
			try {
				Random r = new Random();
				int Low = 0;
				int High = 3;
				int randomIndex = r.nextInt(High - Low) + Low;
				Translate.setKey(Yandex_key[randomIndex]);
				Language language = Detect.execute(input);
				if ("en".equals(language.toString().trim())) {
					SharedPreferences.Editor editor =
							sharedpreferences.edit();
					editor.putBoolean("English", true);
					editor.commit();
				} else {
					SharedPreferences.Editor editor =
							sharedpreferences.edit();
					editor.putBoolean("English", false);
					editor.commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return isEnglish;
		}
	}

	/**
	 * Stores the shown text under "gujtext", removes the frame from the window manager entirely
	 * rather than just hiding it, then opens EditorActivity in a new task.
	 */
	public void paste_clip_data() {
		String text = mTv.getText().toString();
		SharedPreferences.Editor editor =
				sharedpreferences.edit();
		editor.putString("gujtext", text);
		editor.commit();
		Intent i = new Intent(this, EditorActivity.class);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		remove();
		startActivity(i);
	}


	/**
	 * Registers another clip listener that writes each new clip's first text item into
	 * EditorActivity's static mMainEditText, replacing its content. The clip text is read before
	 * the try, so only setText is guarded.
	 */
	@TargetApi(11)
	public void readFromClipboard() {
		cb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		cb.addPrimaryClipChangedListener(new ClipboardManager.OnPrimaryClipChangedListener() {

			@Override
			public void onPrimaryClipChanged() {
				String text = cb.getPrimaryClip().getItemAt(0).getText().toString();
				try {
					Log.e("READFROM_CLIP", "" + text);
					if (text != null) {
						EditorActivity.mMainEditText.setText(text);
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.e("READFROM_CLIP", "" + text);
				}
			}
		});
	}
}
