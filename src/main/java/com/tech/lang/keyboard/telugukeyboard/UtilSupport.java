package com.tech.lang.keyboard.telugukeyboard;

import android.content.Context;
import android.graphics.Paint;

public class UtilSupport {
	// last word the transliteration service gave back
	public static String dictionaryword = "";

	// whether the device font can draw every letter of the sample
	public static boolean isSupported(Context context, String text) {
		Paint paint = new Paint();
		for (int i = 0; i < text.length(); i++) {
			if (!paint.hasGlyph(text.substring(i, i + 1))) {
				return false;
			}
		}
		return true;
	}
}
