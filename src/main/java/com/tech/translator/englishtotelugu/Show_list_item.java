/*
 * Shows the saved translation pairs. It reads every REFRENCE_INFO row through queryName and copies
 * the id, source and translated text into three arrays of equal length. These arrays are handed to
 * MyCustomAdapter for the ListView, and the back icon closes the screen.
 */
package com.tech.translator.englishtotelugu;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.R;

public class Show_list_item extends Activity {
	RegistrationAdapter adpt;

	String[] id, from, to;
	Cursor cursor;
	TextView txt1;
	TextView txt2;
	ImageView back;
	ListView nameList;
	@Override
	public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.my_saveddata);
		txt1 = (TextView) findViewById(R.id.firsttxtsave);
		// Loads the font file from the app's assets for the header text.
		Typeface font = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
		txt1.setTypeface(font);
		back=(ImageView)findViewById(R.id.backdata);
		nameList = (ListView) findViewById(R.id.mydatalist);

		back.setOnClickListener(new View.OnClickListener() {
			
			
				@Override
				public void onClick(View view) {
					onBackPressed();
					
				}
			});

		try {
			adpt = new RegistrationAdapter(getApplicationContext());
			cursor = adpt.queryName();

			// All three arrays are sized to the row count, so row stays in bounds; with zero rows
			// they are empty and moveToFirst skips the loop.
			id = new String[cursor.getCount()];

			from = new String[cursor.getCount()];
			to = new String[cursor.getCount()];
			int row = 0;

			if (cursor.moveToFirst()) {
				do {

					// Index 1 is the second _id column, while indexes 2 and 3 are RF_NAM and
					// RF_NO, which hold the input and output text stored by the save button.
					id[row] = cursor.getString(1);

					from[row] = cursor.getString(2);

					to[row] = cursor.getString(3);
					
					row++;

				} while (cursor.moveToNext());

			}

			nameList.setAdapter(new MyCustomAdapter(Show_list_item.this, from, to, id));

		} catch (Exception e) {
			// Any failure is only printed, which leaves the list without an adapter; the finally
			// block closes the cursor either way.
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Calls finish after the default back handling.
		finish();
	}

}
