/*
 * A Christmasadapter that only forwards its context and string list to the parent constructor.
 */
package com.example.slidingtab;

import android.content.Context;

import java.util.ArrayList;

public class moodadapter extends Christmasadapter {

	public moodadapter(Context context, ArrayList<String> myArray) {
		super(context, myArray);
	}
}
