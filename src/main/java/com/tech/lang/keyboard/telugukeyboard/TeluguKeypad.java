/*
 * An input method service that types Telugu or English through six Keyboard layouts shown in a
 * TeluguKeyboardView. Letters and combining marks collect in composing, which is mirrored as the
 * editor's composing text and matched against TeluguUtils.SuggestionWords. Space, enter, any other
 * character or a suggestion tap commits the word. Settings are TeluguUtils statics, refreshed by
 * setStaticVariable on create and at each input view start.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.os.Vibrator;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

public class TeluguKeypad extends InputMethodService implements
		KeyboardView.OnKeyboardActionListener {

	// caps: the English letters are shifted; checkLanguage: the "chnagelangu" setting (type English, get Telugu)
	public static boolean caps = false;
	public static boolean checkLanguage = false;

	TeluguKeyboardView keyboardView;
	View suggestionScroll;
	LinearLayout suggestionStrip;
	/**
	 * Rebuilt by loadKeyboards at each input view start, so height settings apply. onKey tells the
	 * layouts apart by reference.
	 */
	Keyboard teluguKeyboard, teluguShiftKeyboard, englishKeyboard,
			englishShiftKeyboard, numberKeyboard, symbolKeyboard;
	/**
	 * Holds the letters typed since the last commit. Each change is copied into the editor's
	 * composing text.
	 */
	StringBuilder composing = new StringBuilder();

	@Override
	public void onCreate() {
		super.onCreate();
		TeluguUtils.setStaticVariable(this);
		// Remembered so that onStartInputView can spot a later change of the setting.
		checkLanguage = TeluguUtils.checkLanguage;
		new DictionaryLoadTask(this, TeluguUtils.CurrentLang).execute();
	}

	@Override
	public View onCreateInputView() {
		// inflated in this service's own context: the language popup's adapter reaches the keypad through it
		View v = getLayoutInflater().cloneInContext(this).inflate(R.layout.keyboard_input, null);
		keyboardView = (TeluguKeyboardView) v.findViewById(R.id.keyboard);
		suggestionScroll = v.findViewById(R.id.suggestionScroll);
		suggestionStrip = (LinearLayout) v.findViewById(R.id.suggestionStrip);
		keyboardView.setOnKeyboardActionListener(this);
		loadKeyboards();
		return v;
	}

	@Override
	public void onStartInput(EditorInfo attribute, boolean restarting) {
		super.onStartInput(attribute, restarting);
		composing.setLength(0);
	}

	// settings may have changed since the keyboard was last shown
	@Override
	public void onStartInputView(EditorInfo info, boolean restarting) {
		super.onStartInputView(info, restarting);
		TeluguUtils.setStaticVariable(this);
		// Reloads the dictionary only when the transliteration setting has flipped since the last
		// check.
		if (checkLanguage != TeluguUtils.checkLanguage) {
			checkLanguage = TeluguUtils.checkLanguage;
			new DictionaryLoadTask(this, TeluguUtils.CurrentLang).execute();
		}
		keyboardView.init();
		File image = new File(getFilesDir(), "keyboard_image.png");
		// This is the picture PhotoCropActivity saves; without it the view keeps its own
		// background.
		if (image.exists()) {
			keyboardView.setBackground(new BitmapDrawable(getResources(),
					BitmapFactory.decodeFile(image.getPath())));
		}
		loadKeyboards();
		updateSuggestions();
	}

	// the cursor left the word being typed: that word stays as it is and the next letter starts a new one
	@Override
	public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd,
			int candidatesStart, int candidatesEnd) {
		super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
		InputConnection ic = getCurrentInputConnection();
		// Example: composing abc occupies 10..13. A caret at 13 keeps the word, but a tap at 5 or
		// a selection of 8..13 ends it.
		if (composing.length() > 0 && ic != null && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
			composing.setLength(0);
			ic.finishComposingText();
			updateSuggestions();
		}
	}

	@Override
	public void onFinishInput() {
		super.onFinishInput();
		composing.setLength(0);
		// keyboardView is null if the input view was never created.
		if (keyboardView != null) {
			keyboardView.dismissLangPopup();
		}
	}

	// keyboards sized to the keyboard height set in the settings
	private Keyboard newKeyboard(int xml) {
		// The default is a third of the screen height, and -1 in either setting means unset. A
		// portrait screen 1920 pixels high with no setting gets 640; landscape with no setting
		// gets half the height.
		int height = getResources().getDisplayMetrics().heightPixels / 3;
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			height = TeluguUtils.DynamicKeyboardHeightLandScape != -1 ? TeluguUtils.DynamicKeyboardHeightLandScape
					: getResources().getDisplayMetrics().heightPixels / 2;
		} else if (TeluguUtils.DynamicKeyboardHeight != -1) {
			height = TeluguUtils.DynamicKeyboardHeight;
		}
		return new Keyboard(this, xml, 0,
				getResources().getDisplayMetrics().widthPixels, height);
	}

	private void loadKeyboards() {
		teluguKeyboard = newKeyboard(R.xml.telugu);
		teluguShiftKeyboard = newKeyboard(R.xml.telugu_shift);
		englishKeyboard = newKeyboard(R.xml.english);
		englishShiftKeyboard = newKeyboard(R.xml.english_shift);
		numberKeyboard = newKeyboard(R.xml.numbers);
		symbolKeyboard = newKeyboard(R.xml.symbols);
		setLetterKeyboard();
	}

	// the letters of TeluguUtils.CurrentLang (also called by the language popup)
	public void setLetterKeyboard() {
		// CurrentLang 0 shows Telugu, and any other value shows English.
		show(TeluguUtils.CurrentLang == 0 ? teluguKeyboard : englishKeyboard);
		autoCaps();
	}

	private void show(Keyboard keyboard) {
		// Only the English shift layout sets caps; the Telugu shift layout leaves it false.
		caps = keyboard == englishShiftKeyboard;
		keyboardView.setKeyboard(keyboard);
	}

	// the "capsEnable" setting: English letters start shifted at the start of a sentence
	private void autoCaps() {
		Keyboard current = keyboardView.getKeyboard();
		InputConnection ic = getCurrentInputConnection();
		// Applies only on an English layout with no word in progress. getCursorCapsMode is nonzero
		// where a sentence starts, for example right after a full stop and a space, which gives
		// the shifted layout.
		if (TeluguUtils.isCapsOn && ic != null && composing.length() == 0
				&& (current == englishKeyboard || current == englishShiftKeyboard)) {
			show(ic.getCursorCapsMode(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES) != 0 ? englishShiftKeyboard
					: englishKeyboard);
		}
	}

	private void commitTyped(InputConnection ic) {
		if (composing.length() > 0) {
			ic.commitText(composing, 1);
			composing.setLength(0);
		}
	}

	@Override
	public void onKey(int primaryCode, int[] keyCodes) {
		InputConnection ic = getCurrentInputConnection();
		// Without an editor connection the key is dropped and the suggestions are not refreshed.
		if (ic == null) {
			return;
		}
		Keyboard current = keyboardView.getKeyboard();
		switch (primaryCode) {
		case -1:
			// Shift toggles within the current script. From the number or symbol layout it falls
			// to the else branch and shows the plain English layout.
			if (current == teluguKeyboard || current == teluguShiftKeyboard) {
				show(current == teluguKeyboard ? teluguShiftKeyboard : teluguKeyboard);
			} else {
				show(current == englishKeyboard ? englishShiftKeyboard : englishKeyboard);
			}
			break;
		case -5:
			// Delete shrinks the word in progress first. Otherwise it removes one character before
			// the cursor, or replaces a selection with nothing.
			if (composing.length() > 0) {
				composing.setLength(composing.length() - 1);
				ic.setComposingText(composing, 1);
			} else if (TextUtils.isEmpty(ic.getSelectedText(0))) {
				ic.deleteSurroundingText(1, 0);
			} else {
				ic.commitText("", 1);
			}
			break;
		case 32:
			if (checkLanguage && TeluguUtils.CurrentLang == 1 && composing.length() > 0) {
				// getLanguageWord commits the Telugu word (or the typed one) in place of the composing text
				new getLanguageWord(this, composing.toString(), ic).execute();
				// Cleared at once, so letters typed before the task finishes start a new word.
				composing.setLength(0);
			} else {
				commitTyped(ic);
				ic.commitText(" ", 1);
			}
			autoCaps();
			break;
		case -4:
			commitTyped(ic);
			sendKeyChar('\n');
			autoCaps();
			break;
		// Each of these codes opens the number layout; -1762 opens the symbols, and -2830 or -2831
		// the letters of the current language.
		case -6002:
		case -6003:
		case -1763:
			show(numberKeyboard);
			break;
		case -1762:
			show(symbolKeyboard);
			break;
		case -2830:
		case -2831:
			setLetterKeyboard();
			break;
		case -97886:
			// the language list opens on press (TeluguKeyboardView.onPressKey)
			break;
		default:
			// Letters and combining marks join the word, so a Telugu consonant and its vowel sign
			// stay in one composing word. Digits, punctuation and other characters commit the word
			// and then themselves.
			char c = (char) primaryCode;
			int type = Character.getType(c);
			if (Character.isLetter(c) || type == Character.NON_SPACING_MARK
					|| type == Character.COMBINING_SPACING_MARK) {
				composing.append(c);
				ic.setComposingText(composing, 1);
			} else {
				commitTyped(ic);
				ic.commitText(String.valueOf(c), 1);
			}
			// English shift lasts for one key, then drops back to lower case.
			if (current == englishShiftKeyboard) {
				show(englishKeyboard);
			}
		}
		updateSuggestions();
	}

	// words of TeluguUtils.SuggestionWords that start with the word being typed; a tap commits one
	private void updateSuggestions() {
		suggestionScroll.setVisibility(TeluguUtils.isSuggestionView ? View.VISIBLE : View.GONE);
		suggestionStrip.removeAllViews();
		if (!TeluguUtils.isSuggestionView || composing.length() == 0) {
			return;
		}
		// Case-insensitive prefix match in list order, at most ten entries. Typed Na offers both
		// nanna and Naa.
		String typed = composing.toString().toLowerCase();
		for (int i = 0; i < TeluguUtils.SuggestionWords.size()
				&& suggestionStrip.getChildCount() < 10; i++) {
			final String word = TeluguUtils.SuggestionWords.get(i);
			if (word.toLowerCase().startsWith(typed)) {
				TextView tv = new TextView(this);
				tv.setText(word);
				tv.setTextSize(TeluguUtils.suggestiontextsize);
				tv.setTextColor(Color.WHITE);
				tv.setGravity(Gravity.CENTER_VERTICAL);
				tv.setPadding(24, 0, 24, 0);
				tv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// commitText replaces the composing text with the chosen word and a space.
						getCurrentInputConnection().commitText(word + " ", 1);
						composing.setLength(0);
						updateSuggestions();
					}
				});
				suggestionStrip.addView(tv, new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
		}
	}

	@Override
	public void onPress(int primaryCode) {
		if (TeluguUtils.isSoundOn) {
			((AudioManager) getSystemService(AUDIO_SERVICE)).playSoundEffect(
					AudioManager.FX_KEYPRESS_STANDARD, TeluguUtils.mFxVolume);
		}
		if (TeluguUtils.isVibrateOn) {
			((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(40);
		}
		keyboardView.onPressKey(primaryCode);
	}

	@Override
	public void onRelease(int primaryCode) {
		// Any key preview shown on press is closed when the key is released.
		keyboardView.dismissPreviewPopup();
	}

	/**
	 * Text keys and swipes are ignored.
	 */
	@Override
	public void onText(CharSequence text) {
	}

	@Override
	public void swipeLeft() {
	}

	@Override
	public void swipeRight() {
	}

	@Override
	public void swipeDown() {
	}

	@Override
	public void swipeUp() {
	}
}
