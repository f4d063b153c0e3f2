/*
 * Tests the keyboard service through its own listener calls. start builds an activity with a
 * focused EditText, hands its input connection to a new service, creates and starts the input
 * view, and draws it into a bitmap. press finds a key by code and sends press, key and release in
 * that order. Assertions read the EditText, static state in TeluguUtils and TeluguKeypad, and
 * settings written beforehand. Because that state is static, reset clears the language and popups
 * before each test, and settings must be written before start so the view picks them up.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.inputtools.TransliterationServer;

import java.io.File;
import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The input method driven as the system does: started on a real EditText's InputConnection, its keys pressed.
@RunWith(RobolectricTestRunner.class)
public class TeluguKeypadTest {
	TeluguKeypad keypad;
	EditText edit;
	Bitmap drawn;

	@Before
	public void reset() {
		// Language 0 and no popups, so each test starts on the Telugu letters with no popup left
		// over from an earlier test.
		TeluguUtils.CurrentLang = 0;
		TeluguUtils.popup = TeluguUtils.langListPopup = null;
		TeluguUtils.tt = null;
	}

	void start(int inputType) {
		// Giving the window focus lets the EditText take focus and hand out an input connection.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().windowFocusChanged(true).get();
		edit = new EditText(activity);
		edit.setInputType(inputType);
		activity.setContentView(edit);
		edit.requestFocus();
		EditorInfo info = new EditorInfo();
		// The service receives the EditText's connection through its input method interface, as
		// the system would, before the input view exists.
		keypad = Robolectric.setupService(TeluguKeypad.class);
		((InputMethodService.InputMethodImpl) keypad.onCreateInputMethodInterface())
				.startInput(edit.onCreateInputConnection(info), info);
		View view = keypad.onCreateInputView();
		keypad.setInputView(view);
		keypad.onStartInputView(info, false);
		// Width is exactly 320 and height is unspecified (0), so the keyboard picks its own height
		// and the bitmap shows the whole view as laid out.
		view.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		drawn = Bitmap.createBitmap(320, view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(drawn));
	}

	void start() {
		start(InputType.TYPE_CLASS_TEXT);
	}

	// presses the key of the shown keyboard with this code
	void press(int code) {
		// The last key with this primary code wins; a missing key fails the test with the code in
		// the message.
		Keyboard.Key found = null;
		for (Keyboard.Key key : keypad.keyboardView.getKeyboard().getKeys()) {
			if (key.codes[0] == code) {
				found = key;
			}
		}
		assertNotNull("no key " + code + " on this keyboard", found);
		keypad.onPress(code);
		keypad.onKey(code, found.codes);
		keypad.onRelease(code);
		// Idling runs anything the key posted, such as suggestion updates, before the next press.
		shadowOf(Looper.getMainLooper()).idle();
	}

	void type(String text) {
		for (char c : text.toCharArray()) {
			press(c);
		}
	}

	/**
	 * Polls up to 200 times at 25 ms like the sticker test's waitFor, but never asserts; the
	 * caller checks the outcome.
	 */
	void idleUntil(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 200 && !done.call(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	String text() {
		return edit.getText().toString();
	}

	/**
	 * Only Boolean and Integer values are handled; anything else fails the Integer cast.
	 */
	static void setting(String key, Object value) {
		SharedPreferences.Editor e = PreferenceManager
				.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
		if (value instanceof Boolean) {
			e.putBoolean(key, (Boolean) value);
		} else {
			e.putInt(key, (Integer) value);
		}
		e.commit();
	}

	@Test
	public void teluguKeysCommitTeluguText() {
		start();
		type("\u0C24\u0C46\u0C32\u0C41\u0C17\u0C41");
		// Code 32 is space, which commits the composed word followed by a space.
		press(32);
		assertEquals("\u0C24\u0C46\u0C32\u0C41\u0C17\u0C41 ", text());
	}

	@Test
	public void shiftDeleteSpaceAndEnterAct() {
		// With language change off and CurrentLang 1, letters commit as typed. The field is
		// multi-line so that enter inserts a newline.
		setting("chnagelangu", false);
		TeluguUtils.CurrentLang = 1;
		start(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
		press('h');
		// Codes -1, -5 and -4 are shift, delete and enter here: h, a shifted I, x deleted, a
		// space, then a newline, giving "hI \n".
		press(-1);
		assertTrue(TeluguKeypad.caps);
		press('I');
		assertFalse("shift lasts one letter", TeluguKeypad.caps);
		press('x');
		press(-5);
		press(32);
		press(-4);
		assertEquals("hI \n", text());
		// shift on the Telugu letters turns to the page of vowels
		TeluguUtils.CurrentLang = 0;
		keypad.setLetterKeyboard();
		press(-1);
		type("\u0C05");
		assertEquals("hI \n\u0C05", text());
	}

	@Test
	public void layoutKeysAndLanguageListSwitchKeyboards() {
		start();
		// Since press fails on a missing key, each layout code must lead to a page holding the
		// next key pressed. -97886 opens the language list; its row 1 is English, and choosing it
		// sets CurrentLang to 1 and closes the list.
		press(-6002);
		press(-1762);
		press(-1763);
		press(-2830);
		type("\u0C15");
		press(-97886);
		assertTrue(TeluguUtils.langListPopup.isShowing());
		ListView list = (ListView) TeluguUtils.langListPopup.getContentView().findViewById(R.id.keyboardLangList);
		View english = list.getAdapter().getView(1, null, list);
		assertEquals("English", ((TextView) english).getText().toString());
		english.performClick();
		assertEquals(1, TeluguUtils.CurrentLang);
		assertFalse(TeluguUtils.langListPopup.isShowing());
		type("q");
		press(-6003);
		type("1");
		press(-1762);
		type("~");
		press(-2831);
		type("w");
		assertEquals("\u0C15q1~w", text());
	}

	@Test
	public void suggestionTapCommitsTheWord() throws Exception {
		start();
		// The dictionary loads in the background, so typing waits until the word is listed; the
		// strip then holds exactly that one suggestion.
		idleUntil(() -> TeluguUtils.SuggestionWords.contains("\u0C28\u0C3E\u0C28\u0C4D\u0C28"));
		type("\u0C28\u0C3E");
		assertEquals(1, keypad.suggestionStrip.getChildCount());
		TextView word = (TextView) keypad.suggestionStrip.getChildAt(0);
		assertEquals("\u0C28\u0C3E\u0C28\u0C4D\u0C28", word.getText().toString());
		// Tapping commits the whole word plus a space and empties the strip.
		word.performClick();
		assertEquals("\u0C28\u0C3E\u0C28\u0C4D\u0C28 ", text());
		assertEquals(0, keypad.suggestionStrip.getChildCount());
	}

	@Test
	public void latinWordBecomesTeluguOnSpaceAndStaysLatinWithServerDown() throws Exception {
		TeluguUtils.CurrentLang = 1;
		start();
		// A local transliteration server listens on the port of the configured URL. Space sends
		// the Latin word, and the reply replaces it before the space.
		TransliterationServer server = new TransliterationServer(
				new URL(keypad.getString(R.string.transliterationUrl)).getPort());
		server.start();
		try {
			type("namaskaaram");
			press(32);
			idleUntil(() -> text().endsWith(" "));
		} finally {
			server.stop();
		}
		assertEquals("\u0C28\u0C2E\u0C38\u0C4D\u0C15\u0C3E\u0C30\u0C02 ", text());
		// With the server stopped, the word stays Latin but is still committed with its space.
		type("amma");
		press(32);
		idleUntil(() -> text().endsWith("a "));
		assertEquals("\u0C28\u0C2E\u0C38\u0C4D\u0C15\u0C3E\u0C30\u0C02 amma ", text());
	}

	@Test
	public void transliterationOffCommitsTheLatinWordAtOnce() {
		setting("chnagelangu", false);
		TeluguUtils.CurrentLang = 1;
		start();
		type("amma");
		press(32);
		assertEquals("amma ", text());
		// Turning transliteration off also clears the static checkLanguage flag, which selects the
		// English dictionary.
		assertFalse(TeluguKeypad.checkLanguage);
	}

	@Test
	public void deleteWithNothingComposedRemovesTheCharOrTheSelection() {
		start();
		edit.setText("abc");
		edit.setSelection(3);
		// With nothing composed, delete removes the character before the cursor, or only the
		// selected text when there is a selection.
		press(-5);
		assertEquals("ab", text());
		edit.setSelection(0, 1);
		press(-5);
		assertEquals("b", text());
	}

	@Test
	public void previewShowsOnlyWhenEnabledAndTheLanguageListOnlyForItsKey() {
		start();
		// onPress shows the preview with the key's character and onRelease hides it. Once
		// prevEnable is off, restarting the input view applies it, so a press shows neither a
		// preview nor the language list.
		keypad.onPress('\u0C15');
		assertTrue(TeluguUtils.popup.isShowing());
		assertEquals("\u0C15", TeluguUtils.tt.getText().toString());
		keypad.onRelease('\u0C15');
		assertFalse(TeluguUtils.popup.isShowing());
		setting("prevEnable", false);
		keypad.onStartInputView(new EditorInfo(), false);
		keypad.onPress('\u0C16');
		assertFalse(TeluguUtils.popup.isShowing());
		assertTrue(TeluguUtils.langListPopup == null || !TeluguUtils.langListPopup.isShowing());
	}

	@Test
	public void heightSuggestionCapsAndVibrateSettingsApply() {
		// Settings are written before start: height 300, vibration on, suggestion strip hidden,
		// auto caps on. The empty field starts shifted, a key vibrates for 40 ms, and after "."
		// caps stays off until the space starts a new sentence.
		setting("keyboardHeight", 300);
		setting("vibEnable", true);
		setting("suggestionEnable", false);
		setting("capsEnable", true);
		TeluguUtils.CurrentLang = 1;
		start();
		assertEquals(300, keypad.keyboardView.getKeyboard().getHeight());
		assertEquals(View.GONE, keypad.suggestionScroll.getVisibility());
		assertTrue("shifted at the start of a sentence", TeluguKeypad.caps);
		press('H');
		assertEquals(40, shadowOf((Vibrator) keypad.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		press('i');
		press('.');
		assertFalse(TeluguKeypad.caps);
		press(32);
		assertTrue(TeluguKeypad.caps);
		assertEquals("Hi. ", text());
	}

	@Test
	public void typingAfterTheCursorMovedStartsANewWordThere() {
		start();
		type("\u0C15\u0C16");
		edit.setSelection(0);
		// as the system reports the move to the input method
		keypad.onUpdateSelection(2, 2, 0, 0, 0, 2);
		type("\u0C17");
		assertEquals("\u0C17\u0C15\u0C16", text());
		assertEquals(1, edit.getSelectionStart());
	}

	// the keyboard as drawn: its keys let the chosen theme picture or cropped photo through
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void themePicturesAndPhotoShowThroughTheKeys() throws Exception {
		// Photo saving is off and the width is 320 before the crop. Passes 0 and 1 choose themes 2
		// and 5 (3 * i + 2); pass 2 crops the test picture.
		TeluguUtils.savephoto = false;
		// as the home screen sets it for the crop
		TeluguUtils.w = 320;
		// Each entry is the colour 4 px inside the first key, offset by the keyboard view's top.
		// The two themes must differ, and the cropped picture must show through as plain blue.
		int[] seen = new int[3];
		for (int i = 0; i < 3; i++) {
			if (i < 2) {
				SetupScreensTest.chooseTheme(3 * i + 2);
			} else {
				StartingActivity.mFileTemp = SetupScreensTest.picture(
						new File(keypad.getCacheDir(), "photo.png"), 100, 100, 0, true);
				Robolectric.buildActivity(PhotoCropActivity.class).setup().get().findViewById(R.id.btn_crop).performClick();
			}
			start();
			Keyboard.Key key = keypad.keyboardView.getKeyboard().getKeys().get(0);
			seen[i] = drawn.getPixel(key.x + 4, keypad.keyboardView.getTop() + key.y + 4);
		}
		assertTrue(seen[0] != seen[1]);
		assertEquals(Color.BLUE, seen[2]);
	}
}
