/*
 * Transliterates one typed word off the main thread and commits the result to the editor.
 * doInBackground sends the word to a URL taken from resources and reads the whole reply.
 * onPostExecute pulls the quoted strings out of the reply and commits the third one, or the
 * original word if there is no third, followed by a space.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.content.Context;
import android.os.AsyncTask;
import android.view.inputmethod.InputConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class getLanguageWord extends
		AsyncTask<String, String, String> {
	Context mContext;
	HttpURLConnection httpURLConnection;
	String urlString = "";
	StringBuilder response = null;
	String replaceStr = "";
	String finalstr = "";
	String lastWord;
	InputConnection inputConnection;
	ArrayList<String> FinalString = new ArrayList<String>();
	TeluguKeypad teluguKeypad = new TeluguKeypad();
	
	public getLanguageWord(Context c, String laststr,InputConnection input) {

		mContext = c;
		lastWord = laststr;
		inputConnection=input;
	}

	@Override
	protected void onPreExecute() {
	
	}

	@Override
	protected String doInBackground(String... params) {

		try {
			httpURLConnection = null;

			URL url = new URL(mContext.getString(R.string.transliterationUrl));

			// Request body written to the connection's output stream below, carrying the word and
			// the ime parameter.
			urlString = "text=" + lastWord
					+ "&ime=transliteration_en_te";

			httpURLConnection = (HttpURLConnection) url.openConnection();
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setConnectTimeout(5000);
			httpURLConnection.setReadTimeout(5000);
			httpURLConnection.setDoOutput(true);

			OutputStream outputStream = httpURLConnection.getOutputStream();

			outputStream.write(urlString.getBytes("UTF8"));

			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(httpURLConnection.getInputStream(),
							"UTF-8"));
			response = new StringBuilder();

			int cp;

			// Reads the reply one character at a time until the end of the stream.
			while ((cp = bufferedReader.read()) != -1) {

				response.append((char) cp);

			}
			bufferedReader.close();
			httpURLConnection.disconnect();
		} catch (Exception e) {

		}

		// If anything throws before response is created, response is still null and the result is
		// the string "null". A failure mid-read returns whatever was read so far.
		return "" + response;
	}

	@Override
	protected void onPostExecute(String result) {

		// Collects every double-quoted substring in order. With quoted strings "a", "b", "c", the
		// word chosen below is "c".
		Pattern p = Pattern.compile("\"([^\"]*)\"");

		Matcher m = p.matcher(result);

		while (m.find()) {
			FinalString.add(m.group(1));

		}
		// Fewer than three matches, as with the "null" result, throws IndexOutOfBoundsException
		// and falls back to committing the typed word unchanged. The replace call yields just the
		// third match.
		try {
			UtilSupport.dictionaryword=FinalString.get(2);
			inputConnection.commitText(lastWord.replace(lastWord, FinalString.get(2)) + " ", 1);
	
		} catch (Exception e) {
			inputConnection.commitText(lastWord + " ", 1);
		}

	}

	@Override
	protected void onProgressUpdate(String... values) {

	}
}
