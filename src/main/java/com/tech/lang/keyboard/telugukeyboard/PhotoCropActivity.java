/*
 * Decodes the saved picture on create, and closes at once with a toast if the picture cannot be
 * read. The crop button cuts, scales and writes keyboard_image.png to the app's files directory.
 * It then sets savephoto in both TeluguUtils and the default preferences and finishes with
 * RESULT_OK. TeluguKeypad loads that file as the keyboard background.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

// Shows the picture StartingActivity saved in mFileTemp and crops it to the keyboard's shape as its background
public class PhotoCropActivity extends Activity {

	Bitmap photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo_crop);
		photo = BitmapFactory.decodeFile(StartingActivity.mFileTemp.getAbsolutePath());
		if (photo == null) {
			Toast.makeText(this, "Image not found", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		((ImageView) findViewById(R.id.crop_image)).setImageBitmap(photo);
		findViewById(R.id.btn_crop).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				cropPhoto();
			}
		});
	}

	// centre part of the photo with the keyboard's width:height, scaled to the keyboard
	private void cropPhoto() {
		int w = TeluguUtils.w, h = (int) getResources().getDimension(R.dimen.keyboard_height);
		// Takes the full width and the matching height; if that is taller than the photo, it takes
		// the full height instead. Example: w 1080, h 400 and a 3000x1000 photo give ch 1111,
		// which is too tall, so ch becomes 1000 and cw 2700, cut from x 150.
		int cw = photo.getWidth(), ch = cw * h / w;
		if (ch > photo.getHeight()) {
			ch = photo.getHeight();
			cw = ch * w / h;
		}
		Bitmap bmp = Bitmap.createBitmap(photo, (photo.getWidth() - cw) / 2, (photo.getHeight() - ch) / 2, cw, ch);
		bmp = Bitmap.createScaledBitmap(bmp, w, h, true);
		try {
			FileOutputStream fos = new FileOutputStream(new File(getFilesDir() + "/keyboard_image.png"));
			bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (IOException e) {
			Toast.makeText(this, "Exception", Toast.LENGTH_LONG).show();
			// If the write fails, the activity stays open and the flags are left unchanged.
			return;
		}
		TeluguUtils.savephoto = true;
		// commit writes synchronously, so the flag is stored before the activity finishes.
		PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit()
				.putBoolean("savephoto", true).commit();
		setResult(RESULT_OK);
		finish();
	}
}
