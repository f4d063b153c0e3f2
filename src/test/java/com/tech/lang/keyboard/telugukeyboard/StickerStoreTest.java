/*
 * Runs the sticker download screen against a local sticker server fed from stubs/stickerpacks,
 * with the store in a temporary folder. The screen lists the server's packs that are not already
 * unpacked in the store. A download shows an overlay that blocks back, then unpacks the pack and
 * drops its row; a failed download keeps the row and unlocks the screen. setUp starts the server
 * and tearDown stops it and restores the static Honeycomb flag that one test changes.
 */
package com.tech.lang.keyboard.telugukeyboard;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.stickerserver.StickerServer;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StickerStoreTest {
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	File store, packs;
	StickerServer server;
	StickerDownloadActivity act;
	ListView list;

	@Before
	public void setUp() throws Exception {
		// the store as the app's first start leaves it, with "festival" already unpacked
		store = tmp.newFolder("stickerData");
		new File(store, "sticker").mkdirs();
		new File(store, "category").mkdirs();
		new File(store, "category/festival.png").createNewFile();
		// The static store path points at the temp folder, so the screen reads and writes only
		// there.
		TeluguUtils.storePath = store.getPath();
		packs = tmp.newFolder("packs");
		for (File f : new File("stubs/stickerpacks").listFiles())
			Files.copy(f.toPath(), new File(packs, f.getName()).toPath());
		// The download URL from resources must be on the local host and share its host and port
		// with the service URL, since one server on that port answers both.
		Uri url = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.downloadPath));
		assertEquals("127.0.0.1", url.getHost());
		assertEquals(url.getAuthority(), Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.stickerServiceUrl)).getAuthority());
		// The server serves the copied packs folder, so a test can delete a pack there to make its
		// download fail.
		server = new StickerServer(url.getPort(), packs);
		server.start();
	}

	@After
	public void tearDown() {
		server.stop();
		TeluguUtils.isUpHoneycomb = true;
	}

	/**
	 * Builds the screen and polls until the loading text is hidden or reports a connection error,
	 * which are the two outcomes of the initial fetch.
	 */
	void open() {
		act = Robolectric.buildActivity(StickerDownloadActivity.class).setup().get();
		list = (ListView) act.findViewById(R.id.stickerList);
		final TextView loading = (TextView) act.findViewById(R.id.tvLoading);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return loading.getVisibility() == View.GONE || loading.getText().toString().startsWith("Connection");
			}
		});
	}

	/**
	 * Polls up to 200 times at 25 ms (about 5 s), idling the main looper on each pass so
	 * background results reach the UI, then asserts the condition once more. Exceptions from the
	 * check or the sleep are rethrown as AssertionError.
	 */
	static void waitFor(Callable<Boolean> done) {
		try {
			for (int i = 0; i < 200 && !done.call(); i++) {
				Thread.sleep(25);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertTrue(done.call());
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	View row(int i) {
		// The list is measured and laid out at a fixed 480x800 so it creates its child rows;
		// without a layout, getChildAt returns null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 800);
		return list.getChildAt(i);
	}

	@Test
	public void browseListsServerPacksNotYetUnpacked() {
		open();
		// The server holds three packs, but festival already has an icon in the store, so only two
		// numbered rows appear, each with its sticker count.
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("1.Animals", ((TextView) row(0).findViewById(R.id.categoryName)).getText().toString());
		assertEquals("4 Sticker", ((TextView) row(0).findViewById(R.id.totalSticker)).getText().toString());
		assertEquals("2.Smiley", ((TextView) row(1).findViewById(R.id.categoryName)).getText().toString());
		assertEquals("5 Sticker", ((TextView) row(1).findViewById(R.id.totalSticker)).getText().toString());
	}

	@Test
	public void downloadUnpacksThePackAndDropsItsRow() throws Exception {
		open();
		// an earlier download of the pack broke off part way
		Files.write(new File(store, "sticker/smiley.zip").toPath(), new byte[] { 1, 2, 3 });
		// Leftover bytes from a broken download must be overwritten: afterwards the icon equals
		// the server's copy and the folder holds all five stickers.
		Files.write(new File(store, "category/smiley.png").toPath(), new byte[] { 1, 2, 3 });
		final View overlay = act.findViewById(R.id.flDownloading);
		// Row 1 is smiley. The overlay appears at once, and back must not close the screen while
		// the download runs.
		row(1).findViewById(R.id.download).performClick();
		assertEquals(View.VISIBLE, overlay.getVisibility());
		act.onBackPressed(); // blocked while downloading
		assertFalse(act.isFinishing());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return overlay.getVisibility() == View.GONE && new File(store, "sticker/smiley/5.png").isFile();
			}
		});
		// After success one item remains, the pack name "animals".
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("animals", list.getAdapter().getItem(0));
		assertArrayEquals(Files.readAllBytes(new File(packs, "smiley.png").toPath()),
				Files.readAllBytes(new File(store, "category/smiley.png").toPath()));
		assertEquals(5, new File(store, "sticker/smiley").list().length);

		// below Honeycomb the pack is unpacked on the serial executor
		TeluguUtils.isUpHoneycomb = false;
		// With the flag false, the unpack runs on the other executor branch; tearDown sets the
		// flag back.
		row(0).findViewById(R.id.download).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return overlay.getVisibility() == View.GONE && new File(store, "sticker/animals/4.png").isFile();
			}
		});
	}

	@Test
	public void unreadableStoreStillListsTheServerPacks() throws Exception {
		// A file stands where the store folder should be, so nothing reads as unpacked and all
		// three server packs are listed, festival included.
		TeluguUtils.storePath = tmp.newFile("notAFolder").getPath();
		open();
		assertEquals(3, list.getAdapter().getCount());
	}

	@Test
	public void failedDownloadKeepsTheRowAndUnlocksTheScreen() {
		open();
		// Without the zip the download fails; the overlay must hide, both rows stay, no icon is
		// left, and back closes the screen again.
		new File(packs, "animals.zip").delete();
		final View overlay = act.findViewById(R.id.flDownloading);
		row(0).findViewById(R.id.download).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return overlay.getVisibility() == View.GONE;
			}
		});
		assertEquals(2, list.getAdapter().getCount());
		assertFalse(new File(store, "category/animals.png").exists());
		act.onBackPressed();
		assertTrue(act.isFinishing());
	}

	@Test
	public void serverDownShowsConnectionErrorAndStaysUp() {
		// The server is stopped before open, so the first fetch fails; the screen shows the error,
		// hides the list and stays open.
		server.stop();
		open();
		assertEquals("Connection error...", ((TextView) act.findViewById(R.id.tvLoading)).getText().toString());
		assertEquals(View.GONE, list.getVisibility());
		assertFalse(act.isFinishing());
	}
}
