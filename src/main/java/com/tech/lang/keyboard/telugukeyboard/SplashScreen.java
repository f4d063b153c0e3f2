/*
 * Shows the app name and a row of dots, fills the second and third dots on a timed chain, then
 * opens StartingActivity. onCreate posts fillSecondDot after 2000 ms, which posts fillThirdDot
 * after another 2000 ms, which posts openHome after 100 ms: about 4.1 s in total. All three share
 * one Handler, whose pending callbacks are dropped in onDestroy, so leaving early stops the chain.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;

public class SplashScreen extends Activity {

	
	Handler handler = new Handler();
	ImageView img2,img3;
	Runnable fillSecondDot=new Runnable() {

		@Override
		public void run() {
			img2.setImageResource(R.drawable.dot_fill);

			handler.removeCallbacks(fillSecondDot);
			handler.postDelayed(fillThirdDot, 2000);
		}
	};
	Runnable fillThirdDot=new Runnable() {

		@Override
		public void run() {
			img3.setImageResource(R.drawable.dot_fill);

			handler.removeCallbacks(fillThirdDot);
			handler.postDelayed(openHome, 100);

		}
	};
	Runnable openHome=new Runnable() {

		@Override
		public void run() {
			handler.removeCallbacks(openHome);

			// The splash finishes before StartingActivity starts, so it is not left on the back
			// stack.
			finish();

			startActivity(new Intent(SplashScreen.this.getApplicationContext(),StartingActivity.class));
		}
	};
	/**
	 * Starts and stops Google Analytics activity tracking in step with the activity's visible
	 * lifetime.
	 */
	public void onStart() 
	{ 
	    super.onStart(); 
	    EasyTracker.getInstance(this).activityStart(this); 
	} 
	 
	
	public void onStop() 
	{ 
	    super.onStop(); 
	    EasyTracker.getInstance(this).activityStop(this); 
	} 
	@Override
	protected void onDestroy() {
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
	@Override
	public void onBackPressed() {
		finish();
		// Ends the whole process rather than just this screen.
		System.exit(0);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spash_screen);

		TextView text1=(TextView)findViewById(R.id.textView1);
		img2=(ImageView)findViewById(R.id.imageView2);
		img3=(ImageView)findViewById(R.id.imageView3);
		String appname=getResources().getString(R.string.app_name);
		String fontPath = "rob.ttf";

		Typeface tf = Typeface.createFromAsset(getAssets(), fontPath);
		text1.setTypeface(tf);

		// Splits the app name at its first space. For example, "Ab Cd" becomes "Ab", a newline,
		// then " Cd", since the second part keeps the space. The name must contain a space: with
		// none, indexOf gives -1 and substring throws.
		text1.setText(appname.substring(0, appname.indexOf(" "))+"\n"+appname.substring(appname.indexOf(" "), appname.length()));

		handler.postDelayed(fillSecondDot, 2000);




	}
}
