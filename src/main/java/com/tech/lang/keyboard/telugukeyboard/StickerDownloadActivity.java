/*
 * Lists sticker bunches that are offered online but not yet stored locally, and downloads one when
 * it is tapped. onCreate reads the file names in the local category folder, binds the adapter to
 * the gifs list and starts PrefetchGifData. Its callback adds only bunches with no matching .png
 * file. onItemClick hands type 2 rows to downloadStickerBunch, which shows a blocking overlay
 * until DownloadingStickerTask reports back. A completed bunch is then removed from the list.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tech.lang.keyboard.telugukeyboard.adapter.DownloadingStickerTask;
import com.tech.lang.keyboard.telugukeyboard.adapter.GIFOnlineAdapter;
import com.tech.lang.keyboard.telugukeyboard.adapter.PrefetchGifData;
import com.tech.lang.keyboard.telugukeyboard.adapter.StickerModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StickerDownloadActivity extends Activity {

	ListView gvGif;
	ArrayList<StickerModel> gifs = new ArrayList<StickerModel>();
	GIFOnlineAdapter gifAdapter = null;
	View vDownloading;
	TextView tvLoading;
	
	/**
	 * Set to the newest instance in onCreate.
	 */
	public static StickerDownloadActivity act;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on while downloads may run; the flag is cleared again in onDestroy.
		getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_sticker_download);
		act=this;
		findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		gvGif = (ListView) findViewById(R.id.stickerList);

		vDownloading = findViewById(R.id.flDownloading);
		tvLoading = (TextView) findViewById(R.id.tvLoading);

		// Created if absent so that dir.list() can list it. The null check below still covers a
		// failed listing.
		File dir = new File(TeluguUtils.storePath + "/category");
		if (!dir.exists())
			dir.mkdirs();
		final String[] offlineFiles = dir.list();
		
		gifAdapter = new GIFOnlineAdapter(getApplicationContext(), gifs,0);
		gvGif.setAdapter(gifAdapter);

		new PrefetchGifData(getApplicationContext(),
				"com.fancy.fontforu.hindikeyboard",
				new PrefetchGifData.GifListListener() {

					@Override
					public void onlistLoaded(String[] imageUrls, String[] total) {
						// checking for already downloaded bunch
						List<String> availPaths = new ArrayList<String>(
								Arrays.asList(offlineFiles != null ? offlineFiles : new String[0]));
						// i advances in step with imageUrls, so total[i] belongs to the same
						// entry, and total must be at least as long as imageUrls. For example, a
						// local a.png with urls a and b gives one row, for b, with total[1].
						int i=0;
						for (String model : imageUrls) {
							if (!availPaths.contains(model + ".png")) {
								// Type 2 marks a bunch that is not yet downloaded; onItemClick
								// uses it to choose the download path.
								gifs.add(new StickerModel(model, false,
										2,total[i]));
							}
							i++;
						}
						gifAdapter.notifyDataSetChanged();

						tvLoading.setVisibility(View.GONE);

					}

					@Override
					public void onConnectionError() {
						// On failure the list is hidden and the loading text shows the error
						// instead.
						tvLoading.setVisibility(View.VISIBLE);
						tvLoading.setText("Connection error...");
						gvGif.setVisibility(View.GONE);
					}

				}).execute();

	}

	public void onItemClick(final int position) {
		Toast.makeText(getApplicationContext(), "click" + position,
				Toast.LENGTH_LONG).show();
		final StickerModel model = gifs.get(position);

		// A type 2 row shows the overlay and is marked selected before the download starts. Other
		// types only get a hint to use them from the keyboard.
		if (model.type == 2) {
			// download
			vDownloading.setVisibility(View.VISIBLE);
			model.isSelected = true;
			gifAdapter.notifyDataSetChanged();
			downloadStickerBunch(position);

		} else {
			// use gif
			Toast.makeText(getApplicationContext(),
					"use gif from your keyboard", Toast.LENGTH_LONG).show();

		}
	}

	public void downloadStickerBunch(final int position) {
		final StickerModel model = gifs.get(position);
		// Downloads model.path. Both callbacks hide the overlay and clear the selection.
		new DownloadingStickerTask(getApplicationContext(), model.path,
				new DownloadingStickerTask.DownloadStickerListener() {

					@Override
					public void onErrorDownloading() {
						vDownloading.setVisibility(View.GONE);
						model.isSelected = false;
						gifAdapter.notifyDataSetChanged();
					}

					@Override
					public void onDownloadCompleted() {
						vDownloading.setVisibility(View.GONE);
						model.isSelected = false;
						model.isAvailable = true;
						model.type = 1;
						// Removes the row by the index captured at click time, so the list must
						// not change while the download runs. The overlay and the ignored back
						// button keep the user on this screen in the meantime.
						gifs.remove(position);
						gifAdapter.notifyDataSetChanged();

					}
				}).execute();

	}

	@Override
	public void onBackPressed() {
		// Back is ignored while the download overlay is visible.
		if(vDownloading.getVisibility()!=View.VISIBLE)
			super.onBackPressed();
	}
	@Override
	protected void onDestroy() {
		// Undoes the keep-screen-on flag added in onCreate.
		getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		super.onDestroy();
	}
	
	
}
