// Stand-in for Google Input Tools' transliteration service (https://www.google.com/inputtools/request), which can't be
// reached here. Answers the request getLanguageWord sends, "text=<latin word>&ime=transliteration_en_te" (POST body or
// query), as that service did: ["SUCCESS",[["<word>",["<telugu>"]]]], transliterating the Latin letters to Telugu by rule
// (RTS style: a consonant takes the sign of the vowel after it, a virama joins consonants and ends a word, a final "m"
// is the anusvara; capitals mark long vowels and retroflex consonants, except at the start of the word). Loopback only.
// Run alone: java -cp target/classes com.google.inputtools.TransliterationServer [port]
package com.google.inputtools;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class TransliterationServer implements HttpHandler {
	private static final String VIRAMA = "\u0C4D";
	// latin, vowel letter, vowel sign (longer spellings before their prefixes)
	private static final String[][] VOWELS = { { "aa", "\u0C06", "\u0C3E" }, { "ai", "\u0C10", "\u0C48" },
			{ "au", "\u0C14", "\u0C4C" }, { "a", "\u0C05", "" }, { "A", "\u0C06", "\u0C3E" }, { "ee", "\u0C08", "\u0C40" },
			{ "ii", "\u0C08", "\u0C40" }, { "i", "\u0C07", "\u0C3F" }, { "I", "\u0C08", "\u0C40" },
			{ "oo", "\u0C0A", "\u0C42" }, { "uu", "\u0C0A", "\u0C42" }, { "u", "\u0C09", "\u0C41" },
			{ "U", "\u0C0A", "\u0C42" }, { "e", "\u0C0E", "\u0C46" }, { "E", "\u0C0F", "\u0C47" },
			{ "o", "\u0C12", "\u0C4A" }, { "O", "\u0C13", "\u0C4B" } };
	private static final String[][] CONSONANTS = { { "kh", "\u0C16" }, { "k", "\u0C15" }, { "gh", "\u0C18" },
			{ "g", "\u0C17" }, { "chh", "\u0C1B" }, { "ch", "\u0C1A" }, { "c", "\u0C1A" }, { "jh", "\u0C1D" },
			{ "j", "\u0C1C" }, { "Th", "\u0C20" }, { "T", "\u0C1F" }, { "Dh", "\u0C22" }, { "D", "\u0C21" },
			{ "N", "\u0C23" }, { "th", "\u0C25" }, { "t", "\u0C24" }, { "dh", "\u0C27" }, { "d", "\u0C26" },
			{ "n", "\u0C28" }, { "ph", "\u0C2B" }, { "f", "\u0C2B" }, { "p", "\u0C2A" }, { "bh", "\u0C2D" },
			{ "b", "\u0C2C" }, { "m", "\u0C2E" }, { "y", "\u0C2F" }, { "r", "\u0C30" }, { "L", "\u0C33" },
			{ "l", "\u0C32" }, { "v", "\u0C35" }, { "w", "\u0C35" }, { "Sh", "\u0C37" }, { "sh", "\u0C36" },
			{ "S", "\u0C36" }, { "s", "\u0C38" }, { "h", "\u0C39" }, { "z", "\u0C1C" }, { "q", "\u0C15" },
			{ "x", "\u0C15\u0C4D\u0C37" } };

	private final HttpServer server;

	public TransliterationServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/inputtools/request", this);
	}

	public static void main(String[] args) throws IOException {
		new TransliterationServer(args.length > 0 ? Integer.parseInt(args[0]) : 8643).start();
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		String form = "POST".equals(ex.getRequestMethod())
				? new BufferedReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).readLine()
				: ex.getRequestURI().getRawQuery();
		String text = param(form, "text");
		// Answers with a single candidate and reads no parameter but text and ime, whereas the
		// real service can return a list of suggestions for a word.
		String body = text != null && "transliteration_en_te".equals(param(form, "ime"))
				? "[\"SUCCESS\",[[\"" + text + "\",[\"" + transliterate(text) + "\"]]]]"
				: "[\"FAILED_TO_PROCESS_REQUEST\"]";
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(200, bytes.length);
		ex.getResponseBody().write(bytes);
		ex.close();
	}

	private static String param(String form, String name) throws IOException {
		for (String pair : form == null ? new String[0] : form.split("&")) {
			if (pair.startsWith(name + "=")) {
				return URLDecoder.decode(pair.substring(name.length() + 1), "UTF-8");
			}
		}
		return null;
	}

	private static String[] find(String[][] table, String s, int i) {
		for (String[] entry : table) {
			if (s.startsWith(entry[0], i)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * A fixed letter rule gives one result per spelling here, unlike the real service, which does
	 * not map letters one by one.
	 */
	private static String transliterate(String word) {
		StringBuilder s = new StringBuilder(word);
		for (int i = 0; i < s.length(); i++) {
			if (i == 0 || "AIUEOTDNLSMH".indexOf(s.charAt(i)) < 0) {
				s.setCharAt(i, Character.toLowerCase(s.charAt(i)));
			}
		}
		StringBuilder out = new StringBuilder();
		boolean consonant = false;
		for (int i = 0; i < s.length();) {
			String[] v = find(VOWELS, s.toString(), i);
			String[] c = find(CONSONANTS, s.toString(), i);
			if (v != null) {
				out.append(consonant ? v[2] : v[1]);
				i += v[0].length();
				consonant = false;
				continue;
			}
			if (consonant) {
				out.append(VIRAMA);
			}
			if (c != null) {
				out.append(c[1]);
				i += c[0].length();
				consonant = true;
			} else {
				char ch = s.charAt(i++);
				out.append(ch == 'M' ? '\u0C02' : ch == 'H' ? '\u0C03' : ch);
				consonant = false;
			}
		}
		if (consonant && s.charAt(s.length() - 1) == 'm') {
			out.replace(out.length() - 1, out.length(), "\u0C02");
		} else if (consonant) {
			out.append(VIRAMA);
		}
		return out.toString();
	}
}
