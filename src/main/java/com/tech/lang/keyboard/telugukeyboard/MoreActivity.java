/*
 * Shows a menu screen with four tappable rows and a home button, and gives the header and eight
 * labels a font loaded from the app's assets. The share, rate and developer-account rows hand the
 * application context to static helpers on AppDataClass. The privacy row opens Privacy_Policy on
 * top of this screen, while home restarts the task with StartingActivity as its root.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MoreActivity extends Activity {
	TextView header,t1,t2,t3,t4,tsub1,tsub2,tsub3,tsub4;
	LinearLayout share,more,rate,privacy;
	ImageButton home;
	Typeface titlestyle;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		// createFromAsset looks the font up by file name in the assets folder and throws a
		// RuntimeException if it is missing; it is loaded once and the same instance is reused for
		// all nine text views.
		titlestyle = Typeface.createFromAsset(this.getAssets(), "AvenirLTStd-Medium.otf");
		
		// Every id must exist in activity_more with a matching view type; a missing id returns
		// null and fails later at setTypeface or setOnClickListener.
		share = (LinearLayout) findViewById(R.id.sharelay);
		rate = (LinearLayout) findViewById(R.id.ratelay);
		more = (LinearLayout) findViewById(R.id.morelay);
		privacy = (LinearLayout) findViewById(R.id.privacylay);
		home = (ImageButton) findViewById(R.id.btnhome);
		header = (TextView) findViewById(R.id.textHeader);
		t1 = (TextView) findViewById(R.id.txt_image1);
		t2 = (TextView) findViewById(R.id.txt_image2);
		t3 = (TextView) findViewById(R.id.txt_image3);
		t4 = (TextView) findViewById(R.id.txt_image4);
		
		tsub1 = (TextView) findViewById(R.id.txt_image_sub1);
		tsub2 = (TextView) findViewById(R.id.txt_image_sub2);
		tsub3 = (TextView) findViewById(R.id.txt_image_sub3);
		tsub4 = (TextView) findViewById(R.id.txt_image_sub4);
		
		header.setTypeface(titlestyle);
		t1.setTypeface(titlestyle);
		t2.setTypeface(titlestyle);
		t3.setTypeface(titlestyle);
		t4.setTypeface(titlestyle);
		tsub1.setTypeface(titlestyle);
		tsub2.setTypeface(titlestyle);
		tsub3.setTypeface(titlestyle);
		tsub4.setTypeface(titlestyle);
		share.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The application context is passed rather than the activity, so the helper does
				// not hold on to this screen.
				AppDataClass.doShare(MoreActivity.this.getApplicationContext());
			}
		});
		
		rate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppDataClass.doRate(MoreActivity.this.getApplicationContext());
			}
		});
		
		more.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AppDataClass.OpenDevloperAccount(MoreActivity.this.getApplicationContext());
			}
		});
		
		
		privacy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A plain intent pushes the privacy screen above this one, so back from there
				// returns here.
				Intent gotoprivacy = new Intent(MoreActivity.this, Privacy_Policy.class);
				startActivity(gotoprivacy);
			}
		});
		
		home.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent gotohome = new Intent(MoreActivity.this, StartingActivity.class);
				// CLEAR_TASK only takes effect together with NEW_TASK; combined, they remove every
				// activity in the task, this one included, so back from StartingActivity leaves
				// the app instead of returning here.
				gotohome.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(gotohome);
			}
		});
		
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	
	@Override
	public void onBackPressed() {
		// Under default handling super.onBackPressed() already finishes the activity; finish()
		// asks for the same, so back always ends this screen.
		super.onBackPressed();
		this.finish();
	}
}
