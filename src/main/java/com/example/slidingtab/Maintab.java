/*
 * Builds a full-screen activity of twenty swipeable category pages with a sliding tab strip above
 * them. onCreate installs the emoji provider, inflates the layout, sets the window flags, styles
 * the title and tab strip, and wires the back image to onBackPressed. It then creates
 * TabPagerAdapter1, stores it and the ViewPager in the public static fields of Universal, and
 * links the strip to the pager. The adapter pairs each position with an entry of Titles and a new
 * fragment of the matching category class.
 */
package com.example.slidingtab;

import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.entohi.cview.SlidingTabLayout;
import com.tech.lang.keyboard.telugukeyboard.R;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.one.EmojiOneProvider;

public class Maintab extends FragmentActivity {

	
	ImageView back;
	Cursor c;
	SpannableStringBuilder sb;
	Drawable myDrawable;
	int rowId;

	SlidingTabLayout tabs;
	TextView tv;
	ViewPager viewPager;
	/**
	 * Tab titles by position. The array's length sets the page count, and its order must match the
	 * switch in getItem; for example, index 8 titles the tab whose page is emojiart1.
	 */
	CharSequence Titles[] = { "Nature", "Mood", "Love",
			"Fun","Food", "Celebration", "Eraster",
			"Christmas","emojiart1", "emojiart2","Flowers", "Gesture",
			"Greetings", "Heart",
			"Kiss","Life", "Newyear", "Pet",
			"Valentine","Weather"};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs before setContentView, so a provider is in place before any emoji views in the
		// layout are inflated.
		EmojiManager.install(new EmojiOneProvider());
		setContentView(R.layout.activity_chooseart);
		tabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		tv = (TextView) findViewById(R.id.tvmain);
		// Loads the font from the assets folder; if the file is missing, createFromAsset throws
		// and onCreate fails.
		Typeface tfTop = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		tv.setTypeface(tfTop);
		back = (ImageView) findViewById(R.id.btnback111);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				onBackPressed();
				
			}
		});
		


		tabs.setDistributeEvenly(true);

		// Setting Custom Color for the Scroll bar indicator of the Tab View
		tabs.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
			// Both callbacks ignore position, so every tab gets the same indicator and divider
			// color.
			@Override
			public int getIndicatorColor(int position) {
				return getResources().getColor(R.color.line_color);
			}

			@Override
			public int getDividerColor(int position) {
				return getResources().getColor(R.color.line_color);
			}
		});
		viewPager = (ViewPager) findViewById(R.id.pager);
		// The adapter goes on the pager before tabs.setViewPager, so the strip is linked to a
		// pager that already has its pages.
		Universal.pagerAdapter=new TabPagerAdapter1(getSupportFragmentManager());
		viewPager.setAdapter(Universal.pagerAdapter);
		Universal.viewPager=viewPager;
		tabs.setViewPager(viewPager);
		


	}
	

	public class TabPagerAdapter1 extends FragmentPagerAdapter {

		/**
		 * Twenty, taken from Titles.
		 */
		final int PAGE_COUNT = Titles.length;

		public TabPagerAdapter1(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {

			return Titles[position];
		}

		@Override
		public int getCount() {
			return PAGE_COUNT;
		}
		
		
	    /**
	     * POSITION_NONE tells the pager that every page has changed, so notifyDataSetChanged
	     * re-instantiates all pages and their fragment views are created again.
	     */
	    @Override
	    public int getItemPosition(Object object)
	    {
	        return  POSITION_NONE;
	    }

		

		/**
		 * Called only when the fragment manager holds no fragment for this position yet. Positions
		 * outside 0..19 fall to default and return null, but getCount keeps the pager from asking
		 * for them.
		 */
		@Override
		public Fragment getItem(int position) {

			Fragment fragment = null;
			switch (position) {
			case 0:

				fragment = new NatureArt();

				break;
			case 1:
				fragment = new MoodArt();
				break;
			case 2:
				fragment = new LoveArt();
				break;
			case 3:
				fragment = new FunArt();
				break;
			case 4:
				fragment = new FoodArt();
				break;
			case 5:
				fragment = new CelebrationArt();
				break;
			case 6:
				fragment = new ErasterArt();
				break;
			case 7:
				fragment = new Christmas();
				break;
			case 8:
				fragment = new emojiart1();
				break;
			case 9:
				fragment = new emojiart2();
				break;
			case 10:
				fragment = new Flowers();
				break;
			case 11:
				fragment = new Gesture();
				break;
			case 12:
				fragment = new Greetings();
				break;
			case 13:
				fragment = new Heart();
				break;
			case 14:
				fragment = new Kiss();
				break;
			case 15:
				fragment = new Life();
				break;
			case 16:
				fragment = new Newyear();
				break;
			case 17:
				fragment = new Pet();
				break;
			case 18:
				fragment = new Valentine();
				break;
			case 19:
				fragment = new Weather();
				break;
			default:
				break;
			}

			return fragment;
		}
	}
}
