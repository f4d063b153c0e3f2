/*
 * Robolectric tests that drive MainActivity through its real views and database. They cover
 * home-page lookups, starring favourites, the recent list, speak/share/rate/clear, restoring home
 * after its static context is lost, and the gift dialog. setUp resets Util's static fields, which
 * could otherwise carry over from an earlier test, and then builds a fresh activity. Helpers find
 * pager pages by the fragment tag format of the support FragmentPagerAdapter, type into and click
 * home-page views, and switch tabs by clicking the tab strip. After a tab switch or row click they
 * idle the main looper, so posted work runs before the assertions.
 */
package com.lorvodor.entothai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.entohi.cview.Util;
import com.tech.lang.keyboard.telugukeyboard.R;
import com.telveno.dao.DatabaseOpenHelper;
import com.telveno.dao.Word;
import com.telveno.dao.WordDaoImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DictionaryMainActivityTest {

	private MainActivity m;

	@Before
	public void setUp() {
		Util.recent = null;
		Util.wordToOpen = null;
		Util.openWord = false;
		m = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private Fragment page(int i) {
		// Only pages the pager has already created are found, and any other index gives null.
		return m.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
	}

	private View home(int id) {
		return page(0).getView().findViewById(id);
	}

	private String text(int id) {
		return ((TextView) home(id)).getText().toString();
	}

	private void lookUp(String word) {
		((TextView) home(R.id.txtWord)).setText(word);
		home(R.id.BtnSearch).performClick();
	}

	private void tab(int tab) {
		// The tab layout's first child is the strip, which holds one view per tab in page order.
		ViewGroup strip = (ViewGroup) ((ViewGroup) m.findViewById(R.id.sliding_tabs)).getChildAt(0);
		strip.getChildAt(tab).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private ListView open(int tab, int listId) {
		tab(tab);
		return (ListView) page(tab).getView().findViewById(listId);
	}

	private List<String> words(ListView list) {
		List<String> words = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			words.add(((Word) list.getAdapter().getItem(i)).getEnglish());
		return words;
	}

	private void clickRow(ListView list, int row) {
		// Builds a fresh row view and clicks it, which fires the click listener the adapter
		// attached to that row.
		list.getAdapter().getView(row, null, list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void typingOffersCompletionsAndChoosingOneShowsMeanings() {
		AutoCompleteTextView word = (AutoCompleteTextView) home(R.id.txtWord);
		word.setText("b");
		// Passes only while the bundled dictionary holds exactly seven words starting with b.
		assertEquals(7, word.getAdapter().getCount());
		word.setText("bo");
		word.setText("book");
		assertEquals("book", word.getAdapter().getItem(0));
		// Calls the completion listener directly for position 0 instead of tapping a dropdown row.
		word.getOnItemClickListener().onItemClick(null, null, 0, 0);
		assertEquals("book", text(R.id.txtEnglish));
		// The stored comma-separated meanings are expected one per line, each ending in a newline.
		assertEquals("\u0c2a\u0c41\u0c38\u0c4d\u0c24\u0c15\u0c02\n\u0c17\u0c4d\u0c30\u0c02\u0c25\u0c02\n", text(R.id.txtHindi));
		lookUp("Water");
		// Mixed-case input finds the lower-case entry, and the English field shows the stored
		// form.
		assertEquals("water", text(R.id.txtEnglish));
		assertTrue(text(R.id.txtHindi).startsWith("\u0c28\u0c40\u0c30\u0c41\n"));
	}

	@Test
	public void unknownOrEmptyWordShowsMessageAndStarsNothing() {
		lookUp("book");
		// Looking up book first checks that an unknown word replaces the earlier result, so the
		// star press after it must not favourite book either.
		lookUp("zebra");
		assertEquals("No Word found!", text(R.id.txtHindi));
		home(R.id.btnAddFavourite).performClick();
		assertEquals(0, open(1, R.id.list_fav).getAdapter().getCount());
		// Returns to home first, since the home views are read from page 0.
		tab(0);
		lookUp("");
		assertEquals("Enter word to search!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void starringListsWordOnFavouriteAndRowOpensItOnHome() {
		lookUp("water");
		home(R.id.btnAddFavourite).performClick();
		lookUp("book");
		ListView favourites = open(1, R.id.list_fav);
		assertEquals("[water]", words(favourites).toString());
		clickRow(favourites, 0);
		// A row click switches the pager to page 0 and loads the word there.
		assertEquals(0, ((ViewPager) m.findViewById(R.id.viewpager)).getCurrentItem());
		assertEquals("water", text(R.id.txtEnglish));
		// A second star press on a favourite unstars it.
		home(R.id.btnAddFavourite).performClick();
		assertEquals(0, open(1, R.id.list_fav).getAdapter().getCount());
	}

	@Test
	public void recentListsLookUpsNewestFirstUpToLimit() throws Exception {
		List<Word> all = new WordDaoImpl(new DatabaseOpenHelper(m).getReadWritableDatabase())
				.getWordListByPrefixMatching("");
		// 27 distinct lookups, two more than the recent limit of 25. The pause gives each lookup
		// its own millisecond timestamp, so the ordering and the trim are deterministic.
		for (int i = 0; i < 27; i++) {
			lookUp(all.get(i).getEnglish());
			Thread.sleep(2);
		}
		// Looking up word 5 again refreshes its timestamp instead of adding a row, which moves it
		// to the top. Words 0 and 1, the oldest, were trimmed, leaving words 2 to 26.
		lookUp(all.get(5).getEnglish());
		ListView recent = open(2, R.id.list_recent);
		List<String> words = words(recent);
		assertEquals(25, words.size());
		assertEquals(all.get(5).getEnglish(), words.get(0));
		assertEquals(all.get(26).getEnglish(), words.get(1));
		assertFalse(words.contains(all.get(1).getEnglish()));
		// Row 1 is word 26, and clicking it opens that word on home.
		clickRow(recent, 1);
		assertEquals(all.get(26).getEnglish(), text(R.id.txtEnglish));
	}

	@Test
	public void speakShareRateAndClearActOnTheWord() {
		lookUp("sun");
		home(R.id.btnSpeak).performClick();
		// Speak sends the looked-up word to TextToSpeech.
		TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
		assertEquals("sun", shadowOf(tts).getLastSpokenText());
		home(R.id.btnshare).performClick();
		Intent share = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("sun", share.getStringExtra(Intent.EXTRA_TEXT));
		home(R.id.btnrate).performClick();
		// Rate opens the store page whose URL ends with the app's package name.
		assertEquals("http://play.google.com/store/apps/details?id=" + m.getPackageName(),
				shadowOf(m).getNextStartedActivity().getDataString());
		home(R.id.btnClear).performClick();
		assertEquals("", text(R.id.txtEnglish) + text(R.id.txtHindi) + text(R.id.txtWord));
		assertNull(Util.recent);
	}

	@Test
	public void rateWorksWhenSystemRestoresHomeInNewProcess() {
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		// Clearing HomeFragment.context before recreate mimics a new process, where static fields
		// start empty while the system restores the fragment. Rate must still work after that.
		HomeFragment.context = null;
		m = c.recreate().get();
		home(R.id.btnrate).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=" + m.getPackageName(),
				shadowOf(m).getNextStartedActivity().getDataString());
	}

	@Test
	public void giftDialogOpensAndCloses() {
		// The gift view opens a dialog, and its OK button dismisses it.
		m.findViewById(R.id.gift).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.btn_ok).performClick();
		assertFalse(dialog.isShowing());
	}
}
