package com.telmeVio;

import android.content.Context;

import yuku.ambilwarna.AmbilWarnaDialog;

// The ambilwarna colour picker dialog under the name the settings screen uses
public class ColorDialog extends AmbilWarnaDialog {

	public interface OnAmbilWarnaListener {
		void onCancel(ColorDialog dialog);

		void onOk(ColorDialog dialog, int color);
	}

	public ColorDialog(Context context, int color, boolean supportsAlpha,
			final OnAmbilWarnaListener listener) {
		super(context, color, supportsAlpha,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {
					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
						listener.onCancel((ColorDialog) dialog);
					}

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						listener.onOk((ColorDialog) dialog, color);
					}
				});
	}
}
