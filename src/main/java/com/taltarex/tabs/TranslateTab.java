/*
 * Shows a settings tab with one checkbox that turns a copy service on or off, and fonts one label.
 * The checkbox starts from the default shared preference "isCopyService_On" (true if unset). Each
 * tap flips that stored flag and copies the new state into the static TeluguUtils.isCopyServiceOn.
 * FindViews then sets the box again from that static field, so the static value wins over the
 * stored one when they differ.
 */
package com.taltarex.tabs;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.R;
import com.tech.lang.keyboard.telugukeyboard.TeluguUtils;

public class TranslateTab extends Fragment {
	CheckBox checkBox5s;
	boolean checkservice;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.translate_tab, container, false);
		prefs = PreferenceManager
				.getDefaultSharedPreferences(getActivity()
						.getApplicationContext());
		edit = prefs.edit();
		// A missing key counts as on, so a first run shows the box checked.
		checkservice = prefs.getBoolean("isCopyService_On", true);
		checkBox5s = (CheckBox) view.findViewById(R.id.checkBox5s);
		checkBox5s.setChecked(checkservice);

		checkBox5s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				// The stored flag is flipped from the cached checkservice, not taken from
				// isChecked, so the two only agree while checkservice matches the box.
				if (checkservice) {
					edit.putBoolean("isCopyService_On", false);
					checkservice = false;
				} else {
					edit.putBoolean("isCopyService_On", true);
					checkservice = true;
				}
				// apply writes in the background, while commit blocks until the write is done.
				if (TeluguUtils.isUpHoneycomb)
					edit.apply();
				else
					edit.commit();
				TeluguUtils.isCopyServiceOn = isChecked;

			}
		});

		FindViews(view);
		ApplyFonts(view);
		return view;
	}

	private void ApplyFonts(View v) {
		Typeface tfhvy = Typeface.createFromAsset(getActivity().getAssets(),
				"heavy.otf");
		Typeface tfbook = Typeface.createFromAsset(getActivity().getAssets(),
				"book.otf");
		TextView txtcopycatcat = (TextView) v.findViewById(R.id.simpletex72);
		txtcopycatcat.setTypeface(tfbook);
	}

	private void FindViews(View v) {
		checkBox5s = (CheckBox) v.findViewById(R.id.checkBox5s);

		// The listener is already attached, so any change of state here runs it, which flips the
		// stored flag and sets the static field.
		if (TeluguUtils.isCopyServiceOn) {
			checkBox5s.setChecked(true);
		} else {
			checkBox5s.setChecked(false);
		}
	}

}
