/*
 * Gives read-write access to a database that ships as an asset named by Database.DATABASE_NAME.
 * The copy is made only when no file exists at the database path, so a newer asset never replaces
 * a copy already on the device, and rows written to that copy survive later calls.
 */
package com.telveno.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DatabaseOpenHelper {

	private Context context;

	public DatabaseOpenHelper(Context context) {
		this.context = context;
	}

	//Copies the shipped database from assets on first use, then opens it
	public SQLiteDatabase getReadWritableDatabase() {
		File dbFile = context.getDatabasePath(Database.DATABASE_NAME);
		if (!dbFile.exists()) {
			dbFile.getParentFile().mkdirs();
			try {
				InputStream in = context.getAssets().open(Database.DATABASE_NAME);
				OutputStream out = new FileOutputStream(dbFile);
				byte[] buffer = new byte[8192];
				int length;
				while ((length = in.read(buffer)) > 0) {
					out.write(buffer, 0, length);
				}
				out.close();
				in.close();
			} catch (IOException e) {
				// Removing the partly written file makes the next call try the copy again instead
				// of opening a truncated database.
				dbFile.delete();
				throw new RuntimeException("Error copying database", e);
			}
		}
		return SQLiteDatabase.openDatabase(dbFile.getPath(), null,
				SQLiteDatabase.OPEN_READWRITE);
	}
}
