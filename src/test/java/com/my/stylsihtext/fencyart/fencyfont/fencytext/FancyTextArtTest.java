/*
 * Drives the styled-text screen under Robolectric by typing into the input box and reading rows
 * straight from the list adapter. Expected rows are built from Globle.nameStyle, indexed by row
 * and by alphabet place, so the tests follow whatever tables Globle loads. The second and third
 * tabs switch the list to framed text and to the text set above the Globle.myArray art, and a row
 * click opens a copy dialog.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FancyTextArtTest {
	Context app = RuntimeEnvironment.getApplication();
	FancyTextArt a;
	ListView list;

	@Before
	public void open() {
		Globle.getASCCII(app); // as StartingActivity does at start
		a = Robolectric.buildActivity(FancyTextArt.class).setup().get();
		list = a.findViewById(R.id.listView);
	}

	/**
	 * Sets the text and drains the main looper so the list reflects it before a row is read.
	 */
	void type(String text) {
		((EditText) a.findViewById(R.id.textView)).setText(text);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds the row view fresh with no recycled view and reads its inner text view, so the text
	 * is what the adapter gives now.
	 */
	String row(int r) {
		return ((TextView) list.getAdapter().getView(r, null, list).findViewById(R.id.textView)).getText().toString();
	}

	// the letters of row r's style at the given alphabet places (0 = a)
	static String styled(int r, int... letters) {
		StringBuilder sb = new StringBuilder();
		for (int l : letters)
			sb.append(Globle.nameStyle[r][l]);
		return sb.toString();
	}

	@Test
	public void typedTextShowsInThreeModes() {
		type("hello");
		int rows = list.getAdapter().getCount();
		assertEquals(Globle.font.length, rows);
		Set<String> seen = new HashSet<String>();
		for (int r = 0; r < rows; r++) {
			// For "hello" the places are h=7, e=4, l=11, l=11, o=14, and every row must equal its
			// own style of those letters, unlike any earlier row and unlike the plain word.
			assertEquals(styled(r, 7, 4, 11, 11, 14), row(r));
			assertTrue(seen.add(row(r)) && !row(r).equals("hello"));
		}
		a.findViewById(R.id.ll_tab_two).performClick();
		for (int r = 0; r < rows; r++) {
			String framed = row(r);
			// Framed rows keep the word with a space on each side and add something both before
			// and after it.
			assertTrue(framed, framed.contains(" hello ") && !framed.startsWith("hello") && !framed.endsWith("hello"));
		}
		a.findViewById(R.id.ll_tab_three).performClick();
		for (int r = 0; r < rows; r++) {
			// Each art entry must have more than two non-blank characters, and the row is the
			// typed text on its own line above it.
			assertTrue(Globle.myArray[r].trim().length() > 2);
			assertEquals("hello\n" + Globle.myArray[r], row(r));
		}
	}

	@Test
	public void copyingARowPutsExactlyItsText() {
		type("hello");
		shadowOf(list).performItemClick(2);
		// Clicking row 2 opens a dialog whose copy button must put exactly that row's styled text
		// on the clipboard and then close the dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.btn_copy_dialog).performClick();
		ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(styled(2, 7, 4, 11, 11, 14), cb.getPrimaryClip().getItemAt(0).getText().toString());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void onlyLettersAreStyledAndClearBringsBackThePlaceholder() {
		// Before anything is typed, row 0 shows a placeholder in its own style: places 5,14,13,19
		// and 18,19,24,11,4, with the space left plain.
		assertEquals(styled(0, 5, 14, 13, 19) + " " + styled(0, 18, 19, 24, 11, 4), row(0));
		type("Hi 5!");
		// Case is folded, so "H" takes place 7 like "h", while the space, the digit and "!" pass
		// through unstyled.
		assertEquals(styled(0, 7, 8) + " 5!", row(0));
		a.findViewById(R.id.clear).performClick();
		assertEquals("", ((EditText) a.findViewById(R.id.textView)).getText().toString());
		// After clear the placeholder comes back, and row 1 is checked to show that each row
		// restyles it in its own style.
		assertEquals(styled(1, 5, 14, 13, 19) + " " + styled(1, 18, 19, 24, 11, 4), row(1));
	}
}
