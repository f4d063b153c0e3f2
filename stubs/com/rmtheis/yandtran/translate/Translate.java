// Stand-in for yandtran (com.rmtheis.yandtran.translate.Translate): the Yandex service can't be reached here, so
// text is translated word by word, both ways, from the English-Telugu word list words.txt beside this file
// (read from the classpath, or from the stubs folder when run from the project root); unknown words stay as they are.
package com.rmtheis.yandtran.translate;

import com.rmtheis.yandtran.language.Language;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Translate {
	private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{M}]+");
	private static Map<String, String> toTelugu, toEnglish;

	// the service key: not needed by the word list
	public static void setKey(String key) {
	}

	public static String execute(String text, Language from, Language to) throws IOException {
		if (from == to)
			return text;
		Map<String, String> words = englishToTelugu();
		if (from == Language.TELUGU)
			words = toEnglish;
		Matcher m = WORD.matcher(text);
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			String word = words.get(m.group().toLowerCase(Locale.ROOT));
			m.appendReplacement(sb, Matcher.quoteReplacement(word != null ? word : m.group()));
		}
		return m.appendTail(sb).toString();
	}

	private static synchronized Map<String, String> englishToTelugu() throws IOException {
		if (toTelugu != null)
			return toTelugu;
		InputStream in = Translate.class.getResourceAsStream("words.txt");
		if (in == null)
			in = new FileInputStream("stubs/com/rmtheis/yandtran/translate/words.txt");
		Map<String, String> en = new HashMap<String, String>(), te = new HashMap<String, String>();
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				int eq = line.indexOf('=');
				if (eq <= 0)
					continue;
				String english = line.substring(0, eq).trim(), telugu = line.substring(eq + 1).trim();
				en.put(english, telugu);
				if (!te.containsKey(telugu))
					te.put(telugu, english);
			}
		} finally {
			reader.close();
		}
		toEnglish = te;
		return toTelugu = en;
	}
}
