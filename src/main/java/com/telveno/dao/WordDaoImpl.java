/*
 * Reads and writes the word table and a recent-lookups table on one SQLiteDatabase supplied by the
 * caller. Every word query starts from SELECT, and query maps its four columns, in fixed order,
 * into Word objects. Favourite is stored as 1 or 0. A recent lookup is a row holding a word id and
 * a millisecond timestamp. checkifExist touches or inserts one, sortRecent trims the table to the
 * newest MAX_DISPLAYABLE_RECENT_WORDS, and getRecentWordList joins back to the words, newest
 * first.
 */
package com.telveno.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import static com.telveno.dao.Database.*;

public class WordDaoImpl implements WordDao {

	/**
	 * The trailing space lets callers append WHERE or JOIN directly. Column order here must match
	 * the indexes read in query.
	 */
	private static final String SELECT = "SELECT w." + COLUMN_ID + ", w." + COLUMN_ENGLISH + ", w."
			+ COLUMN_TELUGU + ", w." + COLUMN_FAVORITE + " FROM " + TABLE_NAME + " w ";

	private SQLiteDatabase db;

	public WordDaoImpl(SQLiteDatabase db) {
		this.db = db;
	}

	/**
	 * Returns an empty list, never null, when nothing matches, and closes the cursor before
	 * returning.
	 */
	private List<Word> query(String sql, String... args) {
		List<Word> list = new ArrayList<Word>();
		Cursor c = db.rawQuery(sql, args);
		while (c.moveToNext()) {
			list.add(new Word(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3) == 1));
		}
		c.close();
		return list;
	}

	private Word first(List<Word> list) {
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public Word getWordByEnglishWordName(String englishWord) {
		// COLLATE NOCASE lets "Water" find "water". If several rows match, the first one returned
		// wins.
		return first(query(SELECT + "WHERE w." + COLUMN_ENGLISH + " = ? COLLATE NOCASE", englishWord));
	}

	@Override
	public Word getWordById(int id) {
		return first(query(SELECT + "WHERE w." + COLUMN_ID + " = ?", String.valueOf(id)));
	}

	@Override
	public List<Word> getWordListByPrefixMatching(String englishWord) {
		// Appends % to make a prefix match, and an empty prefix matches every word. A % or _
		// inside the input also acts as a wildcard.
		return query(SELECT + "WHERE w." + COLUMN_ENGLISH + " LIKE ? ORDER BY w." + COLUMN_ENGLISH, englishWord + "%");
	}

	@Override
	public List<String> getEngilshWordByPrefixMatching(String englishWord) {
		List<String> list = new ArrayList<String>();
		for (Word word : getWordListByPrefixMatching(englishWord)) {
			list.add(word.getEnglish());
		}
		return list;
	}

	/**
	 * The id column is not written, so update keeps the row's id and insert leaves the id to the
	 * table.
	 */
	private ContentValues values(Word wordObj) {
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_ENGLISH, wordObj.getEnglish());
		cv.put(COLUMN_TELUGU, wordObj.getTelugu());
		cv.put(COLUMN_FAVORITE, wordObj.isFavorite() ? 1 : 0);
		return cv;
	}

	@Override
	public void insertWord(Word wordObj) {
		db.insert(TABLE_NAME, null, values(wordObj));
	}

	@Override
	public void updateWord(Word wordObj) {
		db.update(TABLE_NAME, values(wordObj), COLUMN_ID + " = ?", new String[] { String.valueOf(wordObj.getId()) });
	}

	/**
	 * Writes only the favourite column. An id with no row changes nothing.
	 */
	private void setFavorite(int id, int favorite) {
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_FAVORITE, favorite);
		db.update(TABLE_NAME, cv, COLUMN_ID + " = ?", new String[] { String.valueOf(id) });
	}

	@Override
	public void makeFavorite(int id) {
		setFavorite(id, 1);
	}

	@Override
	public void removeFromFavorite(int id) {
		setFavorite(id, 0);
	}

	//Records word id as looked up now
	@Override
	public void insert(int id) {
		ContentValues cv = new ContentValues();
		cv.put(ROW_ID, id);
		cv.put(COLUMN_DATETIME, System.currentTimeMillis());
		db.insert(TABLE_NAME_RECENT, null, cv);
	}

	@Override
	public void update_recent(int id) {
		ContentValues cv = new ContentValues();
		cv.put(COLUMN_DATETIME, System.currentTimeMillis());
		db.update(TABLE_NAME_RECENT, cv, ROW_ID + " = ?", new String[] { String.valueOf(id) });
	}

	//Records a look-up of the word with id wordId in the recent words; true if it was there already
	@Override
	public boolean checkifExist(String wordId) {
		// An existing row gets a new timestamp. A missing one is inserted and the table is trimmed
		// right away, so it never stays over the limit after an insert. wordId must parse as an
		// int, or parseInt throws NumberFormatException.
		Cursor c = db.rawQuery("SELECT 1 FROM " + TABLE_NAME_RECENT + " WHERE " + ROW_ID + " = ?", new String[] { wordId });
		boolean exist = c.moveToFirst();
		c.close();
		if (exist) {
			update_recent(Integer.parseInt(wordId));
		} else {
			insert(Integer.parseInt(wordId));
			sortRecent();
		}
		return exist;
	}

	//Keeps only the newest recent words
	@Override
	public void sortRecent() {
		// Keeps the rows whose ids are among the newest LIMIT by timestamp and deletes the rest.
		// With a limit of 25, a 26th distinct lookup removes the row with the oldest timestamp.
		// Equal timestamps make the cut arbitrary.
		db.execSQL("DELETE FROM " + TABLE_NAME_RECENT + " WHERE " + ROW_ID + " NOT IN (SELECT " + ROW_ID + " FROM "
				+ TABLE_NAME_RECENT + " ORDER BY " + COLUMN_DATETIME + " DESC LIMIT "
				+ Configuration.MAX_DISPLAYABLE_RECENT_WORDS + ")");
	}

	@Override
	public void deleteWord(int id) {
		db.delete(TABLE_NAME, COLUMN_ID + " = ?", new String[] { String.valueOf(id) });
		// Removes the word's recent row too, so no recent entry outlives its word.
		deleteRecent(id);
	}

	@Override
	public void deleteRecent(int id) {
		db.delete(TABLE_NAME_RECENT, ROW_ID + " = ?", new String[] { String.valueOf(id) });
	}

	@Override
	public List<Word> getFavoriteWordList() {
		// Sorted by English and capped at MAX_DISPLAYABLE_FAVORITE_WORDS, so favourites past the
		// cap are not returned.
		return query(SELECT + "WHERE w." + COLUMN_FAVORITE + " = 1 ORDER BY w." + COLUMN_ENGLISH + " LIMIT "
				+ Configuration.MAX_DISPLAYABLE_FAVORITE_WORDS);
	}

	@Override
	public List<Word> getRecentWordList() {
		// The inner join drops recent rows whose word no longer exists.
		return query(SELECT + "JOIN " + TABLE_NAME_RECENT + " r ON r." + ROW_ID + " = w." + COLUMN_ID + " ORDER BY r."
				+ COLUMN_DATETIME + " DESC LIMIT " + Configuration.MAX_DISPLAYABLE_RECENT_WORDS);
	}
}
