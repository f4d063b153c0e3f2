// Stand-in for the ColorPicker library (com.flask.colorpicker.builder.ColorPickerDialogBuilder): builds an
// AlertDialog holding a ColorPickerView (swatches) and, with showColorEdit, a hex field for the chosen colour;
// OK passes the chosen colour to the ColorPickerClickListener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
	private final AlertDialog.Builder builder;
	private final Context context;
	private int initialColor, density = 10, editTextColor = Color.BLACK;
	private boolean showColorEdit;
	private OnColorSelectedListener listener;
	private ColorPickerView picker;

	private ColorPickerDialogBuilder(Context context) {
		this.context = context;
		builder = new AlertDialog.Builder(context);
	}

	public static ColorPickerDialogBuilder with(Context context) {
		return new ColorPickerDialogBuilder(context);
	}

	public ColorPickerDialogBuilder setTitle(String title) {
		builder.setTitle(title);
		return this;
	}

	public ColorPickerDialogBuilder initialColor(int color) {
		initialColor = color;
		return this;
	}

	// the swatch rows stand for every wheel type
	public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) {
		// The type argument is ignored in this stub, unlike the library, where FLOWER and CIRCLE
		// draw different wheels.
		return this;
	}

	public ColorPickerDialogBuilder density(int density) {
		this.density = Math.max(2, density);
		return this;
	}

	public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener listener) {
		this.listener = listener;
		return this;
	}

	public ColorPickerDialogBuilder setPositiveButton(CharSequence text, final ColorPickerClickListener onClick) {
		builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				int color = picker.getSelectedColor();
				onClick.onClick(dialog, color, new Integer[] { color });
			}
		});
		return this;
	}

	public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener onClick) {
		builder.setNegativeButton(text, onClick);
		return this;
	}

	public ColorPickerDialogBuilder showColorEdit(boolean show) {
		showColorEdit = show;
		return this;
	}

	public ColorPickerDialogBuilder setColorEditTextColor(int color) {
		editTextColor = color;
		return this;
	}

	public AlertDialog build() {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		picker = new ColorPickerView(context, density);
		picker.setSelectedColor(initialColor);
		layout.addView(picker);
		if (showColorEdit) {
			final EditText edit = new EditText(context);
			edit.setSingleLine(true);
			edit.setTextColor(editTextColor);
			edit.setText(hex(initialColor));
			edit.addTextChangedListener(new TextWatcher() {
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					try {
						picker.setSelectedColor(Color.parseColor(s.toString()));
					} catch (IllegalArgumentException e) {
						// not a colour yet: keep the last one
					}
				}
			});
			layout.addView(edit);
			picker.setOnColorSelectedListener(new OnColorSelectedListener() {
				@Override
				public void onColorSelected(int color) {
					edit.setText(hex(color));
					if (listener != null)
						listener.onColorSelected(color);
				}
			});
		} else {
			picker.setOnColorSelectedListener(listener);
		}
		builder.setView(layout);
		return builder.create();
	}

	private static String hex(int color) {
		return String.format("#%08X", color);
	}
}
