/*
 * Renders each list row as the current text in one of three styles chosen by type. Tab 1 maps
 * letters through a per-row table, tab 2 puts the text into a per-row template, and tab 3 places a
 * per-row art string under the text. The row count comes from font.length, so Globle.nameStyle,
 * Globle.decorative and ascii need at least that many entries.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.R;

public class ViewTextStyleAdapter extends BaseAdapter {
	Context context;
	private String[] ascii;
	private String[] font;
	private LayoutInflater inflater = null;
	String text;
	int type;

	public ViewTextStyleAdapter(Context context, String[] fonts, String[] myArray, String name,int type1) {
		this.context = context;
		this.font = fonts;
		this.ascii = myArray;
        type =type1;
        text = name;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return font.length;
	}

	@Override
	public Object getItem(int i) {
		return font[i];
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Replaces both text and type, then notifyDataSetChanged makes the list call getView again for
	 * the visible rows.
	 */
	public void setName(String name, int type1) {
		text = name;

		type = type1;
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		ViewHolderAscii holderAscii = null;

		if (type == 1) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.text_view_raw, null);
			holder.textView = (TextView) convertView.findViewById(R.id.textView);

			convertView.setTag(holder);

		} else if (type == 2) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.text_view_raw, null);
			holder.textView = (TextView) convertView.findViewById(R.id.textView);

			convertView.setTag(holder);
		} else if (type == 3) {
			holderAscii = new ViewHolderAscii();
			convertView = inflater.inflate(R.layout.text_view_raw, null);
			holderAscii.textView = (TextView) convertView.findViewById(R.id.textView);
			convertView.setTag(holderAscii);

		}

		if (type == 1) {
			// Lowercases first so capitals get styled too: "Ab" becomes "ab" and renders as
			// nstyle[0] followed by nstyle[1].
			holder.textView.setText(StyleMaker(text.toLowerCase().toCharArray(),
					Globle.nameStyle[position]));
		} else if (type == 2) {


			// Replaces every "abc" in the template, so text "x" in template "*abc*" gives "*x*".
			holder.textView.setText(Globle.decorative[position].replace("abc", text));

		} else if (type == 3) {
			holderAscii.textView.setText(text + "\n" + ascii[position]);
		}

		return convertView;
	}

	private static class ViewHolder {
		private TextView textView;
	}

	private static class ViewHolderAscii {
		private TextView textView;
	}

	/**
	 * Letters a to z index nstyle 0 to 25, so each table needs 26 entries; any other char, such as
	 * a digit or space, is copied as is.
	 */
	private String StyleMaker(char[] input, String[] nstyle) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < input.length; i++) {
			if (input[i] - 'a' >= 0 && input[i] - 'a' <= 25) {
				sb.append(nstyle[input[i] - 'a']);
			}

			else {
				sb.append(input[i]);
			}
		}
		return sb.toString();
	}
}
