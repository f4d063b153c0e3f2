/*
 * A settings fragment for key sound: a checkbox turns sound on or off and a seek bar sets the
 * volume. Both controls start from static fields in TeluguUtils. User changes are written back to
 * those fields and saved through the static preferences editor in KeyboardSettingActivityGreen,
 * which must already exist before the user touches either control.
 */
package com.taltarex.tabs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.KeyboardSettingActivityGreen;
import com.tech.lang.keyboard.telugukeyboard.R;
import com.tech.lang.keyboard.telugukeyboard.TeluguUtils;

public class SoundTab extends Fragment {
	SeekBar soundVolume;
	CheckBox soundOnOffchk;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.sound_tab_green, container,
				false);
		findViews(view);
		ApplyFonts(view);
		return view;
	}

	private void ApplyFonts(View v) {
		Typeface tfhvy = Typeface.createFromAsset(getActivity().getAssets(),
				"heavy.otf");
		Typeface tfbook = Typeface.createFromAsset(getActivity().getAssets(),
				"book.otf");
		// Only this one label is given a typeface, the book font.
		TextView txtsound = (TextView) v.findViewById(R.id.simpletext13);
		txtsound.setTypeface(tfbook);
	}

	private void findViews(View view) {
		soundOnOffchk = (CheckBox) view.findViewById(R.id.checkBox4);

		// The checkbox is set from the stored flag before its listener is attached, so this first
		// setChecked does not write anything back.
		if (TeluguUtils.isSoundOn) {
			soundOnOffchk.setChecked(true);
		} else {
			soundOnOffchk.setChecked(false);
		}
		soundOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {

				// This is saved under "soundEnable" with a synchronous commit. The static flag is
				// then updated so that other readers of TeluguUtils.isSoundOn see the change at
				// once.
				KeyboardSettingActivityGreen.edit.putBoolean("soundEnable",
						isChecked);
				KeyboardSettingActivityGreen.edit.commit();
				TeluguUtils.isSoundOn = isChecked;

			}

		});
		soundVolume = (SeekBar) view.findViewById(R.id.seekBar1);

		// A range of 0 to 100 lets the progress value be read directly as a percent.
		soundVolume.setMax(100);
		soundVolume.setProgress(TeluguUtils.progress);
		soundVolume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			// Values are saved only when the drag ends, not on every step. For example, progress
			// 35 stores 35 as "progress" and 0.35 as both "soundLevel" and mFxVolume.
			public void onStopTrackingTouch(SeekBar seekBar) {
				TeluguUtils.progress = soundVolume.getProgress();
				float pro = TeluguUtils.progress / 100.0f;
				TeluguUtils.mFxVolume = pro;
				KeyboardSettingActivityGreen.edit.putInt("progress",
						TeluguUtils.progress);
				KeyboardSettingActivityGreen.edit.putFloat("soundLevel",
						pro);
				// apply saves asynchronously and commit saves synchronously, and the isUpHoneycomb
				// flag picks which one runs.
				if (TeluguUtils.isUpHoneycomb)
					KeyboardSettingActivityGreen.edit.apply();
				else
					KeyboardSettingActivityGreen.edit.commit();
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
			}
		});
	}

}
