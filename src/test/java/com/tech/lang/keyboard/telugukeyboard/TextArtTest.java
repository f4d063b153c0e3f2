/*
 * Covers the text-art screens: rating locks on some tabs, all 20 pages filled with art, Maintab's
 * pager keeping pages across swipes, and a tapped piece being copied, shared or sent to a
 * messaging app. Helpers tap a tab, bring a page into the pager and return its grid, or tap a grid
 * cell and then a button of the dialog it opens. The "israted" preference is written before each
 * activity is built.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import com.example.slidingtab.Maintab;
import com.my.stylsihtext.fencyart.fencyfont.fencytext.Globle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TextArtTest {
	/**
	 * Robolectric's application, read by the preference and clipboard checks.
	 */
	Context app = RuntimeEnvironment.getApplication();

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	TextArtActivity open(boolean rated) {
		PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("israted", rated).commit();
		return Robolectric.buildActivity(TextArtActivity.class).setup().get();
	}

	// taps a tab of the bar
	static void tapTab(TextArtActivity a, int position) {
		((ViewGroup) ((ViewGroup) a.findViewById(R.id.tabHost)).getChildAt(0)).getChildAt(position).performClick();
		idle();
	}

	// the grid of the page at position, once the pager shows it
	static GridView grid(Activity a, int position) {
		ViewPager pager = a.findViewById(R.id.pager);
		pager.setCurrentItem(position);
		// One second of looper time lets the pager settle on the page; instantiateItem then
		// returns the fragment the adapter already holds for that position.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
		return page.getView().findViewById(R.id.gridView1);
	}

	static String text(GridView g, int cell) {
		return ((TextView) g.getChildAt(cell).findViewById(R.id.textView)).getText().toString();
	}

	// taps a piece, then a button of the share dialog it opens
	static void tap(GridView g, int cell, int button) {
		// The item click goes through the grid's listener, which opens the share dialog, so the
		// latest dialog is that one.
		shadowOf(g).performItemClick(cell);
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
	}

	@Test
	public void lockedTabsAskForRatingUntilRated() {
		// While unrated, tab 2 opens freely and tab 3 shows the lock. Rating from the lock closes
		// it and stores israted, after which tab 19 opens without a second dialog.
		TextArtActivity a = open(false);
		tapTab(a, 2);
		assertNull(ShadowDialog.getLatestDialog());
		tapTab(a, 3);
		Dialog lock = ShadowDialog.getLatestDialog();
		assertTrue(lock.isShowing());
		lock.findViewById(R.id.btn_dialog_rate).performClick();
		assertFalse(lock.isShowing());
		assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("israted", false));
		tapTab(a, 19);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void everyTabShowsItsArtOnceRated() {
		TextArtActivity a = open(true);
		// Each of the 20 pages must hold more than two pieces, with a first cell that has a
		// measured height and non-empty text, and no lock dialog may show.
		for (int i = 0; i < 20; i++) {
			GridView g = grid(a, i);
			assertTrue("tab " + i, g.getAdapter().getCount() > 2);
			assertTrue("tab " + i, g.getChildAt(0).findViewById(R.id.textView).getHeight() > 0);
			assertFalse("tab " + i, text(g, 0).isEmpty());
		}
		assertNull(ShadowDialog.getLatestDialog());
	}

	// every page shows its art; the pager keeps a page's fragment while its view is dropped and made again
	@Test
	public void maintabPagesShowTheirArtOnceWhenSwipedAwayAndBack() {
		Maintab m = Robolectric.buildActivity(Maintab.class).setup().get();
		ViewPager pager = m.findViewById(R.id.pager);
		for (int i = 0; i < 20; i++) {
			GridView shown = grid(m, i);
			assertFalse("page " + i, text(shown, 0).isEmpty());
			int count = shown.getAdapter().getCount();
			// Jumping ten pages away drops this page's view; coming back must rebuild it with the
			// same item count.
			pager.setCurrentItem((i + 10) % 20, false);
			pager.setCurrentItem(i, false);
			assertEquals("page " + i, count, grid(m, i).getAdapter().getCount());
		}
	}

	@Test
	public void tappedArtIsCopiedAndShared() {
		TextArtActivity a = open(false);
		// Page 2's first piece spans lines and ends with "Love". Copy puts it on the clipboard and
		// closes the dialog; share starts a chooser wrapping the same text.
		GridView g = grid(a, 2);
		String piece = text(g, 0);
		assertTrue(piece, piece.contains("\n") && piece.endsWith("Love"));
		tap(g, 0, R.id.btn_copy_dialog);
		ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(piece, cb.getPrimaryClip().getItemAt(0).getText().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		tap(g, 0, R.id.btn_share_dialog);
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(piece, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void whatsAppGetsThePieceOrTellsItIsMissing() {
		TextArtActivity a = open(false);
		GridView g = grid(a, 0);
		tap(g, 1, R.id.btn_whatsapp);
		Intent sent = shadowOf(a).getNextStartedActivity();
		// The send targets the messaging app's package and carries the second nature piece.
		assertEquals("com.whatsapp", sent.getPackage());
		assertEquals(Globle.Nature_art[1], sent.getStringExtra(Intent.EXTRA_TEXT));
		// With activity checks on and no app to resolve the intent, the send is skipped, a toast
		// reports the app missing, and the dialog still closes.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tap(g, 1, R.id.btn_whatsapp);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
