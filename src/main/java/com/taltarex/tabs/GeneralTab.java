/*
 * Builds a keyboard settings screen of five check boxes and keeps each box in step with a stored
 * preference and a static flag in TeluguUtils. onCreateView inflates the layout, sets each box's
 * starting state, then attaches listeners that save the new value and update the matching flag.
 * The "chnagelangu" box uses this fragment's own editor on the default shared preferences. The
 * other boxes write through the static editor held by KeyboardSettingActivityGreen. After that,
 * fonts are applied to the labels.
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

import com.tech.lang.keyboard.telugukeyboard.KeyboardSettingActivityGreen;
import com.tech.lang.keyboard.telugukeyboard.R;
import com.tech.lang.keyboard.telugukeyboard.TeluguUtils;

public class GeneralTab extends Fragment {
    /**
     * The fragment's own handle on the default shared preferences, used only for the "chnagelangu"
     * key.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor edit;
    CheckBox checkBox5s;
    CheckBox capsOnOffchk, vibrateOnOffchk, previewOnOffchk, suggestionOnOffchk;
    /**
     * Holds the "chnagelangu" value read once when the view is created.
     */
    boolean check;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.general_tab, container, false);


        // Uses the application context, so getActivity() must be non-null, which holds while the
        // fragment is attached and creating its view.
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity().getApplicationContext());
        edit = prefs.edit();
        // Defaults to true, so on a first run with nothing saved the box starts checked.
        check = prefs.getBoolean("chnagelangu", true);
        checkBox5s = (CheckBox) view.findViewById(R.id.checkBox5s);
        // The state is set before the listener is attached, so showing the saved value does not
        // trigger a write back to preferences.
        checkBox5s.setChecked(check);
        checkBox5s.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                edit.putBoolean("chnagelangu", isChecked);
                // apply() queues the write and returns at once; commit() writes synchronously. The
                // choice follows the TeluguUtils.isUpHoneycomb flag.
                if (TeluguUtils.isUpHoneycomb)
                    edit.apply();
                else
                    edit.commit();
                // The static flag mirrors the saved value, so code reading TeluguUtils sees the
                // change without rereading preferences.
                TeluguUtils.checkLanguage = isChecked;
            }
        });
        // FindViews must run here: it assigns the four check box fields the listeners below are
        // attached to, and calling setOnCheckedChangeListener on a still-null field would throw.
        // It also sets their checked states before any listener exists.
        FindViews(view);
        capsOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes go through KeyboardSettingActivityGreen's static editor rather than this
                // fragment's own, so that editor must already be set when the user toggles the
                // box.
                KeyboardSettingActivityGreen.edit.putBoolean("capsEnable", isChecked);
                if (TeluguUtils.isUpHoneycomb)
                    KeyboardSettingActivityGreen.edit.apply();
                else
                    KeyboardSettingActivityGreen.edit.commit();
                TeluguUtils.isCapsOn = isChecked;
            }
        });

        vibrateOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardSettingActivityGreen.edit.putBoolean("vibEnable", isChecked);
                if (TeluguUtils.isUpHoneycomb)
                    KeyboardSettingActivityGreen.edit.apply();
                else
                    KeyboardSettingActivityGreen.edit.commit();
                TeluguUtils.isVibrateOn = isChecked;
            }
        });

        previewOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardSettingActivityGreen.edit.putBoolean("prevEnable", isChecked);
                if (TeluguUtils.isUpHoneycomb)
                    KeyboardSettingActivityGreen.edit.apply();
                else
                    KeyboardSettingActivityGreen.edit.commit();
                TeluguUtils.isPreviewEnabled = isChecked;
            }
        });
        capsOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardSettingActivityGreen.edit.putBoolean("capsEnable", isChecked);
                if (TeluguUtils.isUpHoneycomb)
                    KeyboardSettingActivityGreen.edit.apply();
                else
                    KeyboardSettingActivityGreen.edit.commit();
                TeluguUtils.isCapsOn = isChecked;
            }
        });
        suggestionOnOffchk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                KeyboardSettingActivityGreen.edit.putBoolean("suggestionEnable", isChecked);
                if (TeluguUtils.isUpHoneycomb)
                    KeyboardSettingActivityGreen.edit.apply();
                else
                    KeyboardSettingActivityGreen.edit.commit();
                TeluguUtils.isSuggestionView = isChecked;
            }
        });
        // Fonts are applied last, once the layout is fully inflated and bound.
        ApplyFonts(view);
        return view;
    }

    private void ApplyFonts(View v) {
        // Both typefaces are loaded from the app's assets again each time the view is created;
        // only "book" is applied to the labels below.
        Typeface heavy = Typeface.createFromAsset(getActivity().getAssets(), "heavy.otf");
        Typeface book = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");
        TextView _max1seek = (TextView) v.findViewById(R.id.simpletext3);
        _max1seek.setTypeface(book);
        TextView _max2seek = (TextView) v.findViewById(R.id.simpletext4);
        _max2seek.setTypeface(book);
        TextView _capsOnOff = (TextView) v.findViewById(R.id.simpletext5);
        _capsOnOff.setTypeface(book);
        TextView _vibrateOnOff = (TextView) v.findViewById(R.id.simpletext6);
        _vibrateOnOff.setTypeface(book);
        TextView _previewOnOff = (TextView) v.findViewById(R.id.simpletext7);
        _previewOnOff.setTypeface(book);
        TextView _suggetionOnOff = (TextView) v.findViewById(R.id.simpletext72);
        _suggetionOnOff.setTypeface(book);

    }

    /**
     * Binds the four feature check boxes by id and shows each one's state from its TeluguUtils
     * flag, not from preferences. This pairs the layout's unnumbered ids with features: checkBox1
     * is caps, checkBox2 is preview, checkBox3 is vibrate and checkBox5 is suggestions.
     */
    private void FindViews(View v) {
        capsOnOffchk = (CheckBox) v.findViewById(R.id.checkBox1);
        previewOnOffchk = (CheckBox) v.findViewById(R.id.checkBox2);
        vibrateOnOffchk = (CheckBox) v.findViewById(R.id.checkBox3);
        suggestionOnOffchk = (CheckBox) v.findViewById(R.id.checkBox5);

        // Each if/else copies a boolean flag into the box, so a true flag gives a checked box and
        // a false flag an unchecked one.
        if (TeluguUtils.isVibrateOn)
            vibrateOnOffchk.setChecked(true);
        else
            vibrateOnOffchk.setChecked(false);
        if (TeluguUtils.isPreviewEnabled)
            previewOnOffchk.setChecked(true);
        else
            previewOnOffchk.setChecked(false);
        if (TeluguUtils.isCapsOn)
            capsOnOffchk.setChecked(true);
        else
            capsOnOffchk.setChecked(false);
        if (TeluguUtils.isSuggestionView)
            suggestionOnOffchk.setChecked(true);
        else
            suggestionOnOffchk.setChecked(false);
    }
}
