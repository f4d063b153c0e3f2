/*
 * Rewrites each typed key into mapped characters using four lookup tables filled by MapCharacter:
 * single keys and digits, delimiters, two-key combinations, and matra keys. onTextChanged takes
 * the text and edit position and picks the key at start. It then tries a two-key combination, then
 * a matra, then the key alone, each resolved through changeString. changeString keeps three
 * buffers of recent keys, which choose between single and matra forms and are cleared on
 * delimiters and deletions. replaceString splices the result between the text left and right of
 * the key and stores it in modifiedString, which later calls may return again.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.text.Editable;
import android.util.Log;

import java.util.HashMap;

public class GujaratiEditBoxSupport {

	/**
	 * The maps are static, so each construction replaces the tables shared by every instance
	 * before refilling them.
	 */
	public GujaratiEditBoxSupport() {
		this.singleChar = new HashMap<String, String>();
		this.delimtrChar = new HashMap<String, String>();
		this.doubleChar = new HashMap<String, String>();
		this.matraChar = new HashMap<String, String>();
		MapCharacter();

	}

	private static HashMap<String, String> singleChar, delimtrChar, doubleChar,
			matraChar;

	/**
	 * doubleSB holds the last two-key combination matched, matraSB the last key taken as a matra,
	 * and singleSB the keys appended since the last reset.
	 */
	private StringBuilder doubleSB = new StringBuilder();
	private StringBuilder matraSB = new StringBuilder();
	private String modifiedString = "";
	/**
	 * Length of the text up to the end of the last replacement, set by replaceString.
	 */
	private int selectionLength = 0;
	private static final String TAG = "GujaratiEditBoxSupport";
	private StringBuilder singleSB = new StringBuilder();

	public void MapCharacter() {

		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("", "");
		singleChar.put("1", "");
		singleChar.put("2", "");
		singleChar.put("3", "");
		singleChar.put("4", "");
		singleChar.put("5", "");
		singleChar.put("6", "");
		singleChar.put("7", "");
		singleChar.put("8", "");
		singleChar.put("9", "");
		singleChar.put("0", "");
		
		delimtrChar.put(" ", " ");
		delimtrChar.put("!", "!");
		delimtrChar.put("@", "@");
		delimtrChar.put("#", "#");
		delimtrChar.put("$", "$");
		delimtrChar.put("%", "%");
		delimtrChar.put("^", "?");
		delimtrChar.put("&", "");
		delimtrChar.put("(", "(");
		delimtrChar.put(")", ")");
		delimtrChar.put("~", "~");
		delimtrChar.put("`", "`");
		delimtrChar.put("_", "_");
		delimtrChar.put("=", "=");
		delimtrChar.put("{", "{");
		delimtrChar.put("}", "}");
		delimtrChar.put("|", "");
		delimtrChar.put(":", "");
		delimtrChar.put("\"", "\"");
		delimtrChar.put("<", "<");
		delimtrChar.put(">", ">");
		delimtrChar.put("?", "?");
		delimtrChar.put("+", "+");
		delimtrChar.put("-", "-");
		delimtrChar.put("[", "[");
		delimtrChar.put("]", "]");
		delimtrChar.put("\\", "\\");
		delimtrChar.put(";", ";");
		delimtrChar.put("'", "'");
		delimtrChar.put(",", ",");
		delimtrChar.put(".", ".");
		delimtrChar.put("/", "/");
		

		doubleChar.put("aa", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("ee", "");
		doubleChar.put("oo", "");
		doubleChar.put("", "");
		doubleChar.put("", "?");
		doubleChar.put("+~", "??");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("||", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");
		doubleChar.put("", "");

		
		
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("aa", "");
		matraChar.put("oo", "");
		matraChar.put("ee", "");
		matraChar.put("*", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
		matraChar.put("", "");
	}

	/**
	 * Returns the mapped form of typed and updates the buffers to match, possibly returning null
	 * when singleChar has no entry for the key.
	 */
	public String changeString(String typed) {

		String delimiter = delimtrChar.get(typed);

		// A delimiter ends any pending combination, so all buffers are cleared before its mapping
		// is returned; a delimiter whose mapped value is empty falls through and is handled like
		// any other key.
		if ((delimiter != null) && (!delimiter.equals(""))) {
			singleSB.delete(0, singleSB.length());
			doubleSB.delete(0, doubleSB.length());
			matraSB.delete(0, matraSB.length());
			return delimiter;
		}
		singleSB.append(typed);

		// A key absent from matraChar restarts singleSB with just itself, so the next key can form
		// a two-key combination with it in onTextChanged.
		if (matraChar.get(typed) == null) {
			singleSB.delete(0, singleSB.length());
			singleSB.append(typed);
			matraSB.delete(0, matraSB.length());
			return singleChar.get(typed);
		}
		// A matra key following another key takes its matra form: for example, "*" typed after one
		// letter makes singleSB two long; a two-key input such as "aa" always reaches this branch.
		if (singleSB.length() >= 2) {
			singleSB.delete(0, singleSB.length());
			doubleSB.delete(0, doubleSB.length());
			return matraChar.get(typed);
		}

		// A single matra key with singleSB empty gets its singleChar form, and matraSB is cleared.
		matraSB.delete(0, matraSB.length());

		return singleChar.get(typed);

	}

	public void afterTextChanged(Editable s) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	String convertedText;
	String mix = "";
	String mix1 = "";
	String mix3 = "";

	/**
	 * Collects s across calls and is reset once it grows past two characters.
	 */
	String lastChar = "";

	/**
	 * Returns the whole text with the key at start rewritten, an empty string when nothing is to
	 * be replaced, or the previous modifiedString on deletions, blank text or any exception.
	 */
	public String onTextChanged(String s, int start, int before, int count) {

		try {

			
			lastChar = lastChar + s;
			
			// once more than two characters were typed, prefix the first one unless it repeats, then count afresh
			if (lastChar.length() > 2) {

				// Example: calls with s "k", "m", "x" grow lastChar to "k", "km", then "kmx"; its
				// first character "k" differs from "x", so convertedText becomes "kx" and lastChar
				// restarts empty.
				if(s.equals(lastChar.substring(0, 1)))
				{
					convertedText=s;
				}
				else
				{
					convertedText= lastChar.substring(0, 1)+s;
				}
				lastChar = "";
				
				
				
			} else {

				convertedText= s;

			}

			// Equal before and count, including a 0/0 call, means no net insertion, so an empty
			// result is returned and no buffer changes.
			if (before == count) {

				return "";
			}
			// A one-character deletion clears every buffer so the next key cannot combine with a
			// deleted one, and the previous conversion is returned unchanged.
			if (before == 1 && count == 0) {
				singleSB.delete(0, singleSB.length());
				doubleSB.delete(0, doubleSB.length());
				matraSB.delete(0, matraSB.length());
				return modifiedString;

			}
			if ((before - count == 1) || (convertedText.trim().length() <= 0)) {
				return modifiedString;
			}

			Log.d(TAG, "-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-");
			Log.d(TAG, "start=" + start + " before=" + before + " count=" + count);
			String leftString;
			// start may lie past the end of convertedText, for example after the prefixing above;
			// these substrings then fall back to empty, while the typedChar extraction below
			// throws into the outer catch, which returns modifiedString.
			try {
				leftString = convertedText.substring(0, start);
			} catch (Exception ex) {
				leftString = "";
			}
			String rightString;
			try {
				rightString = convertedText.substring(start + 1,
						convertedText.length());
			} catch (Exception ex) {
				rightString = "";
			}
			String typedChar = convertedText.substring(start, start + 1);
			// With a character before the key, three matches are tried in order: singleSB plus the
			// key in doubleChar, then matraSB plus the key in matraChar, then the key alone.
			if (start >= 1) {
				String mix = singleSB.toString() + typedChar;
				String mix1 = matraSB.toString() + typedChar;
				if (doubleChar.get(mix) != null) {

					doubleSB.delete(0, doubleSB.length());
					doubleSB.append(singleSB.toString()).append(typedChar);
					mix = doubleSB.toString();
					String str = doubleChar.get(mix);

					// The combination replaces the one converted character left of the key, so one
					// character is cut from leftString; an empty leftString throws here and the
					// outer catch returns modifiedString.
					leftString = leftString.substring(0, leftString.length() - 1);

					replaceString(leftString, mix, str, rightString);
					singleSB.append(typedChar);
					return modifiedString;

				} else if (matraChar.get(mix1) != null) {
					// matraSB is set before changeString runs because changeString may clear it
					// again, and whether the key stays there decides if the next key can extend
					// this matra.
					matraSB.delete(0, matraSB.length());
					matraSB.append(typedChar);

					String str = changeString(mix1);

					try {
						// Cuts mix1.length() - 1 characters: none for a one-key matra like "*",
						// and one when the previous matra key in matraSB combines with this key.
						leftString = leftString.substring(0, leftString.length()
								- (mix1.length() - 1));
						return replaceString(leftString, mix1, str, rightString);
					} catch (Exception ex) {
						ex.printStackTrace();
						return "";
					}

				} else {

					String str = changeString(typedChar);

					// An unmapped key clears singleSB, so the returned string is empty.
					if (str == null) {
						singleSB.delete(0, singleSB.length());
						return "" + singleSB;
					}
					// A key that maps to itself returns an empty string, meaning nothing to
					// replace.
					if (!typedChar.equals(str)) {

						return replaceString(leftString, typedChar, str, rightString);
					}
					return "";
				}

			} else {

				// At start 0 no combination is possible, and the result falls through to return
				// modifiedString, which holds new text only if replaceString ran.
				String str = changeString(typedChar);

				if (str == null) {
					singleSB.delete(0, singleSB.length());
				} else if (!typedChar.equals(str)) {

					replaceString(leftString, typedChar, str, rightString);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return modifiedString;

	}

	/**
	 * Splices w between part1 and part3 and records its end position; for example "ab", w "X" and
	 * "cd" give "abXcd" with selectionLength 3.
	 */
	public String replaceString(String part1, String part2, String w,
			String part3) {

		modifiedString = part1 + w + part3;
		selectionLength = part1.length() + w.length();

		Log.d(TAG, "Conversion is: " + modifiedString);

		return modifiedString;
	}

}
