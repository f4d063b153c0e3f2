/*
 * A Christmasadapter with no behaviour of its own; both arguments go straight to the parent.
 */
package com.example.slidingtab;

import android.content.Context;

import java.util.ArrayList;

public class funadapter extends Christmasadapter {

	public funadapter(Context context, ArrayList<String> myArray) {
		super(context, myArray);
	}
}
