/*
 * Creates and upgrades the SQLite schema of a single table of reference entries (name, number,
 * email and an R_ID integer per row); the caller picks the database name and version, and an
 * upgrade drops and recreates the table, so its rows are lost.
 */
package com.tech.translator.englishtotelugu;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

public class RegistrationOpenHelper extends SQLiteOpenHelper {

	public RegistrationOpenHelper(Context context, String name, CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE REFRENCE_INFO(_id INTEGER PRIMARY KEY AUTOINCREMENT, RF_NAM TEXT, RF_NO TEXT, RF_EMAIL_ID TEXT, R_ID INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS REFRENCE_INFO");
		onCreate(db);
	}
}
