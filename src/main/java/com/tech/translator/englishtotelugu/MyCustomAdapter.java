/*
 * Lists saved translations from three parallel lists (source text, translation and record id), one
 * row each with a delete button. Deleting a row removes the record through
 * RegistrationAdapter.deletOneRecord. It also drops the same index from all three lists and
 * refreshes the view.
 */
package com.tech.translator.englishtotelugu;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.R;

import java.util.ArrayList;
import java.util.Arrays;

public class MyCustomAdapter extends BaseAdapter {
	Activity activity;
	ArrayList<String> from, to, id;

	public MyCustomAdapter(Activity a, String[] from, String[] to, String[] id) {
		activity = a;
		this.from = new ArrayList<String>(Arrays.asList(from));
		this.to = new ArrayList<String>(Arrays.asList(to));
		this.id = new ArrayList<String>(Arrays.asList(id));
	}

	@Override
	public int getCount() {
		// The count comes from id while rows read from and to, so all three arrays must be the
		// same length.
		return id.size();
	}

	@Override
	public Object getItem(int position) {
		return from.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.saved_list_row, parent, false);
		((TextView) convertView.findViewById(R.id.row_from)).setText(from.get(position));
		((TextView) convertView.findViewById(R.id.row_to)).setText(to.get(position));
		convertView.findViewById(R.id.row_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// id.remove returns the removed id for the database delete. notifyDataSetChanged
				// then rebinds the rows so each delete button gets its new position; deleting row
				// 1 of 3 moves the old row 2 to index 1.
				new RegistrationAdapter(activity.getApplicationContext()).deletOneRecord(id.remove(position));
				from.remove(position);
				to.remove(position);
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
