/*
 * Hosts a full-screen three-tab pager: home lookup, favourites and recent words. onCreate sets
 * window flags before the content view, styles the evenly spread tab strip, and binds it to the
 * pager. The pager and its adapter are also stored in static Util fields for other code to reach.
 * A gift icon opens a simple dialog with a single dismiss button.
 */
package com.lorvodor.entothai;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.entohi.cview.AnyTextView;
import com.entohi.cview.SlidingTabLayout;
import com.entohi.cview.Util;
import com.tech.lang.keyboard.telugukeyboard.R;

public class MainActivity extends FragmentActivity {

	ViewPager viewPager;
	SlidingTabLayout tabs;

	AnyTextView headertext;

	/**
	 * Indexed by pager position, so the order must match the cases in getItem.
	 */
	CharSequence Titles[] = { "HOME", "FAVOURITE", "RECENT" };

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		tabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		headertext = (AnyTextView) findViewById(R.id.testcustomview);

		// The font is loaded from the app's assets each time; showaddialog loads it again for its
		// button.
		Typeface tp = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		headertext.setTypeface(tp);
	
		final ImageView gift = (ImageView) findViewById(R.id.gift);
	
		
		tabs.setDistributeEvenly(true);
		gift.setOnClickListener(new View.OnClickListener(){


			public void onClick(View arg0) {
				
				showaddialog();
			}
			
		});

		// Tab indicator and divider colors
		tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {

			@Override
			public int getIndicatorColor(int position) {
				return getResources().getColor(R.color.rippelColor);
			}

			@Override
			public int getDividerColor(int position) {
				return getResources().getColor(R.color.rippelColor);
			}

		});
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		// Kept in Util so code outside this activity can reach the adapter and pager.
		Util.pagerAdapter=new TabPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(Util.pagerAdapter);
		Util.viewPager = viewPager;
		tabs.setViewPager(viewPager);
	}

	/**
	 * Inflates the dialog layout and makes the window background transparent so only the layout's
	 * own drawing shows. The dialog can be cancelled by back or an outside tap, and ok dismisses
	 * it. The listener is attached after show, which works because dialog is a captured final.
	 */
	public void showaddialog() {

	
		LayoutInflater inflater = getLayoutInflater();
		View alertLayout = inflater.inflate(R.layout.ad_dialog, null);
		
		final Button ok=(Button)alertLayout.findViewById(R.id.btn_ok);
		Typeface tp = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		ok.setTypeface(tp);
		AlertDialog.Builder alert = new AlertDialog.Builder(this);
		alert.setView(alertLayout);
		alert.setCancelable(true);

		
		final AlertDialog dialog = alert.create();
		dialog.getWindow().setBackgroundDrawable(
	            new ColorDrawable(Color.TRANSPARENT));
		dialog.show();
ok.setOnClickListener(new View.OnClickListener(){


	public void onClick(View arg0) {
		dialog.dismiss();
		
	}});

	}

	/**
	 * Fixed three-page adapter; FragmentPagerAdapter calls getItem only when it holds no fragment
	 * for a position. Each position gets a new fragment with the application context, and any
	 * other position gets null.
	 */
	public class TabPagerAdapter extends FragmentPagerAdapter {
		final int PAGE_COUNT;

		/** Constructor of the class */
		public TabPagerAdapter(FragmentManager fm) {
			super(fm);

			PAGE_COUNT = 3;

		}

		/** This method will be invoked when a page is requested to create */
		@Override
		public Fragment getItem(int position) {

			Fragment fragment;
			switch (position) {
			case 0:
				fragment = HomeFragment.newInstance(position,
						getApplicationContext());
				break;

			case 1:
				fragment = FevoriteFragment.newInstance(position,
						getApplicationContext());
				break;
			case 2:
				 fragment = RecentFragmemnt.newInstance(position,
				 getApplicationContext());
				 break;
			default:
				fragment = null;
				break;
			}
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {

			// Positions outside 0 to 2 would overrun Titles.
			return Titles[position];
		}

		@Override
		public int getCount() {

			return PAGE_COUNT;
		}

		/**
		 * Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
		 * the current ones.
		 */
		public int getItemPosition(Object object) {

			return POSITION_NONE;
		}

	}
	
	@Override
	public void onBackPressed() {
		
		super.onBackPressed();
		
			finish();
	}
	
}
