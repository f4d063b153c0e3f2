/*
 * Runs the CopyListener service and puts text on the system clipboard to check its translation
 * popup. mTv holds the shown text, and the visibility of mParentView tells whether the popup is
 * up. Static switches in TeluguUtils gate the popup, so they are put back after every test.
 * Network state comes from the shadow ConnectivityManager.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.tech.translator.englishtotelugu.TranslatorTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CopyListenerTest {
	/**
	 * The expected translation of "good morning"; copying it back must show "good morning", so the
	 * check runs both ways.
	 */
	static final String TE = "\u0C2E\u0C02\u0C1A\u0C3F \u0C09\u0C26\u0C2F\u0C02";
	CopyListener s;

	@Before
	public void start() {
		s = Robolectric.buildService(CopyListener.class).create().startCommand(0, 1).get();
	}

	@After
	public void reset() {
		// Tests set these static flags directly, and statics outlive a single test, so both go
		// back to the popup-allowed state.
		TeluguUtils.isCopyServiceOn = true;
		TeluguUtils.isEditorActivity = false;
	}

	// copies text, waits for the translate tasks (serial executor) and runs their results on the main thread
	void copy(String text) throws Exception {
		((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("t", text));
		TranslatorTest.settle();
	}

	void assertShown(String text) {
		assertEquals(text, s.mTv.getText().toString());
		// A popup counts as shown only if the text matches and its parent view is visible.
		assertEquals(View.VISIBLE, s.mParentView.getVisibility());
	}

	@Test
	public void copiedEnglishShowsTeluguAndTeluguShowsEnglish() throws Exception {
		copy("good morning");
		assertShown(TE);
		copy(TE);
		assertShown("good morning");
	}

	@Test
	public void closeHidesPopup() throws Exception {
		copy("good morning");
		s.mPopupLayout.findViewById(R.id.btn_close).performClick();
		assertEquals(View.GONE, s.mParentView.getVisibility());
	}

	@Test
	public void sharePasteStoresTextAndOpensChooser() throws Exception {
		copy("good morning");
		s.mPopupLayout.findViewById(R.id.btn_paste).performClick();
		// The paste button saves the shown translation under "gujtext" in CopyListener.MYPREF and
		// wraps a send intent carrying it in a chooser.
		assertEquals(TE, s.getSharedPreferences(CopyListener.MYPREF, Context.MODE_PRIVATE).getString("gujtext", null));
		Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, i.getAction());
		assertEquals(TE, ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void offlineCopyTellsToConnect() throws Exception {
		// With no active default network, each direction shows its own message instead of a
		// translation.
		shadowOf((ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
		copy("good morning");
		assertShown("Please Check Your Internet Connection...");
		copy(TE);
		assertShown("Please Connect to Internet for Translation..");
	}

	@Test
	public void nothingShownWhenSwitchOffOrInEditor() throws Exception {
		TeluguUtils.isCopyServiceOn = false;
		copy("good morning");
		TeluguUtils.isCopyServiceOn = true;
		// Opening EditorActivity must silence the popup even with the switch back on.
		Robolectric.buildActivity(EditorActivity.class).setup();
		copy("good night");
		// Both copies are checked at once: nothing was ever shown, so the view stays hidden and
		// the text stays empty.
		assertEquals(View.GONE, s.mParentView.getVisibility());
		assertEquals("", s.mTv.getText().toString());
	}
}
