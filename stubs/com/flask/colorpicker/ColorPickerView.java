// Stand-in for the ColorPicker library (com.flask.colorpicker.ColorPickerView): instead of a colour wheel, rows of
// colour swatches (one column per `density` step of hue, light to dark, plus a grey row); a tap selects a colour.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

public class ColorPickerView extends LinearLayout {
	public enum WHEEL_TYPE {
		FLOWER, CIRCLE
	}

	private int selectedColor;
	private OnColorSelectedListener listener;

	public ColorPickerView(Context context, int density) {
		super(context);
		setOrientation(VERTICAL);
		int size = (int) (24 * context.getResources().getDisplayMetrics().density);
		float[] values = { 0.4f, 0.7f, 1f, 1f };
		float[] sats = { 1f, 1f, 1f, 0.4f };
		for (int r = 0; r <= values.length; r++) {
			LinearLayout row = new LinearLayout(context);
			for (int c = 0; c < density; c++) {
				int color = r == values.length ? Color.HSVToColor(new float[] { 0, 0, c / (density - 1f) })
						: Color.HSVToColor(new float[] { 360f * c / density, sats[r], values[r] });
				View swatch = new View(context);
				swatch.setBackgroundColor(color);
				swatch.setTag(color);
				swatch.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						setSelectedColor((Integer) v.getTag());
						if (listener != null)
							listener.onColorSelected(selectedColor);
					}
				});
				row.addView(swatch, new LayoutParams(0, size, 1));
			}
			addView(row);
		}
	}

	public int getSelectedColor() {
		return selectedColor;
	}

	public void setSelectedColor(int color) {
		selectedColor = color;
	}

	public void setOnColorSelectedListener(OnColorSelectedListener listener) {
		this.listener = listener;
	}
}
