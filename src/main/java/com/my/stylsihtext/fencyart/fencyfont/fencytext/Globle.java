/*
 * Holds the static data for a fancy-text screen and the helpers that send its output to the
 * clipboard or another app. font, nameStyle and decorative are parallel arrays indexed by style
 * number. nameStyle is built when the class loads, by letters, which cuts each styled alphabet
 * into 26 per-letter strings. myArray stays null until getASCCII fills it, while the themed art
 * arrays are plain constants. setClipboard copies text. shareText and shareToWhatsApp both build
 * the same plain-text send intent through sendIntent, and the second pins it to a single package.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

public class Globle {

	// the fancy text styles: one name a row of nameStyle, decorative and myArray
	public static String[] font = { "Bold", "Italic", "Bold Italic", "Script", "Fraktur", "Double Struck", "Sans Bold", "Monospace", "Circled", "Fullwidth", "Small Caps", "Parenthesized" };

	// styled alphabets, each row the 26 letters a..z
	public static String[][] nameStyle = letters(new String[] {
			"\uD835\uDC1A\uD835\uDC1B\uD835\uDC1C\uD835\uDC1D\uD835\uDC1E\uD835\uDC1F\uD835\uDC20\uD835\uDC21\uD835\uDC22\uD835\uDC23\uD835\uDC24\uD835\uDC25\uD835\uDC26\uD835\uDC27\uD835\uDC28\uD835\uDC29\uD835\uDC2A\uD835\uDC2B\uD835\uDC2C\uD835\uDC2D\uD835\uDC2E\uD835\uDC2F\uD835\uDC30\uD835\uDC31\uD835\uDC32\uD835\uDC33", // Bold
			"\uD835\uDC4E\uD835\uDC4F\uD835\uDC50\uD835\uDC51\uD835\uDC52\uD835\uDC53\uD835\uDC54\u210E\uD835\uDC56\uD835\uDC57\uD835\uDC58\uD835\uDC59\uD835\uDC5A\uD835\uDC5B\uD835\uDC5C\uD835\uDC5D\uD835\uDC5E\uD835\uDC5F\uD835\uDC60\uD835\uDC61\uD835\uDC62\uD835\uDC63\uD835\uDC64\uD835\uDC65\uD835\uDC66\uD835\uDC67", // Italic
			"\uD835\uDC82\uD835\uDC83\uD835\uDC84\uD835\uDC85\uD835\uDC86\uD835\uDC87\uD835\uDC88\uD835\uDC89\uD835\uDC8A\uD835\uDC8B\uD835\uDC8C\uD835\uDC8D\uD835\uDC8E\uD835\uDC8F\uD835\uDC90\uD835\uDC91\uD835\uDC92\uD835\uDC93\uD835\uDC94\uD835\uDC95\uD835\uDC96\uD835\uDC97\uD835\uDC98\uD835\uDC99\uD835\uDC9A\uD835\uDC9B", // Bold Italic
			"\uD835\uDCB6\uD835\uDCB7\uD835\uDCB8\uD835\uDCB9\u212F\uD835\uDCBB\u210A\uD835\uDCBD\uD835\uDCBE\uD835\uDCBF\uD835\uDCC0\uD835\uDCC1\uD835\uDCC2\uD835\uDCC3\u2134\uD835\uDCC5\uD835\uDCC6\uD835\uDCC7\uD835\uDCC8\uD835\uDCC9\uD835\uDCCA\uD835\uDCCB\uD835\uDCCC\uD835\uDCCD\uD835\uDCCE\uD835\uDCCF", // Script
			"\uD835\uDD1E\uD835\uDD1F\uD835\uDD20\uD835\uDD21\uD835\uDD22\uD835\uDD23\uD835\uDD24\uD835\uDD25\uD835\uDD26\uD835\uDD27\uD835\uDD28\uD835\uDD29\uD835\uDD2A\uD835\uDD2B\uD835\uDD2C\uD835\uDD2D\uD835\uDD2E\uD835\uDD2F\uD835\uDD30\uD835\uDD31\uD835\uDD32\uD835\uDD33\uD835\uDD34\uD835\uDD35\uD835\uDD36\uD835\uDD37", // Fraktur
			"\uD835\uDD52\uD835\uDD53\uD835\uDD54\uD835\uDD55\uD835\uDD56\uD835\uDD57\uD835\uDD58\uD835\uDD59\uD835\uDD5A\uD835\uDD5B\uD835\uDD5C\uD835\uDD5D\uD835\uDD5E\uD835\uDD5F\uD835\uDD60\uD835\uDD61\uD835\uDD62\uD835\uDD63\uD835\uDD64\uD835\uDD65\uD835\uDD66\uD835\uDD67\uD835\uDD68\uD835\uDD69\uD835\uDD6A\uD835\uDD6B", // Double Struck
			"\uD835\uDDEE\uD835\uDDEF\uD835\uDDF0\uD835\uDDF1\uD835\uDDF2\uD835\uDDF3\uD835\uDDF4\uD835\uDDF5\uD835\uDDF6\uD835\uDDF7\uD835\uDDF8\uD835\uDDF9\uD835\uDDFA\uD835\uDDFB\uD835\uDDFC\uD835\uDDFD\uD835\uDDFE\uD835\uDDFF\uD835\uDE00\uD835\uDE01\uD835\uDE02\uD835\uDE03\uD835\uDE04\uD835\uDE05\uD835\uDE06\uD835\uDE07", // Sans Bold
			"\uD835\uDE8A\uD835\uDE8B\uD835\uDE8C\uD835\uDE8D\uD835\uDE8E\uD835\uDE8F\uD835\uDE90\uD835\uDE91\uD835\uDE92\uD835\uDE93\uD835\uDE94\uD835\uDE95\uD835\uDE96\uD835\uDE97\uD835\uDE98\uD835\uDE99\uD835\uDE9A\uD835\uDE9B\uD835\uDE9C\uD835\uDE9D\uD835\uDE9E\uD835\uDE9F\uD835\uDEA0\uD835\uDEA1\uD835\uDEA2\uD835\uDEA3", // Monospace
			"\u24D0\u24D1\u24D2\u24D3\u24D4\u24D5\u24D6\u24D7\u24D8\u24D9\u24DA\u24DB\u24DC\u24DD\u24DE\u24DF\u24E0\u24E1\u24E2\u24E3\u24E4\u24E5\u24E6\u24E7\u24E8\u24E9", // Circled
			"\uFF41\uFF42\uFF43\uFF44\uFF45\uFF46\uFF47\uFF48\uFF49\uFF4A\uFF4B\uFF4C\uFF4D\uFF4E\uFF4F\uFF50\uFF51\uFF52\uFF53\uFF54\uFF55\uFF56\uFF57\uFF58\uFF59\uFF5A", // Fullwidth
			"\u1D00\u0299\u1D04\u1D05\u1D07\uA730\u0262\u029C\u026A\u1D0A\u1D0B\u029F\u1D0D\u0274\u1D0F\u1D18\u01EB\u0280\uA731\u1D1B\u1D1C\u1D20\u1D21x\u028F\u1D22", // Small Caps
			"\u249C\u249D\u249E\u249F\u24A0\u24A1\u24A2\u24A3\u24A4\u24A5\u24A6\u24A7\u24A8\u24A9\u24AA\u24AB\u24AC\u24AD\u24AE\u24AF\u24B0\u24B1\u24B2\u24B3\u24B4\u24B5", // Parenthesized
	});

	// "abc" stands for the typed text
	public static String[] decorative = {
			"\u2605\u5F61 abc \u5F61\u2605",
			"\u2665 abc \u2665",
			"\u2022\u00B4\u00AF`\u2022. abc .\u2022\u00B4\u00AF`\u2022",
			"\u2730 abc \u2730",
			"\u300E abc \u300F",
			"\u3010 abc \u3011",
			"\u2591\u2592\u2593 abc \u2593\u2592\u2591",
			"(\u3063\u25D4\u25E1\u25D4)\u3063 \u2665 abc \u2665",
			"\u2620 abc \u2620",
			"\u00A4\u00B8\u00B8.\u2022\u00B4\u00AF`\u2022\u00B8\u00B8.\u2022..>> abc <<..\u2022.\u00B8\u00B8\u2022\u00B4\u00AF`\u2022.\u00B8\u00B8\u00A4",
			"-=[ abc ]=-",
			"\u2663 abc \u2663",
	};

	// ASCII art shown under the typed text, filled by getASCCII
	public static String[] myArray;

	/**
	 * Multi-line art separates its lines with \n, and each escaped backslash prints as one
	 * backslash.
	 */
	public static String[] Nature_art = {
			"  \\ | /\n-- O --\n  / | \\",
			"   ^\n  ^^^\n ^^^^^\n^^^^^^^\n   |",
			"~~~ ><> ~~~ <>< ~~~",
			"    /\\\n /\\/  \\/\\\n/        \\",
			"\u2601 \u2600 \u2601",
			"\u263E \u22C6 \u2605 \u22C6",
			"\uD83C\uDF33\uD83C\uDF32\uD83C\uDF34\uD83C\uDF35",
	};

	public static String[] Mood_art = {
			":-)",
			":-(",
			";-)",
			":-D",
			"-_-",
			"^_^",
			"o_O",
			"T_T",
	};

	public static String[] Fun_art = {
			"\\o/",
			"<('.')>",
			"(>'-')> <('-'<)",
			"d(^_^)b",
			"~(^-^)~",
			"8-)",
	};

	public static String[] Food_art = {
			"  ( (\n   ) )\n c[___]",
			"  _\n (_)\n \\ /\n  V",
			" .-\"\"\"-.\n/_______\\\n(=======)\n\\_______/",
			"\uD83C\uDF55\uD83C\uDF54\uD83C\uDF5F",
	};

	public static String[] Celebration_art = {
			"\\(^o^)/ Yay!",
			"   i i i\n __|_|_|__\n|~~~~~~~~~|\n|_________|",
			"o o o\n| | |\n \\|/",
			"  .  *  .\n * \\|/ *\n-- * --\n * /|\\ *",
			"\uD83C\uDF89 Party! \uD83C\uDF89",
			"\uD83C\uDF88\uD83C\uDF82\uD83C\uDF81",
	};

	public static String[] Easter_art = {
			"(\\_/)\n(='.'=)\n(\")_(\")",
			"  .-.\n /   \\\n|     |\n \\___/",
			"  __\n<(o )___\n ( ._> /\n  `---'",
			"\uD83D\uDC30 Happy Easter \uD83D\uDC23",
			"\uD83E\uDD5A\uD83C\uDF37\uD83D\uDC25",
	};

	/**
	 * Each call assigns a new 12-entry array, one per style in font. Until the first call myArray
	 * is null, so it must be run before myArray is read.
	 */
	public static void getASCCII(Context context) {
		myArray = new String[] {
				" /\\_/\\\n( o.o )\n > ^ <",
				"@}-;-'---",
				"<:3 )~~~",
				"(^_^)/\\(^_^)",
				"  .-.\n (o o)\n | O |\n  '-'",
				"  _\n_(_)_\n (_)\n  |",
				" ,_,\n(O,O)\n(   )\n-\"-\"-",
				" .:::.   .:::.\n:::::::.:::::::\n ':::::::::::'\n   ':::::::'\n     ':'",
				"   /\\\n  /  \\\n /____\\\n |  []|\n |____|",
				"^(*(oo)*)^",
				" [o_o]\n /|_|\\\n  / \\",
				"(-_-) zzZ",
		};
	}

	/**
	 * Splits each row by code points rather than by chars, because a letter outside the Basic
	 * Multilingual Plane takes two UTF-16 chars (a surrogate pair). k is the char offset where the
	 * next letter starts, and charCount gives 1 or 2. Example: if a row starts with one pair and
	 * then one single char, letter 0 is substring(0, 2), k becomes 2, and letter 1 is substring(2,
	 * 3). Every row needs at least 26 code points, or codePointAt throws
	 * StringIndexOutOfBoundsException. Anything after the 26th code point is ignored.
	 */
	private static String[][] letters(String[] rows) {
		String[][] table = new String[rows.length][26];
		for (int r = 0; r < rows.length; r++)
			for (int i = 0, k = 0; i < 26; i++) {
				int n = Character.charCount(rows[r].codePointAt(k));
				// Arguments are evaluated left to right, so substring gets the old k as its start
				// and k += n as its end, which also leaves k at the next letter.
				table[r][i] = rows[r].substring(k, k += n);
			}
		return table;
	}

	/**
	 * Replaces the current primary clip with a plain-text clip labelled "text".
	 */
	public static void setClipboard(Context context, String text) {
		ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
	}

	/**
	 * Aims the send intent at one package. If nothing there handles it, startActivity throws
	 * ActivityNotFoundException and a short toast is shown instead.
	 */
	public static void shareToWhatsApp(Context context, String text) {
		Intent intent = sendIntent(text);
		intent.setPackage("com.whatsapp");
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "WhatsApp is not installed", Toast.LENGTH_SHORT).show();
		}
	}

	public static void shareText(Context context, String text) {
		// The chooser lets the user pick the receiving app on every share.
		context.startActivity(Intent.createChooser(sendIntent(text), "Share via"));
	}

	/**
	 * Each call makes a new intent, so the setPackage in shareToWhatsApp never reaches shareText.
	 * The MIME type text/plain and EXTRA_TEXT carry the text.
	 */
	private static Intent sendIntent(String text) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, text);
		return intent;
	}
}
