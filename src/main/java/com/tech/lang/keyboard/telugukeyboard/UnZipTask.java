/*
 * Extracts a zip file into a folder on an AsyncTask worker thread and reports success as a
 * Boolean. Both paths come from the constructor.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnZipTask extends AsyncTask<String, Void, Boolean> {
	String zipFile;
	String destDir;

	public UnZipTask(String zipFile, String destDir) {
		this.zipFile = zipFile;
		this.destDir = destDir;
	}

	@Override
	protected Boolean doInBackground(String... params) {
		try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipFile))) {
			File dest = new File(destDir);
			// The trailing separator makes the prefix check exact. Without it, /data/out2 would
			// pass a startsWith test against /data/out.
			String base = dest.getCanonicalPath() + File.separator;
			byte[] buffer = new byte[4096];
			for (ZipEntry ze; (ze = zin.getNextEntry()) != null; ) {
				File f = new File(dest, ze.getName());
				// entries may not leave the destination folder
				if (!f.getCanonicalPath().startsWith(base)) {
					// Entries that resolve outside the folder are skipped silently, and extraction
					// goes on.
					continue;
				}
				if (ze.isDirectory()) {
					f.mkdirs();
					continue;
				}
				// A file entry can come before its folder's entry, so its parents are created
				// here.
				f.getParentFile().mkdirs();
				try (OutputStream out = new FileOutputStream(f)) {
					for (int read; (read = zin.read(buffer)) != -1; ) {
						out.write(buffer, 0, read);
					}
				}
			}
			// An IOException at any point returns false, and files already written stay on disk.
			return true;
		} catch (IOException e) {
			Log.e("UnZipTask", "" + e);
			return false;
		}
	}
}
