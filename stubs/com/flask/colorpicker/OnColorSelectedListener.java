// Stand-in for the ColorPicker library (com.flask.colorpicker.OnColorSelectedListener): told each colour tapped.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
	void onColorSelected(int selectedColor);
}
