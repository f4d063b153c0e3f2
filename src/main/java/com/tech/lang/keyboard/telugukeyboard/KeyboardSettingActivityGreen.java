/*
 * Runs the keyboard settings screen: a five-page pager of settings fragments kept in step with a
 * row of material tabs, two banner ads, and a header with back and more buttons. onCreate loads
 * the ads, reads the optional backflg extra, opens the theme preferences into static fields,
 * builds one tab per adapter page, then wires the header. A tab tap moves the pager through
 * onTabSelected, and a page change moves the tab highlight through the page-change listener.
 * openPopupMenu builds a separate dropdown with share, rate and developer-account actions.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.taltarex.tabs.DisplayTab;
import com.taltarex.tabs.FontTab;
import com.taltarex.tabs.GeneralTab;
import com.taltarex.tabs.SoundTab;
import com.taltarex.tabs.TranslateTab;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

public class KeyboardSettingActivityGreen extends FragmentActivity
		implements MaterialTabListener {
	MaterialTabHost tabHost;
	/**
	 * Static and reassigned on every onCreate, so prefs and edit always belong to the most
	 * recently created instance.
	 */
	public static SharedPreferences prefs;
	public static SharedPreferences.Editor edit;
	MyViewPagerGreen pager;
	ViewPagerAdapter adapter;
	ImageButton backbtn, morebtn;
	PopupWindow pwindow;
	Typeface titlestyle1;
	com.google.android.gms.ads.AdView adview;
	AdView adView;
	String intrestialid;
	/**
	 * Set in onCreate and cleared in onDestroy only while it still refers to the instance being
	 * destroyed.
	 */
	public static KeyboardSettingActivityGreen act;
	/**
	 * Titles in pager order; index i must name the fragment getItem(i) builds, and the tab loop
	 * reads one entry per adapter page, so it needs at least getCount() entries.
	 */
	String[] TabName = { "General", "Display", "Font", "Sound", "Translate" };
	/**
	 * Becomes true only when the launching intent carries backflg set to true; it makes Back also
	 * start StartingActivity.
	 */
	boolean flg = false;
	String[] arr = { "Tell Your Friend", "Rate Us" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_keyboard_setting_activity);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		act = this;
		// The AdMob banner comes from the layout and loads at once; the Facebook listener below
		// makes it visible when the Facebook banner fails.
		adview = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		adView = new AdView(this, getApplicationContext().getString(
				R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adView.setAdListener(new AdListener() {

			@Override
			public void onLoggingImpression(Ad arg0) {
			}

			@Override
			public void onError(Ad arg0, AdError arg1) {
				// Fall back to the AdMob banner when the Facebook banner fails
				adview.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdLoaded(Ad arg0) {
			}

			@Override
			public void onAdClicked(Ad arg0) {
			}
		});
		adView.loadAd();
		adContainer.addView(adView);

		titlestyle1 = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");

		// getExtras() returns null when the intent has no extras, so the call throws; the empty
		// catch then leaves flg false.
		try {
			flg = this.getIntent().getExtras().getBoolean("backflg");
		} catch (Exception ex) {

		}

		prefs = getSharedPreferences(TeluguUtils.THEME_PREFS,
				Context.MODE_PRIVATE);
		edit = prefs.edit();
		tabHost = (MaterialTabHost) findViewById(R.id.tabHost);
		pager = (MyViewPagerGreen) findViewById(R.id.pager);
		pager.setBlockSwipe(true);
		adapter = new ViewPagerAdapter(getSupportFragmentManager());

		pager.setAdapter(adapter);
		// Covers the page-to-tab direction of the sync; onTabSelected covers tab-to-page.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				tabHost.setSelectedNavigationItem(position);
			}
		});

		// Adds five tabs, one per page, each labelled from TabName and reporting selections back
		// to this activity.
		for (int i = 0; i < adapter.getCount(); i++) {
			tabHost.addTab(tabHost.newTab().setText(TabName[i])
					.setTabListener(this));
		}
		// Both the pager and the tab highlight start on page 0, the General tab.
		pager.setCurrentItem(0);
		tabHost.setSelectedNavigationItem(0);
		MainScreenFindByID();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Both ad views are released before the activity's own teardown in super.onDestroy().
		adView.destroy();
		adview.destroy();
		// The identity check stops an older instance's teardown from clearing act after a newer
		// instance has replaced it.
		if (act == this)
			act = null;
		System.gc();
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// With flg set, StartingActivity is launched in a new task first; super.onBackPressed()
		// still runs afterwards, so this screen closes either way.
		if (flg) {
			Intent flgIntent = new Intent(getApplicationContext(),
					StartingActivity.class);

			flgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(flgIntent);

		}

		super.onBackPressed();
	}

	private void MainScreenFindByID() {

		Typeface titlestyle = Typeface.createFromAsset(getAssets(), "book.otf");
		TextView title = (TextView) findViewById(R.id.textHeader);
		title.setTypeface(titlestyle);
		backbtn = (ImageButton) findViewById(R.id.btnBack);
		morebtn = (ImageButton) findViewById(R.id.btnkeyboardSetting);
		// Routing through onBackPressed keeps the flg handling for the header button as well as
		// the system Back key.
		backbtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		morebtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent gotomore = new Intent(KeyboardSettingActivityGreen.this,
						MoreActivity.class);
				startActivity(gotomore);
			}
		});

	}

	@Override
	public void onTabSelected(MaterialTab tab) {
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabReselected(MaterialTab tab) {
	}

	@Override
	public void onTabUnselected(MaterialTab tab) {
	}

	/**
	 * FragmentStatePagerAdapter builds each page by calling getItem, so every page is a fresh
	 * instance of its tab fragment.
	 */
	private class ViewPagerAdapter extends FragmentStatePagerAdapter {

		public ViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int num) {
			Fragment tmpFrag = null;
			// Positions 0 to 4 match TabName order; any other position returns null, which
			// getCount() keeps out of range.
			switch (num) {
			case 0:
				tmpFrag = new GeneralTab();
				break;
			case 1:
				tmpFrag = new DisplayTab();
				break;
			case 2:
				tmpFrag = new FontTab();
				break;
			case 3:
				tmpFrag = new SoundTab();
				break;
			case 4:
				tmpFrag = new TranslateTab();
				break;
			}
			return tmpFrag;
		}

		@Override
		public int getCount() {
			return 5;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Tab labels come from TabName in onCreate, not from this method.
			return "Section " + position;
		}

	}

	/**
	 * Each call builds a new PopupWindow and replaces pwindow; each of the three rows runs one
	 * AppDataClass action with the application context and then dismisses the popup.
	 */
	@SuppressLint("NewApi")
	public void openPopupMenu(Context context, ImageButton btn) {
		pwindow = new PopupWindow(this);
		// The empty BitmapDrawable gives the popup a background, which together with
		// setOutsideTouchable(true) below lets a touch outside the window dismiss it.
		pwindow.setBackgroundDrawable(new BitmapDrawable());

		View contentView = getLayoutInflater().inflate(R.layout.pop_window,
				null);

		TextView t1 = (TextView) contentView.findViewById(R.id.textView1);
		TextView t2 = (TextView) contentView.findViewById(R.id.textView2);
		TextView t3 = (TextView) contentView.findViewById(R.id.textView3);
		t1.setTypeface(titlestyle1);
		t2.setTypeface(titlestyle1);
		t3.setTypeface(titlestyle1);
		pwindow.setContentView(contentView);

		LinearLayout rlSetting = (LinearLayout) contentView
				.findViewById(R.id.llSetting);

		LinearLayout rlRate = (LinearLayout) contentView
				.findViewById(R.id.llRate);
		LinearLayout rlMore = (LinearLayout) contentView
				.findViewById(R.id.llMore);
		// The row with id llSetting shares the app; it does not open settings.
		rlSetting.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AppDataClass.doShare(getApplicationContext());
				pwindow.dismiss();
			}
		});
		rlRate.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AppDataClass.doRate(getApplicationContext());
				pwindow.dismiss();
			}
		});
		rlMore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AppDataClass.OpenDevloperAccount(getApplicationContext());
				pwindow.dismiss();
			}
		});

		pwindow.setFocusable(true);
		pwindow.setWindowLayoutMode(WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT);
		pwindow.setOutsideTouchable(true);

		// Anchors the popup under btn, shifted 20 pixels down.
		pwindow.showAsDropDown(btn, 0, 20);

	}

}
