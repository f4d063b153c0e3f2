/*
 * Tests the English-Telugu translator: the main screen's two buttons, translation in both
 * directions through the translate task, and a saved pair listed and then deleted from the stored
 * list. It also checks that empty input or output is refused, and that the result can be spoken,
 * copied, shared and cleared.
 */
package com.tech.translator.englishtotelugu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
	/**
	 * The expected Telugu for "good morning", used as output in one direction and as input in the
	 * other.
	 */
	static final String TE = "\u0C2E\u0C02\u0C1A\u0C3F \u0C09\u0C26\u0C2F\u0C02";

	// waits for the translate task (serial executor) and runs its result on the main thread
	public static void settle() throws Exception {
		// On the serial executor an empty task can only run after the translate task, so get()
		// waits for that task; idling then delivers its result on the main thread.
		new AsyncTask<Void, Void, Void>() {
			@Override
			protected Void doInBackground(Void... v) {
				return null;
			}
		}.execute().get();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds a fresh translate screen, runs one translation to completion, checks the output, and
	 * returns the screen for further taps.
	 */
	static SecondLanguageActivity translate(String text, String expected) throws Exception {
		SecondLanguageActivity a = Robolectric.buildActivity(SecondLanguageActivity.class).setup().get();
		a.in.setText(text);
		a.trans.performClick();
		settle();
		assertEquals(expected, a.out.getText().toString());
		return a;
	}

	@Test
	public void mainOpensTranslateAndSavedList() {
		MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
		m.findViewById(R.id.open_translate).performClick();
		assertEquals(SecondLanguageActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		m.findViewById(R.id.open_saved).performClick();
		assertEquals(Show_list_item.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void translatesEnglishToTeluguAndBack() throws Exception {
		// Punctuation passes through, and the reverse direction comes back in lower case.
		translate("Good morning!", TE + "!");
		translate(TE, "good morning");
	}

	@Test
	public void savedPairIsListedAndDeleted() throws Exception {
		translate("good morning", TE).findViewById(R.id.save).performClick();
		assertEquals("Data Saved", ShadowToast.getTextOfLatestToast());
		// populateItems makes the list create its rows; row 0 is the saved pair, and its delete
		// button empties both the adapter and the stored table.
		ListView list = Robolectric.buildActivity(Show_list_item.class).setup().get().nameList;
		shadowOf(list).populateItems();
		View row = list.getChildAt(0);
		assertEquals("good morning", ((TextView) row.findViewById(R.id.row_from)).getText().toString());
		assertEquals(TE, ((TextView) row.findViewById(R.id.row_to)).getText().toString());
		row.findViewById(R.id.row_delete).performClick();
		assertEquals(0, list.getAdapter().getCount());
		assertEquals(0, new RegistrationAdapter(list.getContext()).queryName().getCount());
	}

	@Test
	public void emptyInputAndOutputAreRefused() {
		SecondLanguageActivity a = Robolectric.buildActivity(SecondLanguageActivity.class).setup().get();
		a.trans.performClick();
		assertEquals("Enter Text To Translate", ShadowToast.getTextOfLatestToast());
		a.in.setText("good");
		// Saving with input present but no output is refused and stores nothing.
		a.findViewById(R.id.save).performClick();
		assertEquals("No Data To Save", ShadowToast.getTextOfLatestToast());
		assertEquals(0, new RegistrationAdapter(a).queryName().getCount());
	}

	@Test
	public void speakCopyShareAndClear() throws Exception {
		SecondLanguageActivity a = translate("good morning", TE);
		// The speech shadow records the spoken text; afterwards the two close buttons clear the
		// output and the input.
		a.spekbelow.performClick();
		assertEquals(TE, shadowOf(a.textToSpeech).getLastSpokenText());
		a.copybelow.performClick();
		ClipboardManager cb = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(TE, cb.getPrimaryClip().getItemAt(0).getText().toString());
		a.findViewById(R.id.share).performClick();
		Intent share = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(TE, share.getStringExtra(Intent.EXTRA_TEXT));
		a.closebelow.performClick();
		a.close.performClick();
		assertEquals("", a.out.getText().toString() + a.in.getText());
	}
}
