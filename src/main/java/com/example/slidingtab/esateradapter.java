/*
 * Supplies rows for a list or grid. The row count is the length of the array given to the
 * constructor, while each row's text comes from Globle.Easter_art at the same position, so that
 * array must hold at least as many entries. Each getView call inflates a new row and fills its
 * EmojiTextView.
 */
package com.example.slidingtab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.my.stylsihtext.fencyart.fencyfont.fencytext.Globle;
import com.tech.lang.keyboard.telugukeyboard.R;
import com.vanniktech.emoji.EmojiTextView;

public class esateradapter extends BaseAdapter {
	/**
	 * Only its length is used, as the row count.
	 */
	private String[] ascii;
	private String[] font;
	Context context;
	String text;
	int type;

	private LayoutInflater inflater = null;

	public esateradapter(Context context, String[] myArray) {
		// assign the values in the instance variables
		this.context = context;
		this.ascii = myArray;
		// Kept so getView can build each row.
		inflater = (LayoutInflater) this.context.getSystemService(this.context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return ascii.length;
	}

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself, not the array entry.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder textClass = new ViewHolder();
		// a fresh row is inflated for every position
		convertView = inflater.inflate(R.layout.custom_text_view_raw, null);
		textClass.fram = (FrameLayout) convertView.findViewById(R.id.frme);
		
		// The frame was just inflated and has not been laid out yet, so these sizes read 0.
		int h = textClass.fram.getHeight();
		int w = textClass.fram.getWidth();
		textClass.textView = (EmojiTextView) convertView.findViewById(R.id.textView);
		textClass.textView.setHeight(h);
		textClass.textView.setWidth(w);
		textClass.textView = (EmojiTextView) convertView.findViewById(R.id.textView);
		convertView.setTag(textClass);
		textClass.textView.setText(Globle.Easter_art[position], null);
		return convertView;
	}

	private static class ViewHolder {
		public FrameLayout fram;
		private EmojiTextView textView;

	}
}
