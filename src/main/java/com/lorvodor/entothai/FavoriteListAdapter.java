/*
 * Shows a list of Word objects as two-line rows, English over Telugu, and turns a row tap into
 * opening that word on the first pager page. The tap works through Util's static fields. It stores
 * the word and a flag, asks the shared adapter to refresh, then moves the shared pager to page 0.
 * Util.pagerAdapter and Util.viewPager must therefore be set before any row can be tapped.
 */
package com.lorvodor.entothai;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.entohi.cview.Util;
import com.telveno.dao.Word;
import com.tech.lang.keyboard.telugukeyboard.R;

import java.util.List;

public class FavoriteListAdapter extends BaseAdapter {

	Context context;
	List<Word> words;

	public FavoriteListAdapter(Context context, List<Word> words) {
		this.context = context;
		this.words = words;
	}

	@Override
	public int getCount() {
		return words.size();
	}

	@Override
	public Object getItem(int position) {
		return words.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the Word's own id, not its list position.
		return words.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(R.layout.word_list_item, parent, false);
		final Word word = words.get(position);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(word.getEnglish());
		((TextView) convertView.findViewById(android.R.id.text2)).setText(word.getTelugu());
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// open the word on HOME
				Util.wordToOpen = word.getEnglish();
				Util.openWord = true;
				Util.pagerAdapter.notifyDataSetChanged();
				Util.viewPager.setCurrentItem(0);
			}
		});
		return convertView;
	}
}
