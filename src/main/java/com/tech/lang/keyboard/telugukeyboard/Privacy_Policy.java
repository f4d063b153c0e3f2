package com.tech.lang.keyboard.telugukeyboard;

import android.app.Activity;
import android.os.Bundle;

public class Privacy_Policy extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the policy text is the string resource privacy_policy
		setContentView(R.layout.activity_privacy_policy);
	}
}
