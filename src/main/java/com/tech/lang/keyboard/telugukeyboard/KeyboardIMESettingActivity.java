/*
 * Settings screen for the keyboard that shows one of three panels (general, display, font colour)
 * at a time and keeps each control in step with static fields in TeluguUtils. Each control starts
 * from a TeluguUtils field, and each user change writes the new value both to that field and to
 * the default SharedPreferences. onCreate gets one shared Editor and then runs the four find
 * methods, which bind views and attach listeners that capture that Editor, so the methods must run
 * after setContentView and after edit is assigned. Colour changes go through the picker in
 * openDialog, whose result lands in the shared color field before displayColor saves it.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import yuku.ambilwarna.AmbilWarnaDialog;
import com.google.analytics.tracking.android.EasyTracker;

/**
 * Handles clicks for the three tab buttons, the more button and the back button through its own
 * onClick. Every other control uses an anonymous listener that shares the single edit Editor.
 */
public class KeyboardIMESettingActivity extends Activity implements
		View.OnClickListener {

	/**
	 * ImageButtons For GUI Menu
	 * 
	 */

	ImageButton general, display, font, setting, back;
	/**
	 * Default SharedPreferences for this app, assigned once in onCreate before any listener can
	 * fire.
	 */
	SharedPreferences prefs;
	/**
	 * One Editor reused by every listener in this class. Each change is put, then flushed with
	 * apply when TeluguUtils.isUpHoneycomb is true and with commit otherwise, so each write goes
	 * out right after the change that caused it.
	 */
	SharedPreferences.Editor edit;
	/**
	 * animate is rebuilt by setAnimationCall on every tab click and shared by whichever panel is
	 * being shown.
	 */
	TranslateAnimation animate, animate1, animate2;
	RelativeLayout generalSetting, displaySetting, fontSetting;
	CheckBox chkSoundOnOff, chkSuggestionOnOff, chkCapsOnOff, chkVibrateOnOff,
			chkPreviewOnOff;
	/**
	 * Sound volume, portrait height, landscape height and suggestion text size sliders. Each saves
	 * only in onStopTrackingTouch, so dragging without releasing writes nothing.
	 */
	SeekBar soundVolume, heightSeeker, landheightSeeker,SuggetionTextSize;
	ToggleButton service_toggle;
	int screenHieght = 0;
	/**
	 * Pixel sizes filled in findViewByIDDisplay from the default display: defaultKeyboardHeight is
	 * a third of the screen height and defaultKeyboardHeightland half the width. The height
	 * listeners add their offsets to these base values.
	 */
	int defaultKeyboardHeight = 0;
	int defaultKeyboardHeightland = 0;
	int landscapeKeyboardHeight = 0;
	View textColorview, previewTextColorview;
	/**
	 * Colour handed to the picker as its starting value and overwritten with the picked colour in
	 * onOk before displayColor reads it. It starts as yellow until a picker button sets it from
	 * the theme arrays.
	 */
	int color = Color.YELLOW;
	/**
	 * Value of the "flgbool" intent extra, read by onBackPressed.
	 */
	boolean flg;
	/**
	 * Popup labels. The index of each entry is the position handled in openPopupMenu's switch, so
	 * reordering this array changes which action a label runs.
	 */
	String[] arr = { "Tell Your Friend", "Rate Us" };

	@Override
	public void onStart() {
		super.onStart();
		// Reports this screen's start to the analytics tracker. It is paired with activityStop in
		// onStop so each visible period is bounded.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	/*
	 * Overrided OnCreate to Initialize View
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// set Content View to General Setting By Default
		setContentView(R.layout.keypad_setting_activity);
		// Preferences and the Editor are set up before the find methods, because the listeners
		// those methods attach capture edit.
		prefs = PreferenceManager
				.getDefaultSharedPreferences(KeyboardIMESettingActivity.this);
		edit = prefs.edit();
		// A missing extra yields false, so back then only closes this screen.
		flg = getIntent().getBooleanExtra("flgbool", false);

		// Call All Findviews Methods For Initialization
		FindViewByIDs();
		// Call order matters: findViewByIDGeneral gives textView1 the rob.ttf typeface, replacing
		// the one FindViewByIDs just set.
		findViewByIDGeneral();
		findViewByIDDisplay();
		findViewByIDFont();
		// Implement Onclick View Listener
		general.setOnClickListener(this);
		display.setOnClickListener(this);
		font.setOnClickListener(this);
		setting.setOnClickListener(this);
		back.setOnClickListener(this);
	}

	/*
	 * Opens StartingActivity on back when the "flgbool" extra was set, then
	 * finishes this screen.
	 */
	public void onBackPressed() {
		if (flg) {
			startActivity(new Intent(getApplicationContext(),
					StartingActivity.class));
		}
		super.onBackPressed();
		finish();
	}

	/**
	 * Find the menu buttons, the General, Display and Font setting layouts
	 * and the title view.
	 */
	private void FindViewByIDs() {
		general = (ImageButton) findViewById(R.id.generalbtn);
		display = (ImageButton) findViewById(R.id.displatbnt);
		font = (ImageButton) findViewById(R.id.fontbtn);

		// The general panel is made visible here. The other two keep the visibility the layout
		// gives them until a tab is clicked.
		generalSetting = (RelativeLayout) findViewById(R.id.generalSetting);
		displaySetting = (RelativeLayout) findViewById(R.id.displaySetting);
		fontSetting = (RelativeLayout) findViewById(R.id.fontSetting);
		generalSetting.setVisibility(View.VISIBLE);
		setting = (ImageButton) findViewById(R.id.btnpreview);

		back = (ImageButton) findViewById(R.id.backpressbtn);
		Typeface fontWs = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setTypeface(fontWs);

	}

	/**
	 * Find all views of the General menu: Suggestion, Sound, Vibration,
	 * Preview, Auto Capital and Sound Volume.
	 **/

	@SuppressLint("NewApi")
	private void findViewByIDGeneral() {
		Typeface fontWs = Typeface.createFromAsset(getAssets(), "rob.ttf");
		TextView textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setTypeface(fontWs);

		TextView textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setTypeface(fontWs);

		TextView textView3 = (TextView) findViewById(R.id.textView3);
		textView3.setTypeface(fontWs);

		TextView textView4 = (TextView) findViewById(R.id.textView4);
		textView4.setTypeface(fontWs);

		TextView textView5 = (TextView) findViewById(R.id.textView5);
		textView5.setTypeface(fontWs);

		TextView textView6 = (TextView) findViewById(R.id.textView6);
		textView6.setTypeface(fontWs);

		TextView textView7 = (TextView) findViewById(R.id.textView7);
		textView7.setTypeface(fontWs);

		TextView textView8 = (TextView) findViewById(R.id.textView8);
		textView8.setTypeface(fontWs);

		// The checkbox ids do not follow the order of the settings: checkBox1 is caps, 2 preview,
		// 3 vibrate, 4 sound and 5 suggestion.
		chkCapsOnOff = (CheckBox) findViewById(R.id.checkBox1);
		chkPreviewOnOff = (CheckBox) findViewById(R.id.checkBox2);
		chkVibrateOnOff = (CheckBox) findViewById(R.id.checkBox3);
		chkSoundOnOff = (CheckBox) findViewById(R.id.checkBox4);
		chkSuggestionOnOff = (CheckBox) findViewById(R.id.checkBox5);
		soundVolume = (SeekBar) findViewById(R.id.seekBar1);

		// Checked states are restored before the listeners below are attached, so restoring them
		// does not write the same values back to preferences.
		if (TeluguUtils.isSuggestionView) {
			chkSuggestionOnOff.setChecked(true);
		} else {
			chkSuggestionOnOff.setChecked(false);
		}

		if (TeluguUtils.isSoundOn) {
			chkSoundOnOff.setChecked(true);
		} else {
			chkSoundOnOff.setChecked(false);
		}
		if (TeluguUtils.isVibrateOn) {
			chkVibrateOnOff.setChecked(true);
		} else {
			chkVibrateOnOff.setChecked(false);
		}
		if (TeluguUtils.isPreviewEnabled) {
			chkPreviewOnOff.setChecked(true);
		} else {
			chkPreviewOnOff.setChecked(false);
		}
		if (TeluguUtils.isCapsOn) {
			chkCapsOnOff.setChecked(true);
		} else {
			chkCapsOnOff.setChecked(false);
		}
		// The range 0..100 matches the stored "progress" value, and the saved float level is
		// progress divided by 100.
		soundVolume.setMax(100);
		soundVolume.setProgress(TeluguUtils.progress);

		// Suggestion On OrOff
		chkSuggestionOnOff
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@SuppressLint("NewApi")
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Each checkbox listener writes one key ("suggestionEnable",
						// "soundEnable", "vibEnable", "prevEnable" or "capsEnable") and mirrors it
						// in the matching static TeluguUtils flag. That flag is what this screen
						// reads when it next builds the checkboxes.
						edit.putBoolean("suggestionEnable", isChecked);
						// apply saves asynchronously without a result, while commit saves
						// synchronously and returns whether it succeeded. Either way the put above
						// is persisted.
						if (TeluguUtils.isUpHoneycomb) {
							// Apply Editor Speaking Code
							edit.apply();
						} else {
							// Commit Code
							edit.commit();
						}
						// The static flag is set after the flush, so it holds the new value even
						// if the save does not succeed.
						TeluguUtils.isSuggestionView = isChecked;
					}
				});

		// Sound On Or Off Click Listener
		chkSoundOnOff
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@SuppressLint("NewApi")
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						edit.putBoolean("soundEnable", isChecked);
						if (TeluguUtils.isUpHoneycomb) {
							// Apply Editor Speaking Code
							edit.apply();
						} else {
							// Commit Code
							edit.commit();
						}
						TeluguUtils.isSoundOn = isChecked;
					}
				});

		// Button Click Vibrate on off
		chkVibrateOnOff
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						edit.putBoolean("vibEnable", isChecked);
						if (TeluguUtils.isUpHoneycomb) {
							// Apply Editor Speaking Code
							edit.apply();
						} else {
							// Commit Code
							edit.commit();
						}
						TeluguUtils.isVibrateOn = isChecked;
					}
				});
		chkPreviewOnOff
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						edit.putBoolean("prevEnable", isChecked);
						if (TeluguUtils.isUpHoneycomb) {
							// Apply Editor Speaking Code
							edit.apply();
						} else {
							// Commit Code
							edit.commit();
						}
						TeluguUtils.isPreviewEnabled = isChecked;
					}
				});
		chkCapsOnOff
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						edit.putBoolean("capsEnable", isChecked);
						if (TeluguUtils.isUpHoneycomb) {
							// Apply Editor Speaking Code
							edit.apply();
						} else {
							// Commit Code
							edit.commit();
						}
						TeluguUtils.isCapsOn = isChecked;
					}
				});
		soundVolume
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						
						// Reads the slider once the drag ends. For example, progress 35 gives pro
						// 0.35, so "progress" is stored as 35, "soundLevel" as 0.35 and
						// TeluguUtils.mFxVolume becomes 0.35.
						TeluguUtils.progress = soundVolume.getProgress();
						float pro = TeluguUtils.progress/100.0f;
						TeluguUtils.mFxVolume =pro;
						edit.putInt("progress", TeluguUtils.progress);
						edit.putFloat("soundLevel",pro);
						if (TeluguUtils.isUpHoneycomb) {
							// Apply Editor Speaking Code
							edit.apply();
						} else {
							// Commit Code
							edit.commit();
						}
					}

					// Left empty on purpose: only the release event saves anything.
					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {
					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
					}
				});
	}

	/**
	 * Find all ViewID of Display Menu Keyboard Height Landscape Height Text
	 * Size of Suggestion Etc Etc.
	 **/

	@SuppressLint("NewApi")
	private void findViewByIDDisplay() {
		Typeface fontWs = Typeface.createFromAsset(getAssets(), "rob.ttf");
		TextView textView9 = (TextView) findViewById(R.id.textView9);
		textView9.setTypeface(fontWs);
		TextView textView10 = (TextView) findViewById(R.id.textView10);
		textView10.setTypeface(fontWs);
		TextView textView11 = (TextView) findViewById(R.id.textView11);
		textView11.setTypeface(fontWs);
		TextView textView12 = (TextView) findViewById(R.id.textView12);
		textView12.setTypeface(fontWs);
		TextView textView = (TextView) findViewById(R.id.textView);
		textView.setTypeface(fontWs);
		LinearLayout goneView = (LinearLayout) findViewById(R.id.goneView);
		LinearLayout DividerLay = (LinearLayout) findViewById(R.id.dividerLay);
		// The goneView row and its divider are shown only when TeluguUtils.Support is false and
		// hidden otherwise.
		if (!TeluguUtils.Support) {
			goneView.setVisibility(View.VISIBLE);
			DividerLay.setVisibility(View.VISIBLE);
		} else {
			goneView.setVisibility(View.GONE);
			DividerLay.setVisibility(View.GONE);
		}
		service_toggle = (ToggleButton) findViewById(R.id.toggleButton1);
		// The toggle starts from the static isServiceOn. setChecked here does not trigger the
		// click listener below, which fires only on user taps.
		service_toggle.setChecked(TeluguUtils.isServiceOn);
		service_toggle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (service_toggle.isChecked()) {
					TeluguUtils.isServiceOn = true;
					edit.putBoolean("isServiceOn", true);

				} else {
					TeluguUtils.isServiceOn = false;
					edit.putBoolean("isServiceOn", false);
				}
				// Unlike the other listeners, this one always commits, whatever isUpHoneycomb
				// says.
				edit.commit();
			}
		});
		heightSeeker = (SeekBar) findViewById(R.id.seekBarHeight);
		// Portrait height has five steps, 0 to 4, each matching a case in the listener below.
		heightSeeker.setMax(4);
		int defaultKeyboardtemp = TeluguUtils.DpToPx(
				getApplicationContext(), 20) * 1;

		// -1 means no height has been chosen yet. The height becomes a third of the screen height
		// and the slider shows step 1, which is the step the listener maps to that same base; for
		// example, a 1920-pixel-high screen gives 640.
		if (TeluguUtils.DynamicKeyboardHeight == -1) {
			TeluguUtils.DynamicKeyboardHeight = getResources().getDisplayMetrics().heightPixels / 3;
			heightSeeker.setProgress(1);
		} else {
			heightSeeker.setProgress(TeluguUtils.progressDefault);
		}
		landheightSeeker = (SeekBar) findViewById(R.id.seekBarLandHeight);
		landheightSeeker.setMax(4);
		int landdefaultKeyboardtemp = TeluguUtils.DpToPx(
				getApplicationContext(), 20) * 1;

		// The landscape default is half the screen width, shown at step 2. That is the step the
		// landscape listener maps to the unchanged base.
		if (TeluguUtils.DynamicKeyboardHeightLandScape == -1) {
			int defaultKeyboardland = TeluguUtils.DpToPx(
					getApplicationContext(), 20) * 1;
			TeluguUtils.DynamicKeyboardHeightLandScape = getResources().getDisplayMetrics().widthPixels / 2;
			landheightSeeker.setProgress(2);
		} else {
			landheightSeeker.setProgress(TeluguUtils.progressDefaultLand);
		}
		SuggetionTextSize = (SeekBar) findViewById(R.id.seekBarTextSize);
		// Ten steps, 0 to 9. The stored size is 10 plus the step, so 10 to 19, and the modulo
		// turns a stored size back into a step: 14 gives step 4.
		SuggetionTextSize.setMax(9);
		SuggetionTextSize.setProgress(TeluguUtils.suggestiontextsize%10);
		
		
		// Get metrics
		WindowManager wm = (WindowManager) getApplicationContext()
				.getSystemService(Context.WINDOW_SERVICE);
		// The base heights are captured once, here, so the listeners below use the display size
		// from when the screen was created.
		Display display = wm.getDefaultDisplay();
		DisplayMetrics metrics = new DisplayMetrics();
		display.getMetrics(metrics);
		defaultKeyboardHeight = metrics.heightPixels / 3;
		defaultKeyboardHeightland = metrics.widthPixels / 2;
		landscapeKeyboardHeight = metrics.widthPixels;
		screenHieght = metrics.heightPixels;
		heightSeeker
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Steps map to offsets from defaultKeyboardHeight: 0 subtracts
						// pxFromDp(20), 1 keeps the base, and 2, 3 and 4 add pxFromDp of 60, 110
						// and 160. The default branch covers values outside 0 to 4, which
						// setMax(4) rules out.
						int val = heightSeeker.getProgress();
						switch (val) {
						case 0:
							TeluguUtils.DynamicKeyboardHeight = (defaultKeyboardHeight - TeluguUtils
									.pxFromDp(getApplicationContext(), 20));
							break;
						case 1:
							TeluguUtils.DynamicKeyboardHeight = (defaultKeyboardHeight);
							break;
						case 2:
							TeluguUtils.DynamicKeyboardHeight = (defaultKeyboardHeight + TeluguUtils
									.pxFromDp(getApplicationContext(), 60));
							break;
						case 3:
							TeluguUtils.DynamicKeyboardHeight = (defaultKeyboardHeight + TeluguUtils
									.pxFromDp(getApplicationContext(), 110));
							break;
						case 4:
							TeluguUtils.DynamicKeyboardHeight = (defaultKeyboardHeight + TeluguUtils
									.pxFromDp(getApplicationContext(), 160));
							break;
						default:
							TeluguUtils.DynamicKeyboardHeight = (defaultKeyboardHeight);
							break;
						}
						// Both the pixel height and the step are saved. The step in
						// progressDefault is what restores the slider position the next time this
						// screen opens.
						TeluguUtils.progressDefault = val;
						edit.putInt("keyboardHeight",
								TeluguUtils.DynamicKeyboardHeight);
						edit.putInt("progressDefault", val);
						if (TeluguUtils.isUpHoneycomb) {
							// Apply Editor Speaking Code
							edit.apply();
						} else {
							// Commit Code
							edit.commit();
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
					}
				});

		landheightSeeker
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// Landscape offsets are smaller: steps 0 and 1 subtract pxFromDp of 20 and
						// 10, step 2 keeps defaultKeyboardHeightland, and steps 3 and 4 add 20 and
						// 40.
						int val = landheightSeeker.getProgress();
						switch (val) {
						case 0:
							int defaultKeyboardtemp = TeluguUtils.DpToPx(
									getApplicationContext(), 20) * 1;
							TeluguUtils.DynamicKeyboardHeightLandScape = (defaultKeyboardHeightland - TeluguUtils
									.pxFromDp(getApplicationContext(), 20));
							break;
						case 1:
							TeluguUtils.DynamicKeyboardHeightLandScape = (defaultKeyboardHeightland - TeluguUtils
									.pxFromDp(getApplicationContext(), 10));
							break;
						case 2:
							TeluguUtils.DynamicKeyboardHeightLandScape = (defaultKeyboardHeightland);
							break;
						case 3:
							TeluguUtils.DynamicKeyboardHeightLandScape = (defaultKeyboardHeightland + TeluguUtils
									.pxFromDp(getApplicationContext(), 20));
							break;
						case 4:
							TeluguUtils.DynamicKeyboardHeightLandScape = (defaultKeyboardHeightland + TeluguUtils
									.pxFromDp(getApplicationContext(), 40));
							break;

						default:
							TeluguUtils.DynamicKeyboardHeightLandScape = (defaultKeyboardHeightland);
							break;
						}
						// The step and the pixel height go under the landscape keys, separate from
						// the portrait ones.
						TeluguUtils.progressDefaultLand = val;
						edit.putInt("keyboardHeightLand",
								TeluguUtils.DynamicKeyboardHeightLandScape);
						edit.putInt("progressDefaultLand",
								val);
						if (TeluguUtils.isUpHoneycomb) {
							// Apply Editor Speaking Code
							edit.apply();
						} else {
							// Commit Code
							edit.commit();
						}
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
					}
				});
		
		
		SuggetionTextSize
				.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {
						// For example, a slider at step 4 stores a suggestion text size of 14.
						int val=10+SuggetionTextSize.getProgress();
						TeluguUtils.suggestiontextsize=val;
						edit.putInt("suggetiontextsize", TeluguUtils.suggestiontextsize);
						if (TeluguUtils.isUpHoneycomb) {
							// Apply Editor Speaking Code
							edit.apply();
						} else {
							// Commit Code
							edit.commit();
						}
						
					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
					}
				});
	}

	/**
	 * Set Animation Menu Selected in timing
	 */
	private void setAnimationCall() {

		// Slides a panel up from below by the general panel's current height to its resting place
		// over 500 ms. fillAfter is false, so the view drops the transform once the animation
		// ends. The same distance is used for all three panels.
		animate = new TranslateAnimation(0, 0, generalSetting.getHeight(), 0);
		animate.setDuration(500);
		animate.setFillAfter(false);
	}

	@Override
	/**
	 * Switches between the setting tabs and handles the preview and back buttons
	 */
	public void onClick(View v) {
		// set Animation.
		setAnimationCall();
		// Each tab case marks its own button pressed and the other two unpressed, then shows its
		// panel with the slide and hides the other two.
		switch (v.getId()) {
		case R.id.generalbtn:
			general.setBackgroundResource(R.drawable.general_presed);
			display.setBackgroundResource(R.drawable.display_unpresed);
			font.setBackgroundResource(R.drawable.fontcolor_unpresed);
			generalSetting.setVisibility(View.VISIBLE);
			generalSetting.startAnimation(animate);
			fontSetting.setVisibility(View.GONE);
			displaySetting.setVisibility(View.GONE);
			break;

		case R.id.displatbnt:

			general.setBackgroundResource(R.drawable.general_unpresed);
			display.setBackgroundResource(R.drawable.display_presed);
			font.setBackgroundResource(R.drawable.fontcolor_unpresed);
			displaySetting.setVisibility(View.VISIBLE);
			displaySetting.startAnimation(animate);
			fontSetting.setVisibility(View.GONE);
			generalSetting.setVisibility(View.GONE);
			break;

		case R.id.fontbtn:

			general.setBackgroundResource(R.drawable.general_unpresed);
			display.setBackgroundResource(R.drawable.display_unpresed);
			font.setBackgroundResource(R.drawable.fontcolor_presed);
			fontSetting.setVisibility(View.VISIBLE);
			fontSetting.startAnimation(animate);
			generalSetting.setVisibility(View.GONE);
			displaySetting.setVisibility(View.GONE);
			break;
		// This button opens MoreActivity.
		case R.id.btnpreview:
			Intent gotomore = new Intent(KeyboardIMESettingActivity.this,
					MoreActivity.class);
			startActivity(gotomore);
			break;
		case R.id.backpressbtn:
			// Goes through the same path as the system back key, including the optional
			// StartingActivity launch.
			onBackPressed();
			break;
		}

	}

	/**
	 * Find All Views On ByDefault Parent View Customize Color For text in App ,
	 * Words Etc Etc.
	 **/

	private void findViewByIDFont() {
		Typeface fontWs = Typeface.createFromAsset(getAssets(), "rob.ttf");
		TextView textView3 = (TextView) findViewById(R.id.textView13);
		textView3.setTypeface(fontWs);

		textColorview = findViewById(R.id.textColorview);
		previewTextColorview = findViewById(R.id.previewColorview);

		// The roundrect background must be a GradientDrawable, or the cast below fails. The swatch
		// takes its colour from the tmpthemeTextColor entry for the current theme, and
		// Color.parseColor throws IllegalArgumentException if that string is not a colour it
		// accepts.
		textColorview.setBackgroundResource(R.drawable.roundrect);
		GradientDrawable bgShape = (GradientDrawable) textColorview
				.getBackground();
		bgShape.setColor(Color
				.parseColor(TeluguUtils.tmpthemeTextColor[TeluguUtils.selectThemeNo]));

		previewTextColorview.setBackgroundResource(R.drawable.roundrect);
		GradientDrawable bgShape1 = (GradientDrawable) previewTextColorview
				.getBackground();
		bgShape1.setColor(Color
				.parseColor(TeluguUtils.tmppreviewTextColor[TeluguUtils.selectThemeNo]));

		ImageButton openTextColorPicker = (ImageButton) findViewById(R.id.textColorBtn);
		openTextColorPicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The picker is seeded from the themeTextColor entry. That is a different array
				// from tmpthemeTextColor, which the swatch and displayColor use.
				color = Color
						.parseColor(TeluguUtils.themeTextColor[TeluguUtils.selectThemeNo]);
				// false turns off the alpha slider, and true routes the picked colour to the text
				// colour branch of displayColor.
				openDialog(false, true);
			}

		});

		ImageButton openPreviewTextColorPicker = (ImageButton) findViewById(R.id.ChngePreviewColorBtn);
		openPreviewTextColorPicker.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				color = Color.parseColor(TeluguUtils.themepreviewTextColor[TeluguUtils.selectThemeNo]);
				openDialog(false, false);
			}
		});
	}

	/**
	 * Open color Picker Menu
	 * **/
	void openDialog(boolean supportsAlpha, final boolean isTextColor) {
		// The dialog opens at the current color field and calls the listener back when the user
		// confirms or cancels.
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, color, supportsAlpha,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						Toast.makeText(getApplicationContext(),
								"Color Successfully Set", Toast.LENGTH_SHORT)
								.show();
						// The parameter shadows the field, so the field is named explicitly.
						// displayColor reads the field, not the parameter.
						KeyboardIMESettingActivity.this.color = color;
						displayColor(isTextColor);
					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
					}
				});
		dialog.show();
	}

	/**
	 * Display Color That Selected By Color Picker
	 * **/

	@SuppressLint("NewApi")
	void displayColor(boolean isTextColor) {
		if (isTextColor) {
			// Formats the colour as eight hex digits and keeps the last six, which drops alpha.
			// For example, 0xFF3366CC becomes "Current color: ff3366cc", then "#3366cc".
			String tmpString = String.format("Current color: %08x", color);
			TeluguUtils.tmpthemeTextColor[TeluguUtils.selectThemeNo] = "#"
					+ tmpString.substring(tmpString.length() - 6,
							tmpString.length());
			// Joins every theme entry, each followed by a comma. {"#3366cc","#ffffff"} gives
			// "#3366cc,#ffffff,", which is saved under "textcolor".
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < TeluguUtils.tmpthemeTextColor.length; i++) {
				sb.append(TeluguUtils.tmpthemeTextColor[i]).append(",");
			}
			// Only the text colour branch records isTextColorSet, both in preferences and in the
			// static flag.
			edit.putBoolean("isTextColorSet", true);
			TeluguUtils.isTextColorSet = true;
			edit.putString("textcolor", sb.toString());
			if (TeluguUtils.isUpHoneycomb) {
				// Apply Editor Speaking Code
				edit.apply();
			} else {
				// Commit Code
				edit.commit();
			}
			// Repaints the swatch from the array entry just written, so it shows the saved
			// six-digit colour.
			GradientDrawable bgShape = (GradientDrawable) textColorview
					.getBackground();
			bgShape.setColor(Color
					.parseColor(TeluguUtils.tmpthemeTextColor[TeluguUtils.selectThemeNo]));
		} else {
			// Same conversion as the text branch, saved under "previewtextcolor". This branch sets
			// no flag.
			String tmpString = String.format("Current color: %08x", color);
			TeluguUtils.tmppreviewTextColor[TeluguUtils.selectThemeNo] = "#" + tmpString.substring(tmpString.length() - 6,tmpString.length());
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < TeluguUtils.tmppreviewTextColor.length; i++) {
				sb.append(TeluguUtils.tmppreviewTextColor[i]).append(",");
			}
			edit.putString("previewtextcolor", sb.toString());
			if (TeluguUtils.isUpHoneycomb) {
				// Apply Editor Speaking Code
				edit.apply();
			} else {
				// Commit Code
				edit.commit();
			}
			GradientDrawable bgShape1 = (GradientDrawable) previewTextColorview.getBackground();
			bgShape1.setColor(Color.parseColor(TeluguUtils.tmppreviewTextColor[TeluguUtils.selectThemeNo]));
		}
	}

	/**
	 * Shows a popup menu to share this app or rate it on Google Play
	 * 
	 * @parm : Context for the package name, Button to anchor the popup
	 */
	@SuppressLint("NewApi")
	public void openPopupMenu(final Context context, final ImageButton btn) {
		// The layout is inflated without a parent. The list shows the arr labels through
		// menu_list_items, with each label in its textdata view.
		LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext()
				.getSystemService(LAYOUT_INFLATER_SERVICE);
		View layout = layoutInflater.inflate(R.layout.khmer_popup, null);
		ListView ls = (ListView) layout.findViewById(R.id.listView1);
		ls.setAdapter(new ArrayAdapter<String>(getApplicationContext(),
				R.layout.menu_list_items, R.id.textdata, arr));
		// focusable true lets the popup take input. It is shown below btn, shifted by the popup_x
		// and popup_y dimensions.
		final PopupWindow mDropdown = new PopupWindow(layout,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		mDropdown.setBackgroundDrawable(new BitmapDrawable());
		mDropdown.setAnimationStyle(R.style.PauseDialogAnimation);
		mDropdown.showAsDropDown(btn, (int) getResources().getDimension(
				R.dimen.popup_x), (int) getResources().getDimension(
				R.dimen.popup_y));
		ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos,
					long id) {
				// pos indexes arr, so 0 is share and 1 is rate.
				switch (pos) {
				case 0: {
					try {
						// Builds a plain-text share with the app name as subject and a store link
						// made from the package name. The chooser lets the user pick the target
						// app.
						Intent i = new Intent(Intent.ACTION_SEND);
						i.setType("text/plain");
						i.putExtra(
								Intent.EXTRA_SUBJECT,
								KeyboardIMESettingActivity.this.getResources()
										.getString(R.string.app_name));
						String sAux = "\nLet me recommend you this application\n\n";
						sAux = sAux + "https://play.google.com/store/apps/details?id="
								+ context.getPackageName() + " \n\n";
						i.putExtra(Intent.EXTRA_TEXT, sAux);
						startActivity(Intent.createChooser(i, "Choose one"));
					} catch (Exception e) {
					}
					// Dismissal sits after the try, so the popup closes even when starting the
					// chooser throws.
					mDropdown.dismiss();
				}
					break;

				case 1: {
					// Tries the market scheme first. When no app handles it,
					// ActivityNotFoundException sends the user to the web store page for the same
					// package instead.
					Uri uri = Uri.parse("market://details?id="
							+ context.getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						startActivity(goToMarket);
					} catch (ActivityNotFoundException e) {
						startActivity(new Intent(Intent.ACTION_VIEW,
								Uri.parse("http://play.google.com/store/apps/details?id="
										+ context.getPackageName())));
					}
					mDropdown.dismiss();
				}
					break;
				// Any other position does nothing and leaves the popup open.
				default:
					break;
				}
			}
		});
	}

}
