/*
 * Data-access contract for words: lookups by English word, id or English prefix, inserts, updates
 * and deletes, marking and unmarking favorites, and maintaining and listing recent words by id.
 */
package com.telveno.dao;

import java.util.List;

public interface WordDao {

    public Word getWordByEnglishWordName(String englishWord);

    public Word getWordById(int id);

    public List<Word> getWordListByPrefixMatching(String englishWord);

    public List<String> getEngilshWordByPrefixMatching(String englishWord);

    public void insertWord(Word wordObj);

    public void updateWord(Word wordObj);

    public void insert(int id);

    public void makeFavorite(int id);

    public void removeFromFavorite(int id);

    public void update_recent(int id);

    public boolean checkifExist(String wordId);

    public void sortRecent();

    public void deleteWord(int id);

    public void deleteRecent(int id);

    List<Word> getFavoriteWordList();

    List<Word> getRecentWordList();
}
