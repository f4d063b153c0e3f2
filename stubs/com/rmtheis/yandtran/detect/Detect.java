// Stand-in for yandtran (com.rmtheis.yandtran.detect.Detect): the Yandex service can't be reached here, so the
// language is told by the script: more Telugu letters than Latin ones means Telugu, else English.
package com.rmtheis.yandtran.detect;

import com.rmtheis.yandtran.language.Language;

public class Detect {
	public static Language execute(String text) {
		int telugu = 0, latin = 0;
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c >= '\u0C00' && c <= '\u0C7F')
				telugu++;
			else if (c < 128 && Character.isLetter(c))
				latin++;
		}
		return telugu > latin ? Language.TELUGU : Language.ENGLISH;
	}
}
