/*
 * Rebuilds the shared suggestion list TeluguUtils.SuggestionWords in the background. onPreExecute
 * swaps in a fresh empty list on the main thread. doInBackground appends every line of a
 * dictionary asset chosen by the language id, and for id 1 also contact name parts and
 * user-dictionary words. onPostExecute then removes duplicates and sets dictionaryisLoad.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.provider.UserDictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class DictionaryLoadTask extends AsyncTask<String, String, String> {
    Context mContext;
    int ID = 0;

    /**
     * LangId 0 loads dict_name2 only. LangId 1 loads dict_name2 or dict_name1 depending on
     * TeluguKeypad.checkLanguage, then contacts and the user dictionary. Any other value loads
     * nothing.
     */
    public DictionaryLoadTask(Context mContext, int LangId) {
        this.mContext = mContext;
        this.ID = LangId;
    }

    @Override
    protected String doInBackground(String... arg0) {
        try {
            String DictionaryName = mContext.getResources().getString(R.string.dict_name2);
            switch (ID) {
                case 0:
                    DictionaryName = mContext.getResources().getString(R.string.dict_name2);
                    AddDictionaryWord(DictionaryName);
                    break;
                case 1:
                    if (TeluguKeypad.checkLanguage) {
                        DictionaryName = mContext.getResources().getString(R.string.dict_name2);
                    } else {
                        DictionaryName = mContext.getResources().getString(R.string.dict_name1);
                    }
                    AddDictionaryWord(DictionaryName);
                    getMobileData();
                    break;
            }
        } catch (Exception e) {
        }
        // resp is always "load", and onPostExecute does not read it.
        return resp;
    }

    private String resp = "load";

    @Override
    protected void onPostExecute(String result) {
        try {
            TeluguUtils.dictionaryisLoad = true;
            // Deduplicating through a HashSet drops the file order; the list is refilled in the
            // set's iteration order, so [a, b, a] becomes two entries in unspecified order.
            Set<String> set = new HashSet<>();
            set.addAll(TeluguUtils.SuggestionWords);
            TeluguUtils.SuggestionWords.clear();
            TeluguUtils.SuggestionWords.addAll(set);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPreExecute() {
        // The old list is cleared before being replaced, so any code still holding the old
        // reference sees it empty.
        TeluguUtils.SuggestionWords.clear();
        TeluguUtils.SuggestionWords = null;
        TeluguUtils.SuggestionWords = new ArrayList<>();
    }

    @Override
    protected void onProgressUpdate(String... values) {
    }

    /**
     * Each contact name and user word is split on single spaces, and each part is added only if
     * the list doesn't already hold it. "A  B" splits into "A", "" and "B", so an empty entry can
     * be added once.
     */
    public void getMobileData() {
        try {
            ContentResolver cr = mContext.getContentResolver();
            // A null cursor or a denied contacts permission lands in the empty catch; contacts are
            // skipped but the user dictionary below is still read.
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI,
                    null, null, null, null);
            if (cur.getCount() > 0) {
                while (cur.moveToNext()) {
                    String displayName = cur.getString(cur.getColumnIndex(
                            ContactsContract.Contacts.DISPLAY_NAME));
                    if (displayName == null)
                        continue;
                    if (displayName.contains(" ")) {
                        String[] splitdata = displayName.split(" ");
                        for (int i = 0; i < splitdata.length; i++)
                            if (!TeluguUtils.SuggestionWords.contains(splitdata[i])) {
                                TeluguUtils.SuggestionWords.add(splitdata[i]);
                            }
                    } else if (!TeluguUtils.SuggestionWords.contains(displayName)) {
                        TeluguUtils.SuggestionWords.add(displayName);
                    }
                }
            }
            cur.close();
        } catch (Exception e) {
        }
        try {
            Uri myUri = UserDictionary.Words.CONTENT_URI;
            Cursor cursor = mContext.getContentResolver().query(
                    myUri, null, null, null, null);
            while (cursor.moveToNext()) {
                String word = cursor.getString(
                        cursor.getColumnIndex(UserDictionary.Words.WORD));
                if (word.contains(" ")) {
                    String[] splitdata = word.split(" ");
                    for (int i = 0; i < splitdata.length; i++)
                        if (!TeluguUtils.SuggestionWords.contains(splitdata[i])) {
                            TeluguUtils.SuggestionWords.add(splitdata[i]);
                        }
                } else if (!TeluguUtils.SuggestionWords.contains(word)) {
                    TeluguUtils.SuggestionWords.add(word);
                }
            }
            cursor.close();
        } catch (Exception e) {

        }
    }

    /**
     * Adds each line of the asset as one entry, untrimmed; duplicates are removed later in
     * onPostExecute. An IOException stops reading, keeping the lines already added.
     */
    public void AddDictionaryWord(String DictionaryName) {
        try {
            InputStream in = mContext.getAssets().open(DictionaryName);
            BufferedReader r = new BufferedReader(new InputStreamReader(in));
            for (String word; (word = r.readLine()) != null; ) {
                TeluguUtils.SuggestionWords.add(word);
            }
            r.close();
        } catch (IOException e) {
        }
    }
}
