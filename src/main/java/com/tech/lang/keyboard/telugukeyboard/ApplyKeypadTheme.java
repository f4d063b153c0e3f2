/*
 * Shows a grid of keyboard theme previews from the app's "themes" asset folder and saves the one
 * the user taps as the keyboard theme. onCreate lists both the "themes" and "background" asset
 * folders, sets up the image loader and binds CustomAdapter to the grid. A tap goes to
 * onItemClick, which writes the theme index and text colors into the default SharedPreferences and
 * updates TeluguUtils.themeNo. When the background needs redrawing, setDefaultPhoto turns the
 * matching "background" asset into a keyboard-sized PNG. The screen then either returns the index
 * to its caller or reopens StartingActivity, depending on the "flgbool" extra.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdRequest;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ApplyKeypadTheme extends Activity implements AdapterView.OnItemClickListener {
	ArrayList<String> gridArray = new ArrayList<String>();
	ArrayList<String> themeArray = new ArrayList<String>();
	ImageButton themes, backButton;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	DisplayImageOptions options;
	String[] names;
	String[] themenames;
	PopupWindow pwindow;
	String[] arr = { "Preview", "Tell your friend", "Rate Us" };
	int padding, pad, itemHeight;
	/**
	 * Static handle to the running instance, set in onCreate; onItemClick uses it as the context
	 * of its confirmation dialog.
	 */
	public static ApplyKeypadTheme act;
	GridView themegrid;
	/**
	 * Copy of the "flgbool" extra. When true, leaving this screen starts StartingActivity; when
	 * false, a tap returns the chosen index to the caller as a result.
	 */
	boolean tmpflg;

	AdView adView;
	com.google.android.gms.ads.AdView adview;

	@Override
	public void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	Typeface titlestyle;
	String intrestialid;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.applytheme_activity);

		titlestyle = Typeface.createFromAsset(getAssets(),
				"AvenirLTStd-Medium.otf");
		TextView title = (TextView) findViewById(R.id.textView1);
		title.setTypeface(titlestyle);

		act = this;
		/**
		 * Banner ads
		 */
		// ADMOB
		adview = (com.google.android.gms.ads.AdView) this
				.findViewById(R.id.adView);
		adview.loadAd(new AdRequest.Builder().build());

		// FACEBOOK
		adView = new AdView(this, getApplicationContext().getString(
				R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		// When the Facebook banner fails to load, the AdMob banner is made visible in its place,
		// so one banner shows either way.
		adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad arg0, AdError arg1) {
				adview.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdLoaded(Ad arg0) {
			}

			@Override
			public void onAdClicked(Ad arg0) {
			}

			@Override
			public void onLoggingImpression(Ad arg0) {
			}
		});
		adView.loadAd();

		// Add the ad view to the activity layout
		adContainer.addView(adView);

		// getExtras() returns null when the launching intent carries no extras, so callers are
		// expected to always supply a bundle here.
		tmpflg = getIntent().getExtras().getBoolean("flgbool", false);
		// Picks cell spacing from the screen width in TeluguUtils.w. For example, a width of 600
		// falls in the second band: padding 7, pad 5, itemHeight 290. Only padding is read by the
		// adapter, as the top and bottom padding of each cell.
		if (TeluguUtils.w < 480) {
			padding = 5;
			pad = 5;
			itemHeight = 197;
		} else if (TeluguUtils.w < 700) {
			padding = 7;
			pad = 5;
			itemHeight = 290;
		} else {
			padding = 12;
			pad = 6;
			itemHeight = 430;
		}

		prefs = PreferenceManager
				.getDefaultSharedPreferences(getApplicationContext());
		edit = prefs.edit();

		// The image loader must be initialised before CustomAdapter.getView calls displayImage, so
		// this runs before the adapter is set.
		ApplyKeypadTheme.initImageLoader(getApplicationContext());
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(0)
				.showImageForEmptyUri(Color.GREEN)
				.showImageOnFail(Color.BLACK).cacheInMemory(true)
				.cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// individual themes
		try {
			// Grid positions follow the order of this list. setDefaultPhoto later indexes the
			// "background" list with the same position, so both folders are expected to hold
			// matching entries in the same order.
			names = getImage("themes");
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < names.length; i++) {
			gridArray.add("assets://themes/" + names[i]);
		}

		try {
			themenames = getImage("background");
		} catch (IOException e) {
			e.printStackTrace();
		}

		for (int i = 0; i < themenames.length; i++) {
			themeArray.add("assets://background/" + themenames[i]);
		}

		themegrid = (GridView) findViewById(R.id.grid_theme);
		CustomAdapter adapter = new CustomAdapter();
		themegrid.setAdapter(adapter);
		themegrid.setOnItemClickListener(this);

		themes = (ImageButton) findViewById(R.id.btnpreview);
		themes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent gotomore = new Intent(ApplyKeypadTheme.this,
						MoreActivity.class);
				startActivity(gotomore);
			}
		});

		backButton = (ImageButton) this.findViewById(R.id.backpressbtn);
		backButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	@SuppressLint("NewApi")
	public void openPopupMenu(Context context, ImageButton btn) {

		pwindow = new PopupWindow(this);
		// A background drawable is set so that, together with setOutsideTouchable, a touch outside
		// the popup dismisses it.
		pwindow.setBackgroundDrawable(new BitmapDrawable());
		View contentView = getLayoutInflater().inflate(R.layout.pop_window,
				null);

		TextView t1 = (TextView) contentView.findViewById(R.id.textView1);
		TextView t2 = (TextView) contentView.findViewById(R.id.textView2);
		TextView t3 = (TextView) contentView.findViewById(R.id.textView3);

		t1.setTypeface(titlestyle);
		t2.setTypeface(titlestyle);
		t3.setTypeface(titlestyle);
		pwindow.setContentView(contentView);
		LinearLayout rlSetting = (LinearLayout) contentView
				.findViewById(R.id.llSetting);
		LinearLayout rlRate = (LinearLayout) contentView
				.findViewById(R.id.llRate);
		LinearLayout rlMore = (LinearLayout) contentView
				.findViewById(R.id.llMore);

		// Each row runs its action and then dismisses the popup; the llSetting row triggers
		// sharing rather than settings.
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
		pwindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		pwindow.setOutsideTouchable(true);
		// Anchors the popup below the given button, shifted by the fixed x and y offsets.
		pwindow.showAsDropDown(btn, 51, 20, 20);

	}

	@Override
	public void onBackPressed() {
		// When opened with "flgbool", going back relaunches StartingActivity before this activity
		// finishes.
		if (tmpflg) {
			startActivity(new Intent(getApplicationContext(),
					StartingActivity.class));
		}
		super.onBackPressed();
		finish();
	}

	private void openMarketPage(String pname) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://details?id=" + pname));
		startActivity(intent);
	}

	// Grid adapter showing the theme previews, marking the selected one
	class CustomAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return gridArray.size();
		}

		@Override
		public Object getItem(int position) {
			return gridArray.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Builds a new view tree for every call instead of reusing convertView. The nesting is
		 * llout, then a 400-pixel-high rl2, then rl1, then rl, which holds the preview image. The
		 * selected theme gets a dim overlay, a white border and an arrow stacked on top.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LinearLayout llout = new LinearLayout(getApplicationContext());
			// The width-dependent padding set in onCreate goes here, as vertical spacing between
			// grid rows.
			llout.setPadding(0, padding, 0, padding);
			RelativeLayout rl = new RelativeLayout(getApplicationContext());
			RelativeLayout rl1 = new RelativeLayout(getApplicationContext());
			RelativeLayout rl2 = new RelativeLayout(getApplicationContext());
			rl2.setLayoutParams(new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 400));
			rl.setGravity(Gravity.CENTER);
			ImageView iv = new ImageView(getApplicationContext());
			ImageView ivtheme = new ImageView(getApplicationContext());
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			ivtheme.setScaleType(ImageView.ScaleType.FIT_XY);
			RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 400);
			RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 400);
			param.setMargins(
					(int) getResources().getDimension(
							R.dimen.preview_margin_left),
					(int) getResources().getDimension(
							R.dimen.preview_margin_top),
					(int) getResources().getDimension(
							R.dimen.preview_margin_right),
					(int) getResources().getDimension(
							R.dimen.preview_margin_bottom));
			rl.setLayoutParams(param);
			rl1.setLayoutParams(param1);
			iv.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			ivtheme.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			ImageLoader.getInstance().displayImage(gridArray.get(position), iv);

			ImageView selectedImage = new ImageView(getApplicationContext());
			selectedImage.setBackgroundResource(R.drawable.select_arrow);
			RelativeLayout.LayoutParams selectedParam = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			selectedParam.addRule(RelativeLayout.CENTER_IN_PARENT);
			selectedImage.setLayoutParams(selectedParam);

			RelativeLayout mask = new RelativeLayout(getApplicationContext());
			RelativeLayout.LayoutParams selectedParam1 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// ARGB value with alpha 0x66, a partly transparent black that darkens the selected
			// preview.
			mask.setBackgroundColor(Color.parseColor("#66000000"));
			mask.setLayoutParams(selectedParam1);

			RelativeLayout boarder = new RelativeLayout(getApplicationContext());
			RelativeLayout.LayoutParams selectedParam2 = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			boarder.setBackgroundResource(R.drawable.white_border);
			boarder.setLayoutParams(selectedParam2);

			rl.addView(ivtheme);
			rl.addView(iv);

			// Only the cell whose position equals TeluguUtils.themeNo gets the overlay. Since
			// onItemClick updates themeNo, the mark follows the latest tap.
			if (position == TeluguUtils.themeNo) {
				rl.addView(mask);
				rl.addView(boarder);
				rl.addView(selectedImage);
			}
			rl1.addView(rl);
			rl2.addView(rl1);
			llout.addView(rl2);
			return llout;
		}
	}

	/**
	 * get assets...
	 * 
	 * @throws IOException
	 */
	private String[] getImage(String folderName) throws IOException {
		AssetManager assetManager = getAssets();
		// AssetManager.list returns the names of the entries directly inside the folder, without
		// the folder prefix, so callers add the "folder/" path back themselves.
		return assetManager.list(folderName);
	}

	/**
	 * Initializes the universal image loader
	 * 
	 * @param context
	 */
	public static void initImageLoader(Context context) {
		// Configures the shared ImageLoader singleton. Decode threads run below normal priority,
		// and LIFO ordering loads the most recently requested images first, which favours cells
		// just scrolled into view. Disc cache files are named by MD5 hash, and only one size of
		// each image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context).threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	// on save change color
	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

		// Resets any custom text color. The current color arrays are saved as comma-joined
		// strings; for example, two entries x and y become "x,y," with a trailing comma.
		TeluguUtils.isTextColorSet = false;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < TeluguUtils.themeTextColor.length; ++i) {
			sb.append(TeluguUtils.themeTextColor[i]).append(",");
		}
		edit.putString("textcolor", sb.toString());

		StringBuilder sb1 = new StringBuilder();
		for (int i = 0; i < TeluguUtils.themepreviewTextColor.length; ++i) {
			sb1.append(TeluguUtils.themepreviewTextColor[i]).append(",");
		}
		edit.putString("previewtextcolor", sb1.toString());
		// These edits are only staged on the shared editor. They are written by the apply or
		// commit further down, which runs whether or not the dialog is answered.
		edit.putBoolean("isTextColorSet", false);

		// When savephoto is set, the user is asked first. "Yes" clears the flag and regenerates
		// the keyboard background from the asset. "No" saves only the theme index and leaves the
		// existing background image and flag as they are.
		if (TeluguUtils.savephoto) {

			AlertDialog.Builder builder = new AlertDialog.Builder(act);
			builder.setCancelable(false);
			builder.setMessage(R.string.Alert_string)
					.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

						@SuppressLint("NewApi")
						public void onClick(DialogInterface dialog, int id) {
							edit.putInt("theme_no", position);
							edit.putBoolean("savephoto", false);
							TeluguUtils.savephoto = false;
							setDefaultPhoto(position);
							// apply writes to disk asynchronously, while commit writes
							// synchronously; the choice depends on TeluguUtils.isUpHoneycomb.
							if (TeluguUtils.isUpHoneycomb)
								edit.apply();
							else
								edit.commit();
							// Both dialog buttons and the no-dialog branch end the same way:
							// either restart StartingActivity, or return RESULT_OK with the index
							// under "selected".
							if (tmpflg) {
								finish();
								startActivity(new Intent(
										getApplicationContext(),
										StartingActivity.class));
							}
							
							else {
								Intent it = new Intent();
								it.putExtra("selected", position);
								setResult(RESULT_OK, it);
								finish();
							}

						}
					})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						@SuppressLint("NewApi")
						public void onClick(DialogInterface dialog, int id) {
							edit.putInt("theme_no", position);
							if (TeluguUtils.isUpHoneycomb)
								edit.apply();
							else
								edit.commit();
							if (tmpflg) {
								finish();
								startActivity(new Intent(
										getApplicationContext(),
										StartingActivity.class));
							}
							
							else {
								Intent it = new Intent();
								it.putExtra("selected", position);
								setResult(RESULT_OK, it);
								finish();
							}

						}
					}).show();

		} else {
			edit.putInt("theme_no", position);
			setDefaultPhoto(position);
			if (TeluguUtils.isUpHoneycomb)
				edit.apply();
			else
				edit.commit();
			if (tmpflg) {
				finish();
				startActivity(new Intent(getApplicationContext(),
						StartingActivity.class));
			} else {
				Intent it = new Intent();
				it.putExtra("selected", position);
				setResult(RESULT_OK, it);
				finish();
			}
		}

		// This runs as soon as the dialog is shown, before the user answers it. The old themeNo is
		// recorded as the previous selection, and themeNo then becomes the tapped position.
		TeluguUtils.previousSelectedThemeno = TeluguUtils.themeNo;
		edit.putInt("previousSelectedThemeno",
				TeluguUtils.previousSelectedThemeno);
		if (TeluguUtils.isUpHoneycomb)
			edit.apply();
		else
			edit.commit();
		TeluguUtils.themeNo = position;
	}

	// to resize images from assets
	private void setDefaultPhoto(int position) {
		// Fixed output path in app-private storage; each call overwrites the same
		// keyboard_image.png.
		File file = new File(getFilesDir() + "/keyboard_image.png");
		BitmapFactory.Options opts;
		try {
			getAssets().open(
					"background/" + getAssets().list("background")[position]);
			opts = new BitmapFactory.Options();
			// First pass decodes only the image bounds, which calculateInSampleSize uses to pick a
			// downsampling factor for a target of screen width by keyboard_height.
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(
					(getAssets().open("background/"
							+ getAssets().list("background")[position])),
					new Rect(0, 0, 0, 0), opts);
			opts.inSampleSize = TeluguUtils.calculateInSampleSize(opts,
					TeluguUtils.w,
					(int) getResources().getDimension(R.dimen.keyboard_height));
			// Second pass decodes the actual pixels. An inSampleSize of 2, for example, turns a
			// 1440x800 asset into 720x400 before the exact scale below.
			opts.inJustDecodeBounds = false;
			Bitmap bmp = BitmapFactory.decodeStream(
					(getAssets().open("background/"
							+ getAssets().list("background")[position])),
					new Rect(0, 0, 0, 0), opts);
			// Forces the bitmap to exactly screen width by keyboard height, ignoring aspect ratio,
			// so the saved image matches the keyboard area.
			bmp = Bitmap.createScaledBitmap(bmp, TeluguUtils.w, (int) getResources().getDimension(R.dimen.keyboard_height), false);
			bmp.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
		} catch (IOException e) {
			// Any read or write failure shows a short "Exception" toast, and the previously saved
			// image stays in place.
			Toast.makeText(getApplicationContext(), "Exception", 5000).show();
		}
	}
}
