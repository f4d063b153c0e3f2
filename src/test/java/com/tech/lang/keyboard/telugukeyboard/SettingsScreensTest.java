/*
 * Changes values on the keyboard settings screens and checks that they reach the keyboard, which
 * loads them from preferences into TeluguUtils statics through setStaticVariable. After changing
 * controls, each test calls reload(). It first sets the statics to values opposite to, or outside,
 * what is expected, so a passing assertion proves the value came from storage and not from memory
 * the screen set. Heights are in pixels, derived from the display metrics and pxFromDp.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
	Context app = RuntimeEnvironment.getApplication();

	@Before
	public void load() {
		// Loads the stored settings into the statics before a screen is built.
		TeluguUtils.setStaticVariable(app);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// the user lets go of a seek bar at a value
	static void drag(Activity a, int id, int value) {
		SeekBar s = a.findViewById(id);
		// setProgress alone does not run onStopTrackingTouch, so the listener is fetched from the
		// shadow and told that the touch ended.
		s.setProgress(value);
		shadowOf(s).getOnSeekBarChangeListener().onStopTrackingTouch(s);
	}

	// taps a tab of the tab bar
	static void tab(Activity a, int i) {
		// The tab host's first child is taken as the bar holding one view per tab.
		ViewGroup bar = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tabHost)).getChildAt(0);
		bar.getChildAt(i).performClick();
		idle();
	}

	// the colour picker's first swatch (the swatches carry their colour as tag)
	static View swatch(View v) {
		// Searches depth-first: a view tagged with an Integer is a swatch; otherwise children are
		// searched in order, and null comes back if none matches.
		if (v.getTag() instanceof Integer)
			return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View s = swatch(((ViewGroup) v).getChildAt(i));
			if (s != null)
				return s;
		}
		return null;
	}

	DisplayMetrics screen() {
		DisplayMetrics m = new DisplayMetrics();
		((WindowManager) app.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(m);
		return m;
	}

	int px(int dp) {
		return TeluguUtils.pxFromDp(app, dp);
	}

	// forgets what the screens set in memory and loads the settings as a keyboard start does
	void reload() {
		TeluguUtils.isCapsOn = TeluguUtils.isSoundOn = false;
		TeluguUtils.isCopyServiceOn = TeluguUtils.isServiceOn = true;
		// -1 is no valid height or progress, so only a stored value can pass the checks below.
		TeluguUtils.DynamicKeyboardHeight = TeluguUtils.DynamicKeyboardHeightLandScape = TeluguUtils.progress = -1;
		TeluguUtils.mFxVolume = 0;
		TeluguUtils.tmpthemeTextColor = TeluguUtils.tmppreviewTextColor = null;
		TeluguUtils.setStaticVariable(app);
	}

	@Test
	public void eachTabOfTheSettingScreenReachesTheKeyboard() {
		KeyboardSettingActivityGreen a = Robolectric.buildActivity(KeyboardSettingActivityGreen.class).setup().get();
		((CheckBox) a.findViewById(R.id.checkBox1)).performClick();
		tab(a, 1);
		drag(a, R.id.seekBarHeight, 70);
		tab(a, 2);
		a.findViewById(R.id.textColorBtn).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		swatch(d.getWindow().getDecorView()).performClick();
		// Picks the first swatch and confirms; the test expects it to be stored as "#660000" for
		// the selected theme.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tab(a, 3);
		drag(a, R.id.seekBar1, 30);
		tab(a, 4);
		((CheckBox) a.findViewById(R.id.checkBox5s)).performClick();

		reload();
		assertTrue(TeluguUtils.isCapsOn);
		// Height progress 70 gives a third of the screen height plus 110 dp.
		assertEquals(screen().heightPixels / 3 + px(110), TeluguUtils.DynamicKeyboardHeight);
		assertTrue(TeluguUtils.isTextColorSet);
		assertEquals("#660000", TeluguUtils.tmpthemeTextColor[TeluguUtils.selectThemeNo]);
		assertEquals(30, TeluguUtils.progress);
		// Volume progress 30 is kept both as progress 30 and as volume 30 / 100 = 0.3.
		assertEquals(0.3f, TeluguUtils.mFxVolume, 1e-6);
		assertFalse(TeluguUtils.isCopyServiceOn);
	}

	@Test
	public void imeSettingScreenReachesTheKeyboard() {
		KeyboardIMESettingActivity a = Robolectric.buildActivity(KeyboardIMESettingActivity.class).setup().get();
		// nothing saved yet: the screen starts the keyboard at its default heights
		assertEquals(screen().heightPixels / 3, TeluguUtils.DynamicKeyboardHeight);
		assertEquals(screen().widthPixels / 2, TeluguUtils.DynamicKeyboardHeightLandScape);
		((CheckBox) a.findViewById(R.id.checkBox4)).performClick();
		a.findViewById(R.id.displatbnt).performClick();
		assertEquals(View.VISIBLE, a.findViewById(R.id.displaySetting).getVisibility());
		// Progress 4 on this screen's height bar already gives a third plus 160 dp, the same as
		// progress 100 on the other screen.
		drag(a, R.id.seekBarHeight, 4);
		a.findViewById(R.id.toggleButton1).performClick();
		a.findViewById(R.id.fontbtn).performClick();
		// Choosing the font option hides the display panel again.
		assertEquals(View.GONE, a.findViewById(R.id.displaySetting).getVisibility());
		a.findViewById(R.id.ChngePreviewColorBtn).performClick();
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Runs 100 ms of main-looper work so the picker's views are laid out before the
		// saturation-brightness view's width is used.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View satVal = d.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewSatBri);
		// A touch at the top right corner of that view is expected to save "#ff0000" as the
		// preview colour.
		satVal.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, satVal.getWidth(), 0, 0));
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();

		reload();
		assertTrue(TeluguUtils.isSoundOn);
		assertEquals(screen().heightPixels / 3 + px(160), TeluguUtils.DynamicKeyboardHeight);
		assertFalse(TeluguUtils.isServiceOn);
		assertEquals("#ff0000", TeluguUtils.tmppreviewTextColor[TeluguUtils.selectThemeNo]);
	}

	@Test
	public void heightSeekBarBandsGiveTheKeyboardHeights() {
		KeyboardSettingActivityGreen a = Robolectric.buildActivity(KeyboardSettingActivityGreen.class).setup().get();
		int third = screen().heightPixels / 3, half = screen().widthPixels / 2;
		// Pairs of progress and expected portrait height: 0 to 20 give a third less 20 dp, 21
		// gives a third, and 100 gives a third plus 160 dp.
		int[][] portrait = { { 0, third - px(20) }, { 20, third - px(20) }, { 21, third }, { 100, third + px(160) } };
		for (int[] c : portrait) {
			drag(a, R.id.seekBarHeight, c[0]);
			reload();
			assertEquals("progress " + c[0], c[1], TeluguUtils.DynamicKeyboardHeight);
			// progressDefault keeps the raw bar value alongside the derived height.
			assertEquals(c[0], TeluguUtils.progressDefault);
		}
		drag(a, R.id.seekBarLandHeight, 10);
		reload();
		// Landscape starts from half the screen width: progress 10 gives half less 20 dp, and 90
		// gives half plus 40 dp.
		assertEquals(half - px(20), TeluguUtils.DynamicKeyboardHeightLandScape);
		drag(a, R.id.seekBarLandHeight, 90);
		reload();
		assertEquals(half + px(40), TeluguUtils.DynamicKeyboardHeightLandScape);
	}

	@Test
	public void savedSettingsAreShownAndKeptWhenTheScreenOpens() {
		// commit() writes synchronously, so the setStaticVariable call below reads these values.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("capsEnable", true)
				.putBoolean("chnagelangu", false).putBoolean("isCopyService_On", false).putInt("progress", 30).commit();
		TeluguUtils.setStaticVariable(app);
		KeyboardSettingActivityGreen a = Robolectric.buildActivity(KeyboardSettingActivityGreen.class).setup().get();
		// The screen must show the saved values: caps checked and the copy-service box unchecked.
		assertTrue(((CheckBox) a.findViewById(R.id.checkBox1)).isChecked());
		assertFalse(((CheckBox) a.findViewById(R.id.checkBox5s)).isChecked());
		tab(a, 3);
		assertEquals(30, ((SeekBar) a.findViewById(R.id.seekBar1)).getProgress());
		tab(a, 4);
		// Visiting the last tab must not flip the copy-service box.
		assertFalse(((CheckBox) a.findViewById(R.id.checkBox5s)).isChecked());
		// Opening the screen must not overwrite what was saved.
		reload();
		assertTrue(TeluguUtils.isCapsOn);
		assertFalse(TeluguUtils.checkLanguage);
		assertFalse(TeluguUtils.isCopyServiceOn);
	}

	@Test
	public void backGoesHomeOnlyWhenOpenedFromTheSetUp() {
		// Without an extra, back starts no activity from either screen.
		Robolectric.buildActivity(KeyboardSettingActivityGreen.class).setup().get().onBackPressed();
		Robolectric.buildActivity(KeyboardIMESettingActivity.class).setup().get().onBackPressed();
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// The setting screen looks for "backflg" and the IME screen for "flgbool"; with the extra
		// set, back goes to StartingActivity.
		Intent green = new Intent(app, KeyboardSettingActivityGreen.class).putExtra("backflg", true);
		Robolectric.buildActivity(KeyboardSettingActivityGreen.class, green).setup().get().onBackPressed();
		assertEquals(StartingActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		Intent ime = new Intent(app, KeyboardIMESettingActivity.class).putExtra("flgbool", true);
		Robolectric.buildActivity(KeyboardIMESettingActivity.class, ime).setup().get().onBackPressed();
		assertEquals(StartingActivity.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
	}
}
