/*
 * A Christmasadapter that adds nothing and passes the context and strings straight through.
 */
package com.example.slidingtab;

import android.content.Context;

import java.util.ArrayList;

public class foodadapter extends Christmasadapter {

	public foodadapter(Context context, ArrayList<String> myArray) {
		super(context, myArray);
	}
}
