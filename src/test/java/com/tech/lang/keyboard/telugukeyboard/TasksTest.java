/*
 * Calls two background tasks directly: unzipping a pack into a folder, and loading the suggestion
 * dictionary for the current typing language.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void unzipsIntoDestinationOnly() throws Exception {
		File zip = tmp.newFile("pack.zip"), dest = tmp.newFolder("sticker");
		ZipOutputStream z = new ZipOutputStream(new FileOutputStream(zip));
		// One normal entry and one whose name climbs out with "..". Only the first may be written,
		// and only inside dest.
		for (String n : new String[] { "pack/1.png", "../evil.png" }) {
			z.putNextEntry(new ZipEntry(n));
			z.write(1);
		}
		z.close();
		assertTrue(new UnZipTask(zip.getPath(), dest.getPath()).doInBackground());
		assertEquals(1, new File(dest, "pack/1.png").length());
		assertFalse(new File(tmp.getRoot(), "evil.png").exists());
		// A missing zip makes the task return false rather than throw.
		assertFalse(new UnZipTask(tmp.getRoot() + "/none.zip", dest.getPath()).doInBackground());
	}

	@Test
	public void dictionaryFollowsTheTypingLanguage() {
		// Tasks run inline, so each load finishes before the idle. The static checkLanguage flag
		// picks which word list fills SuggestionWords, and the second load replaces the English
		// words instead of adding to them.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		TeluguKeypad.checkLanguage = false; // English typing: English words
		new DictionaryLoadTask(RuntimeEnvironment.getApplication(), 1).execute();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(TeluguUtils.SuggestionWords.contains("keyboard"));
		assertTrue(TeluguUtils.dictionaryisLoad);
		TeluguKeypad.checkLanguage = true;
		new DictionaryLoadTask(RuntimeEnvironment.getApplication(), 1).execute();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(TeluguUtils.SuggestionWords.contains("keyboard"));
		assertTrue(TeluguUtils.SuggestionWords.contains("\u0C2E\u0C02\u0C1A\u0C3F"));
	}
}
