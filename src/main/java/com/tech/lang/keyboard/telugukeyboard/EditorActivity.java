/*
 * An editor screen whose text field starts with the gujtext entry from the CopyListener.MYPREF
 * preferences, or empty text when that entry is absent. The field is kept in a static so other
 * code can reach it.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

public class EditorActivity extends Activity {
	public static EditText mMainEditText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_editor);
		mMainEditText = (EditText) findViewById(R.id.editor_text);
		mMainEditText.setText(getSharedPreferences(CopyListener.MYPREF, Context.MODE_PRIVATE).getString("gujtext", ""));
	}

	@Override
	protected void onResume() {
		super.onResume();
		TeluguUtils.isEditorActivity = true;
	}

	@Override
	protected void onPause() {
		// TeluguUtils.isEditorActivity is true only while this screen is resumed.
		TeluguUtils.isEditorActivity = false;
		super.onPause();
	}
}
