/*
 * Lets the user pick the text color and the preview text color for the theme chosen by
 * TeluguUtils.selectThemeNo. FindViews paints two rounded swatches from that theme's entries and
 * wires two buttons. Each button loads a starting color into pickerColor and opens a color-picker
 * dialog, telling it which of the two colors is being edited. On OK, the dialog puts the choice in
 * pickerColor, and displayColor writes it as #rrggbb into the theme array. It then saves the whole
 * array as one comma-joined string and repaints the matching swatch.
 */
package com.taltarex.tabs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.tech.lang.keyboard.telugukeyboard.KeyboardSettingActivityGreen;
import com.tech.lang.keyboard.telugukeyboard.R;
import com.tech.lang.keyboard.telugukeyboard.TeluguUtils;

public class FontTab extends Fragment {
    View textColorview, previewTextColorview;
    /**
     * Shared state between the buttons, the dialog and displayColor: set to the starting color
     * before the dialog opens, then overwritten with the user's choice before displayColor reads
     * it.
     */
    int pickerColor;
    private int currentBackgroundColor = 0xffffffff;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.font_tab, container, false);

        FindViews(view);
        ApplyFonts(view);

        return view;
    }

    private void FindViews(View view) {
        textColorview = view.findViewById(R.id.textColorview);
        previewTextColorview = view.findViewById(R.id.previewColorview);

        // The roundrect background is cast to GradientDrawable so its fill can be set from the
        // theme's color string; Color.parseColor throws IllegalArgumentException on a string it
        // cannot parse.
        textColorview.setBackgroundResource(R.drawable.roundrect);
        GradientDrawable bgShape = (GradientDrawable) textColorview.getBackground();
        bgShape.setColor(Color.parseColor(TeluguUtils.tmpthemeTextColor[TeluguUtils.selectThemeNo]));

        previewTextColorview.setBackgroundResource(R.drawable.roundrect);
        GradientDrawable bgShape1 = (GradientDrawable) previewTextColorview.getBackground();
        bgShape1.setColor(Color.parseColor(TeluguUtils.tmppreviewTextColor[TeluguUtils.selectThemeNo]));

        ImageButton openTextColorPicker = (ImageButton) view.findViewById(R.id.textColorBtn);
        openTextColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the picker from TeluguUtils.textColorCode rather than from the swatch's
                // array entry, and selects the text-color branch of displayColor.
                pickerColor = TeluguUtils.textColorCode;
                openDialog(false, true);

            }
        });

        ImageButton openPreviewTextColorPicker = (ImageButton) view.findViewById(R.id.ChngePreviewColorBtn);
        openPreviewTextColorPicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the picker from TeluguUtils.hintColorCode and selects the preview branch
                // of displayColor.
                pickerColor = TeluguUtils.hintColorCode;
                openDialog(false, false);

            }
        });

    }

    private void ApplyFonts(View v) {
        Typeface heavy = Typeface.createFromAsset(getActivity().getAssets(), "heavy.otf");
        Typeface book = Typeface.createFromAsset(getActivity().getAssets(), "book.otf");
        TextView _textColor = (TextView) v.findViewById(R.id.simpletext11);
        _textColor.setTypeface(book);
        TextView _previewColor = (TextView) v.findViewById(R.id.simpletext12);
        _previewColor.setTypeface(book);
    }

    /**
     * Builds the dialog with KeyboardSettingActivityGreen.act as its context; isTextColor is final
     * so the OK callback can pass it on to displayColor.
     */
    void openDialog(boolean supportsAlpha, final boolean isTextColor) {
        Context context = KeyboardSettingActivityGreen.act;
        ColorPickerDialogBuilder
                .with(context)
                .setTitle("Choose color")
                .initialColor(pickerColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {

                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // Must happen before displayColor, which formats pickerColor instead of
                        // receiving the color as an argument.
                        pickerColor = selectedColor;
                        displayColor(isTextColor);
                        if (allColors != null) {
                            StringBuilder sb = null;
                            for (Integer color : allColors) {
                                if (color == null)
                                    continue;
                                if (sb == null)
                                    sb = new StringBuilder("Color List:");
                                sb.append("\r\n#" + Integer.toHexString(color).toUpperCase());
                            }
                        }
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
                .build()
                .show();
    }

    /**
     * Turns pickerColor into a #rrggbb string by formatting all 32 bits as eight hex digits and
     * keeping the last six, which drops alpha: 0xFF3366CC formats as ff3366cc and is stored as
     * #3366cc.
     */
    @SuppressLint("NewApi")
    void displayColor(boolean isTextColor) {
        if (isTextColor) {
            String tmpString = String.format("Current color: %08x", pickerColor);
            TeluguUtils.tmpthemeTextColor[TeluguUtils.selectThemeNo] = "#" + tmpString.substring(tmpString.length() - 6, tmpString.length());
            StringBuilder sb = new StringBuilder();
            // Each theme entry is followed by a comma, so two entries #000000 and #3366cc become
            // "#000000,#3366cc,". The string is saved under one key and always covers the whole
            // array.
            for (int i = 0; i < TeluguUtils.tmpthemeTextColor.length; i++) {
                sb.append(TeluguUtils.tmpthemeTextColor[i]).append(",");
            }
            // Only the text-color branch records isTextColorSet, both in preferences and in
            // TeluguUtils.
            KeyboardSettingActivityGreen.edit.putBoolean("isTextColorSet", true);
            TeluguUtils.isTextColorSet = true;
            KeyboardSettingActivityGreen.edit.putString("textcolor", sb.toString());
            if (TeluguUtils.isUpHoneycomb)
                KeyboardSettingActivityGreen.edit.apply();
            else
                KeyboardSettingActivityGreen.edit.commit();

            // Repaints the swatch from the stored string, so the color shown is the alpha-free
            // value that was saved.
            GradientDrawable bgShape = (GradientDrawable) textColorview.getBackground();
            bgShape.setColor(Color.parseColor(TeluguUtils.tmpthemeTextColor[TeluguUtils.selectThemeNo]));
        } else {
            String tmpString = String.format("Current color: %08x", pickerColor);
            TeluguUtils.tmppreviewTextColor[TeluguUtils.selectThemeNo] = "#" + tmpString.substring(tmpString.length() - 6, tmpString.length());
            StringBuilder sb1 = new StringBuilder();
            for (int i = 0; i < TeluguUtils.tmppreviewTextColor.length; i++) {
                sb1.append(TeluguUtils.tmppreviewTextColor[i]).append(",");
            }
            // The preview branch saves under the previewtextcolor key in the same way but sets no
            // flag.
            KeyboardSettingActivityGreen.edit.putString("previewtextcolor", sb1.toString());
            if (TeluguUtils.isUpHoneycomb)
                KeyboardSettingActivityGreen.edit.apply();
            else
                KeyboardSettingActivityGreen.edit.commit();
            GradientDrawable bgShape1 = (GradientDrawable) previewTextColorview.getBackground();
            bgShape1.setColor(Color.parseColor(TeluguUtils.tmppreviewTextColor[TeluguUtils.selectThemeNo]));
        }
    }


}
