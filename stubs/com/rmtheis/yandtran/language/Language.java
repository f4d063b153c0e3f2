// Stand-in for yandtran (com.rmtheis.yandtran.language.Language, the Yandex Translate client): the languages this
// app translates between; toString() is the language code.
package com.rmtheis.yandtran.language;

public enum Language {
	ENGLISH("en"), TELUGU("te");

	private final String code;

	Language(String code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return code;
	}
}
