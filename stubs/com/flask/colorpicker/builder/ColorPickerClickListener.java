// Stand-in for the ColorPicker library (com.flask.colorpicker.builder.ColorPickerClickListener): the OK button,
// given the chosen colour.
package com.flask.colorpicker.builder;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
	void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
