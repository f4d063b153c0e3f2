/*
 * Checks the home screen. On first run it renders the keyboard background, copies sticker packs
 * into the store, loads the suggestion words and starts the copy service. Each tile's target
 * screen is checked, along with the share and rate intents, the image chooser and the back-press
 * rate dialog. Setup builds a fresh activity for each test with async work run inline, then
 * empties the started-activity queue, so each test reads only what its own clicks start.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import com.lorvodor.entothai.MainActivity;
import com.my.stylsihtext.fencyart.fencyfont.fencytext.FancyTextArt;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {
	StartingActivity act;

	@Before
	public void start() {
		// AsyncTasks run in line so the first run finishes inside setup()
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// The static flag outlives a test, so it is cleared here; the first-run test expects the
		// words to be loaded by this activity.
		TeluguUtils.dictionaryisLoad = false;
		// a device always has a default keyboard (here not this one)
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
				Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
		act = Robolectric.buildActivity(StartingActivity.class).setup().get();
		// Idling runs the posted first-run work; the empty loop then drains every activity already
		// queued, so tile checks see only intents started by their own clicks.
		shadowOf(Looper.getMainLooper()).idle();
		while (shadowOf(act).getNextStartedActivity() != null) ;
	}

	@Test
	public void firstRunRendersBackgroundCopiesPacksAndLoadsWords() {
		// Each assertion checks one first-run effect: a non-empty background file, a category icon
		// and a sticker from a copied pack, a known word in the suggestions, and the copy service
		// as the next started service.
		assertTrue(new File(act.getFilesDir(), "keyboard_image.png").length() > 0);
		assertTrue(new File(TeluguUtils.storePath, "category/smiley.png").exists());
		assertTrue(new File(TeluguUtils.storePath, "sticker/hearts/1.png").exists());
		assertTrue(TeluguUtils.SuggestionWords.contains("\u0C24\u0C46\u0C32\u0C41\u0C17\u0C41"));
		assertEquals(CopyListener.class.getName(),
				shadowOf(act.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	/**
	 * Clicks a view, runs whatever the click posted, and returns the next activity it started, or
	 * null when it started none.
	 */
	Intent click(int id) {
		act.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(act).getNextStartedActivity();
	}

	@Test
	public void eachTileOpensItsScreen() {
		Object[][] tiles = { { R.id.ThemeLay, ApplyKeypadTheme.class }, { R.id.DictionaryLay, MainActivity.class },
				{ R.id.FontLay, FontActivity.class }, { R.id.SettingLay, KeyboardSettingActivityGreen.class },
				{ R.id.transLay, com.tech.translator.englishtotelugu.MainActivity.class },
				{ R.id.artlay, TextArtActivity.class }, { R.id.fancylay, FancyTextArt.class },
				{ R.id.btnpreview, MoreActivity.class } };
		for (Object[] t : tiles) {
			// Each pair maps a tile id to the activity class its click must start; nothing else
			// may be queued after it.
			Intent it = click((Integer) t[0]);
			assertEquals(((Class<?>) t[1]).getName(), it.getComponent().getClassName());
			// the interstitial stand-in opens nothing else
			assertNull(shadowOf(act).getNextStartedActivity());
		}
		// The share tile starts a chooser; its wrapped intent's text must hold the store link for
		// this package.
		Intent send = click(R.id.TellFriednLay).getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + act.getPackageName()));
		Intent rate = click(R.id.rateusLay);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().endsWith("details?id=" + act.getPackageName()));
		// The image tile starts nothing directly but opens a dialog, and item 1 of that dialog
		// must start a pick intent.
		assertNull(click(R.id.ImageLay));
		AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(chooser).clickOnItem(1);
		assertEquals(Intent.ACTION_PICK, shadowOf(act).getNextStartedActivity().getAction());
	}

	@Test
	public void backShowsTheRateDialogThenCloses() {
		// With these stored values the first back press shows the rate dialog naming the app and
		// leaves the activity open; the second back press finishes it.
		AppRater.setFirstLaunchPref(act, false);
		AppRater.setTimePref(act, 0);
		act.onBackPressed();
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertTrue(((TextView) d.findViewById(R.id.txt_dialog_string)).getText().toString()
				.contains(act.getString(R.string.app_name)));
		assertFalse(act.isFinishing());
		act.onBackPressed();
		assertTrue(act.isFinishing());
	}
}
