/*
 * Walks the keyboard setup screens: the enable-and-switch wizard, theme choice, camera and gallery
 * backgrounds with cropping, and font choice. Results are read back from default shared
 * preferences, from TeluguUtils statics and from keyboard_image.png in the app's files directory,
 * which holds the keyboard background. Native graphics mode keeps real pixels through compress and
 * decode, and the colour and size checks depend on that.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SetupScreensTest {
	Application app;
	SharedPreferences prefs;
	File image;
	/**
	 * Keyboard height in pixels from R.dimen.keyboard_height; any rendered or cropped background
	 * must be TeluguUtils.w wide by this height.
	 */
	int kh;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		prefs = PreferenceManager.getDefaultSharedPreferences(app);
		image = new File(app.getFilesDir(), "keyboard_image.png");
		// StartingActivity sets the screen width; a device always has some default keyboard
		TeluguUtils.w = app.getResources().getDisplayMetrics().widthPixels;
		kh = (int) app.getResources().getDimension(R.dimen.keyboard_height);
		setIme("com.android.inputmethod.latin/.LatinIME");
	}

	void setIme(String id) {
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, id);
	}

	/**
	 * Makes a red w-by-h PNG with a blue band: when wide, columns edge to w-edge over the full
	 * height; otherwise rows edge to h-edge over the full width. For 1000x100 with edge 400,
	 * columns 400 to 599 are blue.
	 */
	static File picture(File f, int w, int h, int edge, boolean wide) throws Exception {
		Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		b.eraseColor(Color.RED);
		for (int x = wide ? edge : 0; x < (wide ? w - edge : w); x++)
			for (int y = wide ? 0 : edge; y < (wide ? h : h - edge); y++)
				b.setPixel(x, y, Color.BLUE);
		try (FileOutputStream o = new FileOutputStream(f)) {
			b.compress(Bitmap.CompressFormat.PNG, 100, o);
		}
		return f;
	}

	@Test
	public void wizardFinishesOnceKeyboardIsEnabledAndDefault() throws Exception {
		ActivityController<SetKeypadKeyBoardActivityGreen> c = Robolectric.buildActivity(SetKeypadKeyBoardActivityGreen.class).setup();
		SetKeypadKeyBoardActivityGreen a = c.get();
		// Switching is not possible until the keyboard is enabled.
		assertFalse(a.btnSwitchKeyboard.isEnabled());
		a.btnEnableKeyboard.performClick();
		assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(a).getNextStartedActivity().getAction());
		// the user enables the keyboard in the system settings: the timer task brings the wizard back
		ShadowInputMethodManager im = shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE));
		im.setEnabledInputMethodInfoList(Arrays.asList(new InputMethodInfo(app.getPackageName(),
				TeluguKeypad.class.getName(), "Telugu", null)));
		Intent back = null;
		// The timer task runs on its own thread, so the test sleeps in real time, at most 50 times
		// 100 ms, until the wizard is started again.
		for (int i = 0; i < 50 && back == null; i++) {
			Thread.sleep(100);
			back = shadowOf(app).getNextStartedActivity();
		}
		assertEquals(SetKeypadKeyBoardActivityGreen.class.getName(), back.getComponent().getClassName());
		// With the keyboard enabled but another keyboard still the default, regaining focus must
		// not finish the wizard.
		c.windowFocusChanged(true);
		assertFalse(a.isFinishing());
		a.btnSwitchKeyboard.performClick();
		// left half done: the notification leads back through the splash screen
		c.pause().stop();
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getNotification(TeluguUtils.NOTIFICATION_ID);
		assertEquals("Set Input Method", shadowOf(n).getContentTitle());
		assertEquals(SplashScreen.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
		// Making this package's TeluguKeypad the default input method completes the second step.
		setIme(new ComponentName(app, TeluguKeypad.class).flattenToShortString());
		c.restart().resume().windowFocusChanged(true);
		// On return and focus the wizard finishes with RESULT_OK.
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
	}

	static ApplyKeypadTheme chooseTheme(int position) {
		ApplyKeypadTheme a = Robolectric.buildActivity(ApplyKeypadTheme.class, new Intent().putExtra("flgbool", false)).setup().get();
		// Clicks the grid position with a null view, passing the position itself as the id.
		a.themegrid.performItemClick(null, position, position);
		return a;
	}

	int backgroundColor(int position) throws Exception {
		// Decodes the asset at the same index in the background folder listing and samples pixel
		// (5,5); the tests take this as the colour that theme position should render.
		return BitmapFactory.decodeStream(app.getAssets().open("background/" + app.getAssets().list("background")[position])).getPixel(5, 5);
	}

	@Test
	public void themeChoiceStoresNumberAndRendersItsBackground() throws Exception {
		// With no photo background set, the choice applies at once without a question.
		TeluguUtils.savephoto = false;
		ApplyKeypadTheme a = chooseTheme(3);
		assertEquals(10, a.themegrid.getCount());
		assertEquals(3, prefs.getInt("theme_no", -1));
		// The text colours are stored comma-joined, with a trailing comma.
		assertEquals(String.join(",", TeluguUtils.themeTextColor) + ",", prefs.getString("textcolor", null));
		Bitmap b = BitmapFactory.decodeFile(image.getPath());
		// The rendered background spans the screen width and the keyboard height.
		assertEquals(TeluguUtils.w + "x" + kh, b.getWidth() + "x" + b.getHeight());
		assertEquals(backgroundColor(3), b.getPixel(10, 10));
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("selected", -1));
	}

	@Test
	public void themeOverPhotoBackgroundAsksFirst() throws Exception {
		TeluguUtils.savephoto = true;
		// A 10-pixel-wide image is written as the current photo background, and its width later
		// tells whether it was replaced.
		picture(image, 10, 10, 0, true);
		chooseTheme(2);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.Alert_string), shadowOf(d).getMessage().toString());
		// "No": the theme number is kept but the photo stays
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, prefs.getInt("theme_no", -1));
		assertEquals(10, BitmapFactory.decodeFile(image.getPath()).getWidth());
		assertTrue(TeluguUtils.savephoto);
		chooseTheme(5);
		// "Yes" on theme 5 drops the photo: the flag and its preference turn false, and the theme
		// background is written.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(TeluguUtils.savephoto);
		assertFalse(prefs.getBoolean("savephoto", true));
		assertEquals(backgroundColor(5), BitmapFactory.decodeFile(image.getPath()).getPixel(10, 10));
	}

	// the device's media provider: an app that targets API 23 has the camera's file Uri scanned by it
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// Every call returns an image Uri under the external images table in EXTRA_STREAM.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"));
			return out;
		}

		/**
		 * The other overrides do nothing: they report the provider created and return null or
		 * zero.
		 */
		public boolean onCreate() { return true; }
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
		public String getType(Uri u) { return null; }
		public Uri insert(Uri u, ContentValues v) { return null; }
		public int delete(Uri u, String s, String[] a) { return 0; }
		public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
	}

	@Test
	public void cameraAndGalleryPicturesAreCroppedToKeyboardBackground() throws Exception {
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		// AsyncTasks run at once on the calling thread, so their results are ready when each click
		// returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		StartingActivity home = Robolectric.buildActivity(StartingActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		while (shadowOf(home).getNextStartedActivity() != null) ;
		for (int item = 0; item < 2; item++) {
			// Deleting the image first means the size check reads a file the crop has just
			// written.
			image.delete();
			home.findViewById(R.id.ImageLay).performClick();
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
			Intent source = shadowOf(home).getNextStartedActivity();
			// the camera writes its photo where it was asked to, the gallery hands one back
			File photo = picture(item == 0 ? StartingActivity.mFileTemp : new File(app.getCacheDir(), "photo.png"), 900, 300, 200, true);
			// The camera result carries no data because the photo is already at mFileTemp; the
			// gallery result carries the file Uri.
			shadowOf(home).receiveResult(source, Activity.RESULT_OK, item == 0 ? null : new Intent().setData(Uri.fromFile(photo)));
			Intent crop = shadowOf(home).getNextStartedActivity();
			PhotoCropActivity p = Robolectric.buildActivity(PhotoCropActivity.class, crop).setup().get();
			p.findViewById(R.id.btn_crop).performClick();
			assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
			Bitmap b = BitmapFactory.decodeFile(image.getPath());
			assertEquals(TeluguUtils.w + "x" + kh, b.getWidth() + "x" + b.getHeight());
			assertTrue(TeluguUtils.savephoto && prefs.getBoolean("savephoto", false));
			// Handing the crop's result back to the home screen shows the confirmation toast.
			shadowOf(home).receiveResult(crop, Activity.RESULT_OK, null);
			assertEquals("Keyboard Background Set", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void cropKeepsTheMiddleOfWideAndTallPictures() throws Exception {
		// PhotoCropActivity built with no intent reads its picture from
		// StartingActivity.mFileTemp.
		StartingActivity.mFileTemp = new File(app.getCacheDir(), "tmp.png");
		for (boolean wide : new boolean[] { true, false }) {
			// A wide 1000x100 picture keeps blue columns 400 to 599, and a tall 100x1000 one keeps
			// blue rows 400 to 599. Blue at both corners of the crop shows that only the middle
			// band was kept.
			picture(StartingActivity.mFileTemp, wide ? 1000 : 100, wide ? 100 : 1000, 400, wide);
			PhotoCropActivity p = Robolectric.buildActivity(PhotoCropActivity.class).setup().get();
			p.findViewById(R.id.btn_crop).performClick();
			Bitmap b = BitmapFactory.decodeFile(image.getPath());
			assertEquals(TeluguUtils.w + "x" + kh, b.getWidth() + "x" + b.getHeight());
			assertEquals(Color.BLUE, b.getPixel(0, 0));
			assertEquals(Color.BLUE, b.getPixel(b.getWidth() - 1, b.getHeight() - 1));
		}
		// an unreadable picture changes nothing
		StartingActivity.mFileTemp.delete();
		PhotoCropActivity p = Robolectric.buildActivity(PhotoCropActivity.class).setup().get();
		// With the file gone, the crop screen finishes at once with RESULT_CANCELED.
		assertTrue(p.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
	}

	@Test
	public void fontChoiceIsStoredAndReadBack() {
		FontActivity a = Robolectric.buildActivity(FontActivity.class).setup().get();
		assertEquals(10, a.list.getCount());
		View row = a.list.getChildAt(4);
		// Clicking a row selects its font number.
		row.performClick();
		assertEquals(4, TeluguUtils.CurrentFontStyle);
		// the check box itself stores the choice too
		a.list.getChildAt(1).findViewById(R.id.checkBox1).performClick();
		assertEquals(1, TeluguUtils.CurrentFontStyle);
		shadowOf(Looper.getMainLooper()).idle();
		// After idling, only row 1's box is checked and row 4's is cleared.
		assertTrue(((CheckBox) a.list.getChildAt(1).findViewById(R.id.checkBox1)).isChecked());
		assertFalse(((CheckBox) a.list.getChildAt(4).findViewById(R.id.checkBox1)).isChecked());
		// Zeroing the static and reloading shows that choice 1 was stored, not just held in
		// memory.
		TeluguUtils.CurrentFontStyle = 0;
		TeluguUtils.setStaticVariable(app);
		assertEquals(1, TeluguUtils.CurrentFontStyle);
	}
}
