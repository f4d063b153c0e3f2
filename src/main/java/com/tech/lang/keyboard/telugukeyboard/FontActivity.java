/*
 * Shows a list of ten rows, all built from the same font name, framed by two ad banners and a
 * title drawn in a bundled typeface. onCreate loads an AdMob banner from the layout and builds a
 * Facebook banner in code, adding it to a container; if the Facebook banner reports an error, the
 * AdMob view is made visible. FindViewByID then binds the title, buttons and list, and it must run
 * before the adapter is set. A popup menu offers share, rate and developer-account actions through
 * AppDataClass. Both banners are released in onDestroy, and analytics tracking brackets onStart
 * and onStop.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.tech.lang.keyboard.telugukeyboard.adapter.FontAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class FontActivity extends Activity {

	ImageButton back, more;
	ListView list;
	FontAdapter adp;
	PopupWindow pwindow;
	Typeface titlestyle;
	AdView adView;
	
	
	
	/**
	 * Ten identical entries, so the adapter gets ten copies of TeluguUtils.fontname and the list
	 * has ten rows.
	 */
	String[] fontStyles = { TeluguUtils.fontname, TeluguUtils.fontname,
			TeluguUtils.fontname, TeluguUtils.fontname, TeluguUtils.fontname,
			TeluguUtils.fontname, TeluguUtils.fontname,TeluguUtils.fontname, TeluguUtils.fontname, TeluguUtils.fontname };
	String[] arr = { "Preview", "Tell your friend", "Rate Us" };
	String intrestialid;
	
	
	@Override
	public void onStart() {
		super.onStart();
		// Get an Analytics tracker to report activity starts
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();

		// Stop the analytics tracking
		EasyTracker.getInstance(this).activityStop(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * The AdMob banner from the layout; its name differs from adView only in letter case, so take
	 * care when editing onDestroy and the error listener.
	 */
	com.google.android.gms.ads.AdView adview;
	
	@Override
	protected void onDestroy() {
		// Both views are assigned in onCreate, so this release relies on onCreate having finished.
		adView.destroy();
		adview.destroy();
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_font);

		adview = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder() .build();
		adview.loadAd(adRequest);

		// The placement id comes from the fb_banner string resource, and the size is the
		// 50-dp-high banner; the view is added to banner_container once loading starts.
		adView = new AdView(this, getApplicationContext().getString(
				R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		
		final LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adView.setAdListener(new AdListener() {

			@Override
			public void onError(Ad ad, AdError adError) {
				// fall back to the AdMob banner when the Facebook banner fails
				adview.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdLoaded(Ad ad) {
			}

			@Override
			public void onAdClicked(Ad ad) {
			}

			@Override
			public void onLoggingImpression(Ad ad) {
			}

		});
		adView.loadAd();
		adContainer.addView(adView);
	

		// This call is what assigns list, so it must come before setAdapter below or list would
		// still be null.
		FindViewByID();

		ArrayList<String> items = new ArrayList<String>(Arrays.asList(fontStyles));
		adp = new FontAdapter(getApplicationContext(), items);
		list.setAdapter(adp);
	}

	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	
	private void FindViewByID() {

		// Kept in titlestyle so openPopupMenu can reuse it, which means popup text depends on this
		// method having already run.
		titlestyle = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
		TextView title = (TextView) findViewById(R.id.textView1);
		title.setTypeface(titlestyle);

		back = (ImageButton) findViewById(R.id.backpressbtn);
		more = (ImageButton) findViewById(R.id.btnpreview);
		list = (ListView) findViewById(R.id.fontlist);

		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		more.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent gotomore=new Intent(FontActivity.this,MoreActivity.class);
				startActivity(gotomore);
			}
		});
	}

	@SuppressLint("NewApi")
	public void openPopupMenu(Context context, ImageButton btn) {

		// Each call builds a new popup and overwrites pwindow, which every item listener dismisses
		// after running its action.
		pwindow = new PopupWindow(FontActivity.this);
		// An empty background drawable, together with setOutsideTouchable below, lets a touch
		// outside the popup dismiss it on older platform versions.
		pwindow.setBackgroundDrawable(new BitmapDrawable());
		LayoutInflater layoutInflater = getLayoutInflater();
		View contentView = layoutInflater.inflate(R.layout.pop_window, null);

		TextView t1 = (TextView) contentView.findViewById(R.id.textView1);
		TextView t2 = (TextView) contentView.findViewById(R.id.textView2);
		TextView t3 = (TextView) contentView.findViewById(R.id.textView3);

		t1.setTypeface(titlestyle);
		t2.setTypeface(titlestyle);
		t3.setTypeface(titlestyle);
		pwindow.setContentView(contentView);
		LinearLayout rlSetting = (LinearLayout) contentView.findViewById(R.id.llSetting);
		LinearLayout rlRate = (LinearLayout) contentView.findViewById(R.id.llRate);
		LinearLayout rlMore = (LinearLayout) contentView.findViewById(R.id.llMore);

		rlSetting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppDataClass.doShare(getApplicationContext());
				pwindow.dismiss();
			}
		});
		rlRate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppDataClass.doRate(getApplicationContext());
				pwindow.dismiss();
			}
		});
		rlMore.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AppDataClass.OpenDevloperAccount(getApplicationContext());
				pwindow.dismiss();
			}
		});
		pwindow.setFocusable(true);
		pwindow.setWindowLayoutMode(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		pwindow.setOutsideTouchable(true);

		// This four-argument showAsDropDown overload, offset 51 and 20 pixels from the anchor, is
		// a newer API, which is why NewApi lint is suppressed on this method.
		pwindow.showAsDropDown(btn, 51, 20, 20);
	}


}
