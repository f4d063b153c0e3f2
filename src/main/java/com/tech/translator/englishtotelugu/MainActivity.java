/*
 * A translator start screen that handles clicks in open: the open_saved view starts
 * Show_list_item, and any other view starts SecondLanguageActivity.
 */
package com.tech.translator.englishtotelugu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tech.lang.keyboard.telugukeyboard.R;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translator_main);
	}

	public void open(View v) {
		startActivity(new Intent(this, v.getId() == R.id.open_saved ? Show_list_item.class : SecondLanguageActivity.class));
	}
}
