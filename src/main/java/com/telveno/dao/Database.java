/*
 * Constant names for an SQLite database of English-to-Telugu words, its main and recent-words
 * tables, and their columns, shared as literal strings by code that builds queries.
 */
package com.telveno.dao;

public class Database {

    // Database name
    public static final String DATABASE_NAME = "tbl_engtoteluguwords.db";

    // Database table
    public static final String TABLE_NAME = "engtotelugu_words";
    public static final String TABLE_NAME_RECENT = "recent_words";

    // Column name
    public static final String COLUMN_ID = "id";
    public static final String ROW_ID = "row_id";
    public static final String COLUMN_FAVORITE = "favouriteword";
    public static final String COLUMN_ENGLISH = "engword";
    public static final String COLUMN_TELUGU = "teluguword";
    public static final String COLUMN_DATETIME = "updatetime";




}
