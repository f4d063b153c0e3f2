/*
 * Serves one row per name for the keyboard's language popup, with the row at
 * TeluguUtils.CurrentLang in bold; the row index is the language code. A tap starts a
 * DictionaryLoadTask for that language and reinitialises the keyboard view. It then has
 * TeluguKeypad show the matching letter layout and closes the popup.
 */
package com.tech.lang.keyboard.telugukeyboard.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.DictionaryLoadTask;
import com.tech.lang.keyboard.telugukeyboard.R;
import com.tech.lang.keyboard.telugukeyboard.TeluguKeyboardView;
import com.tech.lang.keyboard.telugukeyboard.TeluguKeypad;
import com.tech.lang.keyboard.telugukeyboard.TeluguUtils;

// the rows of the keyboard's language popup: a tap switches TeluguUtils.CurrentLang
public class MyCustomKeyboardLangAdapter extends BaseAdapter {
	/**
	 * Must be the TeluguKeypad service itself, because the click handler casts it to call
	 * setLetterKeyboard.
	 */
	Context c;
	String[] list;
	TeluguKeyboardView keyboardView;
	private LayoutInflater infalter;

	public MyCustomKeyboardLangAdapter(Context c, String[] list,
			TeluguKeyboardView keyboardView) {
		this.c = c;
		this.list = list;
		this.keyboardView = keyboardView;
		infalter = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list.length;
	}

	@Override
	public String getItem(int position) {
		return list[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TextView v = (TextView) convertView;
		if (v == null) {
			v = (TextView) infalter.inflate(R.layout.keyboard_lang_row, parent, false);
		}
		v.setText(list[position]);
		v.setTypeface(null, position == TeluguUtils.CurrentLang ? Typeface.BOLD
				: Typeface.NORMAL);
		// Set on every bind, recycled rows included, so each row acts on the position it now
		// shows.
		v.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Set before setLetterKeyboard, which reads it. Index 0 gives the Telugu layout
				// and any other index the English one.
				TeluguUtils.CurrentLang = position;
				new DictionaryLoadTask(c, position).execute();
				keyboardView.init();
				((TeluguKeypad) c).setLetterKeyboard();
				keyboardView.dismissLangPopup();
			}
		});
		return v;
	}
}
