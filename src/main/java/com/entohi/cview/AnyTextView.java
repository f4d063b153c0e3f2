/*
 * A TextView that adds no behaviour of its own and only exposes the inflation constructor.
 */
package com.entohi.cview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AnyTextView extends TextView {

	public AnyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
