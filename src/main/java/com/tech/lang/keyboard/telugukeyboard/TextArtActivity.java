/*
 * Hosts a 20-page swipeable gallery of text-art categories. ViewPagerAdapter creates each page as
 * a fragment, and a MaterialTabHost tab labelled from TabName mirrors it. Tab taps move the pager
 * through onTabSelected, and page changes move the tab selection back, so the two stay in step.
 * Pages from index 3 on prompt for a rating until the shared "israted" preference is true.
 * onCreate also loads two banner ads, with the Google one made visible when the Facebook one
 * fails, and wires the header buttons; onDestroy tears the ads down.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.slidingtab.CelebrationArt;
import com.example.slidingtab.Christmas;
import com.example.slidingtab.ErasterArt;
import com.example.slidingtab.Flowers;
import com.example.slidingtab.FoodArt;
import com.example.slidingtab.FunArt;
import com.example.slidingtab.Gesture;
import com.example.slidingtab.Greetings;
import com.example.slidingtab.Heart;
import com.example.slidingtab.Kiss;
import com.example.slidingtab.Life;
import com.example.slidingtab.LoveArt;
import com.example.slidingtab.MoodArt;
import com.example.slidingtab.NatureArt;
import com.example.slidingtab.Newyear;
import com.example.slidingtab.Pet;
import com.example.slidingtab.Valentine;
import com.example.slidingtab.Weather;
import com.example.slidingtab.emojiart1;
import com.example.slidingtab.emojiart2;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.vanniktech.emoji.EmojiManager;
import com.vanniktech.emoji.one.EmojiOneProvider;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

public class TextArtActivity extends FragmentActivity implements MaterialTabListener {

	MaterialTabHost tabHost;
	FragmentManager fm;
	ViewPagerAdapter adapter;
	MyViewPagerGreen pager;
	/**
	 * Static handle to the live instance, set in onCreate. onDestroy clears it only if it still
	 * points to this instance, so a newer instance that was created first keeps its handle.
	 */
	public static TextArtActivity act = null;
	AdView adView;
	/**
	 * Default shared preferences and their editor, assigned in onCreate. The page listener reads
	 * the "israted" flag from prefs each time a page is selected.
	 */
	public static SharedPreferences prefs = null;
	public static SharedPreferences.Editor edit = null;
	Boolean donerate;
	com.google.android.gms.ads.AdView adview;
	String intrestialid;
	PopupWindow pwindow;
	ImageButton morebtn, backbtn;
	Typeface titlestyle1;

	/**
	 * Tab labels in page order. Entry i must describe the fragment that getItem(i) builds. The
	 * array needs at least getCount() entries because onCreate indexes it for every page.
	 */
	String TabName[] = { "Nature", "Mood", "Love", "Fun", "Food",
			"Celebration", "Easter", "Christmas", "EmojiArt1", "EmojiArt2",
			"Flowers", "Gesture", "Greetings", "Heart", "Kiss", "Life",
			"NewYear", "Pet", "Valentine", "Weather" };
	/**
	 * True when the launching intent carried backflg=true; it makes back navigation reopen
	 * StartingActivity.
	 */
	boolean flg = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The emoji provider is installed before setContentView so that emoji-aware views inflated
		// from the layout can render.
		EmojiManager.install(new EmojiOneProvider());
		setContentView(R.layout.activity_text_art);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		act = TextArtActivity.this;

		adview = (com.google.android.gms.ads.AdView) this
				.findViewById(R.id.adView);
		AdRequest adrequest = new AdRequest.Builder().build();
		adview.loadAd(adrequest);
		adView = new AdView(this, this.getApplicationContext().getString(
				R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		// If the Facebook banner fails to load, the Google banner, already requested above, is
		// made visible as the fallback.
		adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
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
		titlestyle1 = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");

		// getExtras() returns null when the intent has no extras; the catch leaves flg false in
		// that case.
		try {
			flg = getIntent().getExtras().getBoolean("backflg");
		} catch (Exception e) {

		}

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		edit = prefs.edit();
		fm = getFragmentManager();
		tabHost = (MaterialTabHost) this.findViewById(R.id.tabHost);
		pager = (MyViewPagerGreen) this.findViewById(R.id.pager);
		pager.setBlockSwipe(false);
		// init view pager
		adapter = new ViewPagerAdapter(getSupportFragmentManager());
		pager.setAdapter(adapter);
		// Keeps the tab strip in step with swipes and gates pages behind a rating prompt.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				tabHost.setSelectedNavigationItem(position);
				donerate = prefs.getBoolean("israted", false);
				// Indexes 3 to 19 (Fun through Weather) are gated, while 0 to 2 are always free.
				// For example, swiping to index 3 while israted is false calls rateNow. It does so
				// again on every later visit to a gated page until the preference turns true.
				if ((position == 3 || position == 4 || position == 5
						|| position == 6 || position == 7 || position == 8
						|| position == 9 || position == 10 || position == 11
						|| position == 12 || position == 13 || position == 14
						|| position == 15 || position == 16 || position == 17
						|| position == 18 || position == 19)
						&& donerate == false) {
					LockUnlockDialog.rateNow(TextArtActivity.this);
				}
			}
		});
		// insert all tabs from pagerAdapter data
		for (int i = 0; i < adapter.getCount(); i++) {
			tabHost.addTab(tabHost.newTab().setText(TabName[i])
					.setTabListener(this));
		}
		// Starts on the first page, selecting both the pager and the tab explicitly.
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
		// Both banners are destroyed before the static handle is released.
		adView.destroy();
		adview.destroy();
		if (act == this)
			act = null;
		System.gc();
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
		// When opened with backflg, StartingActivity is started in a new task, and then
		// super.onBackPressed finishes this activity as usual.
		if (flg) {
			Intent flgIntent = new Intent(getApplicationContext(),
					StartingActivity.class);
			flgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(flgIntent);

		} 
		super.onBackPressed();
	}

	/**
	 * Styles the header and wires its buttons. The back button goes through onBackPressed so the
	 * same backflg handling applies.
	 */
	private void MainScreenFindByID() {
		Typeface titlestyle = Typeface.createFromAsset(getAssets(),
				"book.otf");
		TextView title = (TextView) findViewById(R.id.textHeader);
		title.setTypeface(titlestyle);

		backbtn = (ImageButton) findViewById(R.id.btnBack);
		morebtn = (ImageButton) findViewById(R.id.btnkeyboardSetting);

		backbtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}

		});

		morebtn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent gotomore=new Intent(TextArtActivity.this, MoreActivity.class);
				startActivity(gotomore);

			}

		});

	}

	@Override
	public void onTabSelected(MaterialTab tab) {
		// Moves the pager to the tapped tab's index. The resulting onPageSelected then re-selects
		// the same tab and runs the rating check.
		pager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabReselected(MaterialTab tab) {

	}

	@Override
	public void onTabUnselected(MaterialTab tab) {

	}

	String[] arr = new String[] { "Tell Your Friend", "Rate Us" };

	/**
	 * Shows a drop-down menu under btn with share, rate and developer-page rows. Each row runs its
	 * AppDataClass action with the application context and then dismisses the window.
	 */
	@SuppressLint("NewApi")
	public void openPopupMenu(Context context, ImageButton btn) {
		pwindow = new PopupWindow(this);
		// A non-null background, together with setOutsideTouchable below, lets the window close on
		// outside touches on older platform versions.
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
		rlSetting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				AppDataClass.doShare(getApplicationContext());
				pwindow.dismiss();
			}
		});
		rlRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AppDataClass.doRate(getApplicationContext());
				pwindow.dismiss();
			}
		});
		rlMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				AppDataClass.OpenDevloperAccount(getApplicationContext());
				pwindow.dismiss();
			}
		});
		pwindow.setFocusable(true);
		pwindow.setWindowLayoutMode(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		pwindow.setOutsideTouchable(true);
		// Anchored to btn, offset 20 pixels down.
		pwindow.showAsDropDown(btn, 0, 20);

	}

	/**
	 * Creates page fragments on demand. As a FragmentStatePagerAdapter, it drops pages that leave
	 * the offscreen range, saving their state, and calls getItem again when they return.
	 */
	private class ViewPagerAdapter extends FragmentStatePagerAdapter {

		public ViewPagerAdapter(android.support.v4.app.FragmentManager fm) {
			super(fm);
		}

		@Override
		public android.support.v4.app.Fragment getItem(int num) {
			// getItem is called to instantiate the fragment for the given page.
			android.support.v4.app.Fragment tmpFrag = null;

			// Case order must match TabName; for example, case 6 builds ErasterArt under the
			// "Easter" label. Any index outside 0 to 19 returns null.
			switch (num) {
			case 0:
				tmpFrag = new NatureArt();
				break;
			case 1:
				tmpFrag = new MoodArt();
				break;
			case 2:
				tmpFrag = new LoveArt();
				break;
			case 3:
				tmpFrag = new FunArt();
				break;
			case 4:
				tmpFrag = new FoodArt();
				break;
			case 5:
				tmpFrag = new CelebrationArt();
				break;
			case 6:
				tmpFrag = new ErasterArt();
				break;
			case 7:
				tmpFrag = new Christmas();
				break;
			case 8:
				tmpFrag = new emojiart1();
				break;
			case 9:
				tmpFrag = new emojiart2();
				break;
			case 10:
				tmpFrag = new Flowers();
				break;
			case 11:
				tmpFrag = new Gesture();
				break;
			case 12:
				tmpFrag = new Greetings();
				break;
			case 13:
				tmpFrag = new Heart();
				break;
			case 14:
				tmpFrag = new Kiss();
				break;
			case 15:
				tmpFrag = new Life();
				break;
			case 16:
				tmpFrag = new Newyear();
				break;
			case 17:
				tmpFrag = new Pet();
				break;
			case 18:
				tmpFrag = new Valentine();
				break;
			case 19:
				tmpFrag = new Weather();
				break;

			default:
				break;
			}
			return tmpFrag;
		}

		/**
		 * Fixed at 20, matching the number of switch cases and TabName entries.
		 */
		@Override
		public int getCount() {
			// Show 20 total pages.
			return 20;
		}

		/**
		 * Returns a generic "Section n" title; the visible tab labels are set from TabName in
		 * onCreate.
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			return "Section " + position;
		}
	}
}
