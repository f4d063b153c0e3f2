/*
 * Serves as the app's home screen. onCreate asks for runtime, overlay, usage-access and
 * accessibility permissions, loads two ad banners and an interstitial, picks a folder for sticker
 * data, and stores the screen size in static TeluguUtils fields and shared preferences. It also
 * opens the keyboard setup screen unless this app's input method is both enabled and the default.
 * Each menu tile goes through the single onClick switch, and most tiles show an interstitial
 * before opening their screen. The image tile starts a camera or gallery pick, which
 * onActivityResult downscales into mFileTemp before starting PhotoCropActivity. GetImagebenner
 * builds packArr off the main thread, and Animation_slide then cycles banner images, sharing
 * currentimageindex with the banner click handler.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.my.stylsihtext.fencyart.fencyfont.fencytext.FancyTextArt;
import com.my.stylsihtext.fencyart.fencyfont.fencytext.Globle;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.online.AppStatus;
import com.online.ConstantsBanner;
import com.online.URLsearchBanner;
import com.lorvodor.entothai.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements View.OnClickListener so that every menu tile and the preview button registered in
 * onCreate go through one switch on the view id.
 */
public class StartingActivity extends Activity implements
		View.OnClickListener {
	/**
	 * Assigned to this instance in onCreate so that other classes can reach the running home
	 * screen statically.
	 */
	public static Activity act;
	TextView  t1,t2,t3,t4,t5,t6,t7,t8,t9,t10,t11;
	TextView  tsub1,tsub2,tsub3,tsub4,tsub5,tsub6,tsub7,tsub8,tsub9,tsub10,tsub11;
	ImageButton Lang, btnPopup,changestyle;
	ImageButton enableKeyboard, fontstyles, setKeyboard;
	LinearLayout themes, images, dictionary, fonts,art,FancyTextart;
	LinearLayout settings, rateus, tellfrnd,translate;
	PopupWindow pwindow;
	View inflated;
	ImageView ivBannerAnim;

	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	Typeface titlestyle,titlestyle2;
	ImageButton chooseIMage,previewbtn;

	/**
	 * Request codes that onActivityResult switches on to tell a camera capture apart from a
	 * gallery pick.
	 */
	public static final int RESULT_FROM_PIP_CAMERA = 3;
	public static final int RESULT_FROM_PIP_GALLERY = 4;
	/**
	 * Camera capture and gallery pick both write to this one temporary file, so only the latest
	 * picked image survives until cropping.
	 */
	public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpeg";
	/**
	 * Request code for the overlay-permission settings screen; onActivityResult has no case for
	 * it, so that result is not acted on.
	 */
	public static final int REQUEST_CODE = -1010101;
	/**
	 * Set in onCreate to the external storage root when media is mounted, otherwise to the
	 * internal files directory; it must be set before selectPhoto runs.
	 */
	public static File mFileTemp;
	/**
	 * Refreshed in onCreate and again on every window focus change, so the flags follow what the
	 * user changed in system settings.
	 */
	private boolean isKeyboardEnabled, isKeyboardSet;
	private int REQ_ENABLE_KEYBOARD = 123;
	/**
	 * Assigned by initImageLoader; AnimateandSlideShow calls displayImage on it, so
	 * initImageLoader has to run first.
	 */
	static ImageLoader imageLoader;
	public static final int MULTIPLE_PERMISSIONS = 10;

	/**
	 * Incremented after each banner is shown, so the click handler reads currentimageindex - 1 to
	 * reach the image now on screen; for example, after three shows with two packages, (3 - 1) % 2
	 * = 0 selects the first package.
	 */
	public int currentimageindex = 0;

	/**
	 * Static copy of the language-support check, refreshed by supportlan on every onResume.
	 */
	public static boolean buttonsupport=false;
	String support = "false";
	Button keyboard_support;
	Typeface typeface;
	Context appContext;
	
	String intrestialid;

	AdView adView;
	com.google.android.gms.ads.AdView adview;
	/**
	 * Starts at 1: the first back press shows the rating prompt and drops it to 0, and the second
	 * back press finishes the activity.
	 */
	int counter=1;

	/**
	 * Requested together on API 23+ whenever any one of them is not yet granted.
	 */
	String[] permissions= new String[]{
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.ACCESS_FINE_LOCATION
	};
	String[] arr = {"Preview", "Tell your friend", "Rate Us"};
	//adview FB
	AdRequestHandler_Fb adhandler_fb;
	/**
	 * Scans at most 50 running services and returns true on the first whose class name equals the
	 * package name followed by ".CopyListener".
	 */
	private boolean isMyServiceRunning() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(50)) {

			if ((getPackageName() + ".CopyListener").equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}
	/**
	 * Compares each running service against the fully qualified name of CopyListener, with no cap
	 * on how many services are listed.
	 */
	public boolean isCopyListenerRunning() {
		ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
			if (CopyListener.class.getName().equals(service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}


	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on for as long as this window is visible.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		setContentView(R.layout.activity_start_home_layout_original);
		// Runtime permissions and canDrawOverlays exist only from API 23, so both checks are
		// skipped on older devices.
		if(Build.VERSION.SDK_INT>=23){
			if(!hasPermissions(this,permissions)){
				ActivityCompat.requestPermissions(StartingActivity.this, permissions, MULTIPLE_PERMISSIONS );
			}
			checkDrawOverlayPermission();
		}
		
		// The activity itself serves as the context here; it is used below for the ad handler and
		// for the package name in storePath.
		appContext=this;
		adhandler_fb=new AdRequestHandler_Fb(appContext, this);
		// Preloads the interstitial so that a tile click can show it at once.
		adhandler_fb.requestIntrestial_handler(appContext);
		// The AdView from the layout is loaded with a default request; the listener below makes it
		// visible when the banner built in code fails to load.
		adview = (com.google.android.gms.ads.AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);

		//Fb android ad
		adView = new AdView(this, getApplicationContext().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

		adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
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
		// The banner built in code is added to its container after loadAd is called, so it appears
		// in place once loading succeeds.
		adContainer.addView(adView);

		// Set to true only here; onPause, onResume, onBackPressed and onDestroy all set it back to
		// false.
		TeluguUtils.appisOpen = true;
		Globle.getASCCII(this);
		// Two fonts from assets: titlestyle2 for the tile headings and titlestyle for the
		// subtitles and the header.
		titlestyle=Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf");
		titlestyle2=Typeface.createFromAsset(getAssets(), "heavy.otf");
		TextView title=(TextView)findViewById(R.id.textHeader);
		t1=(TextView)findViewById(R.id.txt_image);
		t2=(TextView)findViewById(R.id.txt_theme);
		t3=(TextView)findViewById(R.id.txt_lang);
		t4=(TextView)findViewById(R.id.txt_dict);
		t5=(TextView)findViewById(R.id.txt_font);
		t6=(TextView)findViewById(R.id.txt_setting);
		t7=(TextView)findViewById(R.id.txt_rateus);
		t8=(TextView)findViewById(R.id.txt_tell);
		t9=(TextView)findViewById(R.id.txt_trans);
		t10=(TextView)findViewById(R.id.txt_art);
		t11=(TextView)findViewById(R.id.txt_fancy);
		
		

		tsub1=(TextView)findViewById(R.id.txt_image_sub);
		tsub2=(TextView)findViewById(R.id.txt_theme_sub);
		tsub3=(TextView)findViewById(R.id.txt_lang_sub);
		tsub4=(TextView)findViewById(R.id.txt_dict_sub);
		tsub5=(TextView)findViewById(R.id.txt_font_sub);
		tsub6=(TextView)findViewById(R.id.txt_setting_sub);
		tsub7=(TextView)findViewById(R.id.txt_rateus_sub);
		tsub8=(TextView)findViewById(R.id.txt_tell_sub);
		tsub9=(TextView)findViewById(R.id.txt_trans_sub);
		tsub10=(TextView)findViewById(R.id.txt_art_sub);
		tsub11=(TextView)findViewById(R.id.txt_fancy_sub);
		
		
		t1.setTypeface(titlestyle2);
		t2.setTypeface(titlestyle2);
		t3.setTypeface(titlestyle2);
		t4.setTypeface(titlestyle2);
		t5.setTypeface(titlestyle2);
		t6.setTypeface(titlestyle2);
		t7.setTypeface(titlestyle2);
		t8.setTypeface(titlestyle2);
		t9.setTypeface(titlestyle2);
		t10.setTypeface(titlestyle2);
		t11.setTypeface(titlestyle2);
		t1.setTextColor(getResources().getColor(R.color.main_text_color));
		t2.setTextColor(getResources().getColor(R.color.main_text_color));
		t3.setTextColor(getResources().getColor(R.color.main_text_color));
		t4.setTextColor(getResources().getColor(R.color.main_text_color));
		t5.setTextColor(getResources().getColor(R.color.main_text_color));
		t6.setTextColor(getResources().getColor(R.color.main_text_color));
		t7.setTextColor(getResources().getColor(R.color.main_text_color));
		t8.setTextColor(getResources().getColor(R.color.main_text_color));
		t9.setTextColor(getResources().getColor(R.color.main_text_color));
		t10.setTextColor(getResources().getColor(R.color.main_text_color));
		t11.setTextColor(getResources().getColor(R.color.main_text_color));
		tsub1.setTypeface(titlestyle);
		tsub2.setTypeface(titlestyle);
		tsub3.setTypeface(titlestyle);
		tsub4.setTypeface(titlestyle);
		tsub5.setTypeface(titlestyle);
		tsub6.setTypeface(titlestyle);
		tsub7.setTypeface(titlestyle);
		tsub8.setTypeface(titlestyle);
		tsub9.setTypeface(titlestyle);
		tsub10.setTypeface(titlestyle);
		tsub11.setTypeface(titlestyle);
		title.setTypeface(titlestyle);
		final String state = Environment.getExternalStorageState();

		// Usage access is granted only when AppOps reports MODE_ALLOWED; any other mode shows the
		// dialog. The accessibility dialog is shown separately when CopyListener is not running,
		// so both dialogs can appear one after the other.
		if(Build.VERSION.SDK_INT>=21){

			// check usage access permission
			final AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
			int mode = appOps.checkOpNoThrow("android:get_usage_stats",
					android.os.Process.myUid(), getPackageName());
			boolean granted = mode == AppOpsManager.MODE_ALLOWED;

			if(!isCopyListenerRunning()){
				showAccesibityPermissionDialog();
			}

			if(granted==false){
				showPermissionDialog();
			}

		}

		// With mounted external storage, the temp photo goes to the storage root and sticker data
		// to Android/data/<package>/.stickerData; otherwise both go under the internal files
		// directory.
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			mFileTemp = new File(Environment.getExternalStorageDirectory(),
					TEMP_PHOTO_FILE_NAME);

			TeluguUtils.storePath = Environment.getExternalStorageDirectory()
					+ "/Android/data/"
					+ appContext.getPackageName()
					+ "/" + ".stickerData";
		} else {
			mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
			TeluguUtils.storePath = getFilesDir() + "/" + ".stickerData";

		}

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		edit = prefs.edit();
		act = this;

		// Only queued in the editor here; it is written by the apply or commit that follows.
		edit.putString("storePath", TeluguUtils.storePath);

		final File myphotoFolder = new File(TeluguUtils.storePath);

		// A missing sticker folder marks the first run, so the folder is created and stickers are
		// copied in the background only then.
		if (!myphotoFolder.exists()) {
			myphotoFolder.mkdirs();
			StickerStoreFunction();
		}

		// On API 11+ this static flag selects apply over commit and the thread-pool executor for
		// AsyncTasks throughout the class.
		if (Build.VERSION.SDK_INT >= 11) {
			TeluguUtils.isUpHoneycomb = true;
		}

		if (TeluguUtils.isUpHoneycomb) {
			edit.apply();
		} else {
			edit.commit();
		}

		TeluguUtils.setStaticVariable(getApplicationContext());


		initImageLoader(getApplicationContext());

		// The screen size is stored both in static fields and in preferences under UtilHs and
		// UtilWs; here it sets the decode targets for the background and photo images.
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		TeluguUtils.h = metrics.heightPixels;
		TeluguUtils.w = metrics.widthPixels;
		edit.putInt("UtilHs", TeluguUtils.h);
		edit.putInt("UtilWs", TeluguUtils.w);
		if (TeluguUtils.isUpHoneycomb) {
			edit.apply();
		} else {
			edit.commit();
		}

		// If the keyboard is not enabled or not the default, the setup screen opens; its request
		// code has no case in onActivityResult.
		isKeyboardEnabled = KeyboardIsEnabled();
		isKeyboardSet = KeyboardIsSet();

		if (isKeyboardEnabled == false || isKeyboardSet == false) {
			Intent gotoIntent = new Intent(getApplicationContext(),
					SetKeypadKeyBoardActivityGreen.class);
			startActivityForResult(gotoIntent, REQ_ENABLE_KEYBOARD);
		}

		themes = (LinearLayout) findViewById(R.id.ThemeLay);
		images = (LinearLayout) findViewById(R.id.ImageLay);
		dictionary = (LinearLayout) findViewById(R.id.DictionaryLay);
		fonts = (LinearLayout) findViewById(R.id.FontLay);
		settings = (LinearLayout) findViewById(R.id.SettingLay);

		tellfrnd = (LinearLayout) findViewById(R.id.TellFriednLay);
		rateus = (LinearLayout) findViewById(R.id.rateusLay);
		translate = (LinearLayout) findViewById(R.id.transLay);
		art=(LinearLayout)findViewById(R.id.artlay);
		FancyTextart=(LinearLayout)findViewById(R.id.fancylay);


		themes.setOnClickListener(this);
		images.setOnClickListener(this);
		fonts.setOnClickListener(this);
		settings.setOnClickListener(this);
		tellfrnd.setOnClickListener(this);
		rateus.setOnClickListener(this);
		dictionary.setOnClickListener(this);
		translate.setOnClickListener(this);
		art.setOnClickListener(this);
		FancyTextart.setOnClickListener(this);

		Animation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(1000); //You can manage the time of the blink with this parameter
		anim.setInterpolator(new LinearInterpolator());
		anim.setRepeatCount(Animation.INFINITE);
		anim.setRepeatMode(Animation.REVERSE);


		previewbtn=(ImageButton)findViewById(R.id.btnpreview);
		previewbtn.setOnClickListener(this);

		//DICTIONARY LOADING ONLY FIRST TIME
		if (!TeluguUtils.dictionaryisLoad) {
			DictionaryLoadTask loadTas = new DictionaryLoadTask(this, 0);
			if (TeluguUtils.isUpHoneycomb) {
				loadTas.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				loadTas.execute();
			}
			TeluguUtils.dictionaryisLoad = true;
		}



		// The default keyboard background is generated only when this file is absent, so it is
		// built once per install.
		File keyboardImageInfo = new File(getFilesDir() + "/keyboard_image.png");

		if (!keyboardImageInfo.exists()) {



			try {
				getAssets().open("background/" + getAssets().list("background")[0]);
				// Two-pass decode: the first pass reads only the bounds, calculateInSampleSize
				// picks a subsample for the screen width and keyboard height, and the second pass
				// decodes the real bitmap at that reduced size.
				BitmapFactory.Options opts = new BitmapFactory.Options();
				opts.inJustDecodeBounds = true;

				BitmapFactory.decodeStream(getAssets().open("background/" + getAssets().list("background")[0]),
						new Rect(0,0,0,0),opts);
				opts.inSampleSize = TeluguUtils.calculateInSampleSize(opts, TeluguUtils.w, (int)getResources().getDimension(R.dimen.keyboard_height));

				opts.inJustDecodeBounds = false;
				Bitmap bmp = BitmapFactory.decodeStream(getAssets().open("background/" + getAssets().list("background")[0]),
						new Rect(0,0,0,0),opts);

				Bitmap ScaleImage = null;

				// Stretched to exactly the screen width by the keyboard_height dimension, whatever
				// the source aspect ratio; PNG is lossless, so the quality value 100 has no
				// effect.
				ScaleImage = Bitmap.createScaledBitmap(bmp, TeluguUtils.w, (int)getResources().getDimension(R.dimen.keyboard_height), false);

				ScaleImage.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(keyboardImageInfo));

			} catch (IOException e) {
				// Any IO failure in this block, such as a missing background asset, only shows a
				// toast, so the file stays absent and the next onCreate tries again.
				Toast.makeText(getApplicationContext(), "Exception", 5000).show();

			}

		}

		// Started on every onCreate; starting a service that is already running only delivers
		// another start command to it.
		Intent intent=new Intent(getApplicationContext(),  CopyListener.class);
		getApplicationContext().startService(intent);

	}
	/**
	 * Offers the system usage-access settings screen, opened as a new task with request code 7, or
	 * a dismiss.
	 */
	private void showPermissionDialog(){


		AlertDialog.Builder adb = new AlertDialog.Builder(StartingActivity.this);
		adb.setTitle("Notification");
		adb.setMessage("Android Lolipop needs special permission to work "+getResources().getString(R.string.app_name)+" App.\n\nWithout permission App Will Not Work properly.");
		adb.setPositiveButton("Permissions", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				final Intent i = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivityForResult(i, 7);
				dialog.dismiss();
			}
		});
		adb.setNegativeButton("Cancel", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});

		AlertDialog ad = adb.create();
		ad.show();

	}


	/**
	 * Returns false at the first permission that is not granted, and true otherwise, including
	 * when context or permissions is null or the array is empty.
	 */
	public static boolean hasPermissions(Context context, String... permissions) {
		if (context != null && permissions != null) {
			for (String permission : permissions) {
				if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
					return false;
				}
			}
		}
		return true;
	}

    /**
     * Needs API 23 for Settings.canDrawOverlays; onCreate calls it only inside its SDK check.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void checkDrawOverlayPermission() {
        Log.v("App", "Package Name: " + getApplicationContext().getPackageName());
      /* check if we already  have permission to draw over other apps */
        if (!Settings.canDrawOverlays(getApplicationContext())) {
            /* if not construct intent to request permission */
           Log.v("App","Requesting Permission"+ Settings.canDrawOverlays(getApplicationContext()));
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getApplicationContext().getPackageName()));
            /* request permission via start activity for result */
            startActivityForResult(intent, REQUEST_CODE);
        } else {
            Log.v("App","We already have permission for it.");
        }
    }


	/**
	 * Offers the system accessibility settings screen, with request code 0, or a dismiss.
	 */
	private void showAccesibityPermissionDialog(){
		AlertDialog.Builder adb = new AlertDialog.Builder(StartingActivity.this);
		adb.setTitle("Accessibility Permission");
		adb.setMessage("Turn on Accesibity Service for "+getResources().getString(R.string.app_name)+" App.\n\nWithout permission App Will Not Work properly.");
		adb.setPositiveButton("Permissions", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				final Intent i = new Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS);
				startActivityForResult(i, 0);
				dialog.dismiss();
			}
		});
		adb.setNegativeButton("Cancel", new AlertDialog.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		AlertDialog ad = adb.create();
		ad.show();

	}

	/**
	 * Initializing the shared image loader
	 */
	public static void initImageLoader(Context context) {
		// Runs decode threads below normal priority, keeps one size of each image in memory, names
		// disc cache files by MD5, and loads the most recent requests first (LIFO), which suits a
		// slideshow that keeps requesting new images.
		final ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				context)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).build();

		ImageLoader.getInstance().init(config);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(config);
	}

	/**
	 * Stores the result in the static buttonsupport field as well as returning it.
	 */
	public boolean supportlan(){
		buttonsupport =UtilSupport.isSupported(getApplicationContext(),getResources().getString(R.string.isSupportLang));
		return buttonsupport;
	}

	// check whether the language is supported; if not, start the copy listener and show the indicator
	@SuppressLint("NewApi")
	public void isLanguageSupported() {
		// When the language is supported the flag is committed at once. When it is not,
		// CopyListener is started at most once per install, tracked by RunFirstService, and a hint
		// view is inflated after 1 s and hidden after 18 s. Because a ViewStub inflates only once,
		// this method must run at most once per activity instance.
		TeluguUtils.Support = UtilSupport.isSupported(getApplicationContext(),
				getResources().getString(R.string.isSupportLang));
		if (TeluguUtils.Support == true) {
			edit.putBoolean("Support", true);
			edit.commit();
		} else if (TeluguUtils.Support == false) {

			if (!isMyServiceRunning()) {

				try {
					// RunFirstService defaults to true, so the first unsupported run starts the
					// service and then records false.
					if (prefs.getBoolean("RunFirstService", true)) {
						getApplicationContext().startService(
								new Intent(getApplicationContext(),
										CopyListener.class));
						edit.putBoolean("RunFirstService", false);
						if (TeluguUtils.isUpHoneycomb) {
							edit.apply();
						} else {
							edit.commit();
						}

					}
				} catch (Exception e) {
					Log.e("Error:", "" + e);
				}

			}
			final ViewStub stub = (ViewStub) findViewById(R.id.stub);
			// Inflation waits 1 s; the hide runnable at 18 s depends on this one having already
			// set inflated.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					inflated = stub.inflate();

					LinearLayout popup_indicator = (LinearLayout) inflated
							.findViewById(R.id.popup_indicator);
					popup_indicator.setVisibility(View.VISIBLE);
					final Animation animation = AnimationUtils.loadAnimation(
							getApplicationContext(), R.anim.hand_come);
					animation.setDuration(500);
					popup_indicator.setAnimation(animation);
					popup_indicator.animate();
					animation.start();

				}
			}, 1000);
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					inflated.setVisibility(View.GONE);
				}
			}, 18000);

		}

	}

	/**
	 * A title-less dialog on a transparent background whose OK and Cancel buttons both just
	 * dismiss it.
	 */
	public void Support_Dialog() {

		final Dialog dialog = new Dialog(StartingActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.support_dialog);

		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

		dialog.setTitle(R.string.activity_support_editor);

		Button dialogButton_ok = (Button) dialog.findViewById(R.id.dialogButtonOK);
		Button dialogButton_cancel = (Button) dialog.findViewById(R.id.dialogButtonCancel);
		dialogButton_ok.setTypeface(typeface);
		dialogButton_cancel.setTypeface(typeface);

		dialogButton_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});
		dialogButton_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * IndicationPopup_Dialog declares its own local PopupWindow with this name, so this field is
	 * not assigned there.
	 */
	PopupWindow mDropdown;
	Button button1;

	/**
	 * Shows the indication layout in a wrap-content popup anchored to keyboard_support at the
	 * bottom, offset by 40 and 195 pixels; any exception is only logged.
	 */
	public void IndicationPopup_Dialog() {
		try {
			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View layout = layoutInflater.inflate(R.layout.popup_indication_view,
					null);

			final PopupWindow mDropdown = new PopupWindow(this);

			mDropdown.setContentView(layout);
			mDropdown.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
			mDropdown.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			mDropdown.setBackgroundDrawable(new BitmapDrawable());
			mDropdown.setAnimationStyle(R.style.PauseDialogAnimation);
			mDropdown.setBackgroundDrawable(new ColorDrawable(
					android.graphics.Color.TRANSPARENT));

			mDropdown.showAtLocation(keyboard_support, Gravity.BOTTOM, 40, 195);

		} catch (Exception e) {
			Log.e("TIMER1 :", "" + e);
		}
	}

	/**
	 * The timer exists only after the banner slideshow has started, so its cancel is wrapped in a
	 * catch-all.
	 */
	@Override
	public void onBackPressed() {
		TeluguUtils.appisOpen = false;
		try{
			timer.cancel();
		}
		catch(Exception e){

		}
		if(counter==1){
			AppRater.rateNow(this);

			counter--;
		}else{
			finish();
		}
		
	}

	@Override
	protected void onPause() {
		TeluguUtils.appisOpen = false;
		super.onPause();
	}

	/**
	 * On API 21+ the task is also removed from the recent-apps list; the timer is cancelled here
	 * for the same reason as in onBackPressed.
	 */
	@Override
	protected void onDestroy() {
		TeluguUtils.appisOpen = false;
		try{
			timer.cancel();
		}
		catch(Exception e){

		}
		if (Build.VERSION.SDK_INT >= 21) {
			finishAndRemoveTask();
		} else {
			finish();
		}
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		TeluguUtils.appisOpen = false;
		supportlan();
		super.onResume();
	}

	/**
	 * Passes the application context so that the background copy does not keep a reference to this
	 * activity.
	 */
	@SuppressLint("NewApi")
	public void StickerStoreFunction() {
		if (TeluguUtils.isUpHoneycomb) {
			new StickerStoreTask(getApplicationContext())
					.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			new StickerStoreTask(getApplicationContext()).execute();
		}
	}

	/**
	 * Every tile except tell-a-friend and rate-us shows the interstitial before opening its
	 * screen, and the image tile shows it before the photo source dialog.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.FontLay:
			adhandler_fb.showInterstitial();
			
			Intent itFont = new Intent(getApplicationContext(),
					FontActivity.class);
			startActivityForResult(itFont, 6);
			break;
		case R.id.ThemeLay:
			adhandler_fb.showInterstitial();
			Intent itTheme = new Intent(getApplicationContext(),
					ApplyKeypadTheme.class);
			itTheme.putExtra("flgbool", false);
			startActivityForResult(itTheme, 6);

			break;
		case R.id.ImageLay:
			adhandler_fb.showInterstitial();

			selectPhoto();
			break;

		case R.id.SettingLay:
			
			adhandler_fb.showInterstitial();
			TeluguUtils.wordExist = true;
			Intent it = new Intent(this,KeyboardSettingActivityGreen.class);
			it.putExtra("backflg", false);
			startActivity(it);
			break;

		case R.id.btnpreview:
			adhandler_fb.showInterstitial();
			Intent gotomore = new Intent(this, MoreActivity.class);
			startActivity(gotomore);
			break;
		case R.id.DictionaryLay:
			adhandler_fb.showInterstitial();
			Intent gotodictionary = new Intent(getApplicationContext(), MainActivity.class);
			startActivity(gotodictionary);
			break;

		case R.id.transLay:
			adhandler_fb.showInterstitial();
			Intent gototranslate = new Intent(getApplicationContext(), com.tech.translator.englishtotelugu.MainActivity.class);
			startActivity(gototranslate);
			break;

		// Shares a plain-text recommendation with this package's store link through a chooser; any
		// failure is swallowed, so nothing happens.
		case R.id.TellFriednLay:

			try {

				Intent i = new Intent(Intent.ACTION_SEND);
				i.setType("text/plain");

				i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));

				String sAux = "\nLet me recommend you this application\n\n";
				sAux = sAux + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + " \n\n";
				i.putExtra(Intent.EXTRA_TEXT, sAux);

				startActivity(Intent.createChooser(i, "Choose one"));

			} catch (Exception e) {

			}

			break;
		case R.id.rateusLay:

			// Tries the market: URI first and falls back to the web store page only when no
			// activity can handle it.
			Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			try {
				startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName())));
			}
			break;
		case R.id.artlay:
			adhandler_fb.showInterstitial();
			Intent i=new Intent(this,TextArtActivity.class);
			startActivity(i);
			break;
		case R.id.fancylay:
			adhandler_fb.showInterstitial();
			Intent i1=new Intent(this,FancyTextArt.class);
			startActivity(i1);
			break;

		default:
			break;
		}
	}

	/**
	 * Focusable and outside-touchable with a background set, so a tap outside dismisses the popup;
	 * each of the three entries runs an AppDataClass action and then dismisses it.
	 */
	@SuppressLint("NewApi")
	public void openPopupMenu(Context context, ImageButton btn) {

		pwindow = new PopupWindow(this);
		pwindow.setBackgroundDrawable(new BitmapDrawable());
		View contentView = getLayoutInflater().inflate(R.layout.pop_window,
				null);

		TextView t1=(TextView)contentView.findViewById(R.id.textView1);
		TextView t2=(TextView)contentView.findViewById(R.id.textView2);
		TextView t3=(TextView)contentView.findViewById(R.id.textView3);

		t1.setTypeface(titlestyle);
		t2.setTypeface(titlestyle);
		t3.setTypeface(titlestyle);

		pwindow.setContentView(contentView);

		// Menu entries: share, rate, more apps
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
		pwindow.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		pwindow.setOutsideTouchable(true);

		pwindow.showAsDropDown(btn, 51, 20, 20);
	}

	// Check keyboard is enabled or not
	private boolean KeyboardIsEnabled() {

		// Matches by substring on the list's toString, so any enabled input method whose
		// description contains this package name counts as enabled.
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		List<InputMethodInfo> enabledMethods = im.getEnabledInputMethodList();
		String enabledNames = enabledMethods.toString();
		if (enabledNames.contains(getApplicationContext().getPackageName())) {
			return true;
		}
		return false;
	}

	// Check keyboard is set or not
	private boolean KeyboardIsSet() {

		// The secure setting holds a flattened package/class name; after unflattening, it is
		// compared with the TeluguKeypad component, and an unparseable value gives null, which
		// equals returns false for.
		String Id = Settings.Secure.getString(getApplicationContext()
				.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
		ComponentName cn = ComponentName.unflattenFromString(Id);
		ComponentName myInputMethod = new ComponentName(
				getApplicationContext(), TeluguKeypad.class);

		return myInputMethod.equals(cn);

	}

	/**
	 * Camera capture writes the full image straight into mFileTemp through EXTRA_OUTPUT, while a
	 * gallery pick returns a content URI that onActivityResult resolves.
	 */
	private void selectPhoto() {

		final CharSequence[] options = { "Take Photo","Choose from Gallery", "Cancel" };
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Choose Image From...");
		builder.setIcon(R.drawable.ic_launcher);
		builder.setItems(options, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int item) {
				if (options[item].equals("Take Photo")) {

					Intent it_cam = new Intent(
							MediaStore.ACTION_IMAGE_CAPTURE);
					it_cam.putExtra(MediaStore.EXTRA_OUTPUT,
							Uri.fromFile(mFileTemp));
					startActivityForResult(it_cam, RESULT_FROM_PIP_CAMERA);

				} else if (options[item].equals("Choose from Gallery")) {

					Intent it_gallary = new Intent(Intent.ACTION_PICK,
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

					startActivityForResult(it_gallary, RESULT_FROM_PIP_GALLERY);
				} else if (options[item].equals("Cancel")) {
					dialog.dismiss();

				}
			}
		});

		builder.show();
	}

	/**
	 * Only RESULT_OK is handled. Both image paths decode to about the screen width and the height
	 * minus 100 (1080×1920 gives a 1080×1820 target), rewrite mFileTemp as JPEG and open the
	 * cropper with request code 7. A failure returns without cropping.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {

			switch (requestCode) {

			case RESULT_FROM_PIP_CAMERA:

				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), options);
					options.inSampleSize =TeluguUtils.calculateInSampleSize(options, TeluguUtils.w, TeluguUtils.h-100);
					// Decode bitmap with inSampleSize set
					options.inJustDecodeBounds = false;
					Bitmap selectedImage = BitmapFactory.decodeFile(mFileTemp.getAbsolutePath(), options);
					// EXIF is read from mFileTemp before it is overwritten, because
					// Bitmap.compress writes a JPEG without the original orientation tag.
					selectedImage=adjustImageOrientation(mFileTemp,selectedImage);
					FileOutputStream fos = new FileOutputStream(mFileTemp);
					selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();
				} catch (Exception e) {
					e.printStackTrace();
					return;
				}


				Intent newIntent = new Intent(this,PhotoCropActivity.class);


				startActivityForResult(newIntent, 7);


				break;


			case RESULT_FROM_PIP_GALLERY:

				// Gallery images skip the EXIF rotation step; only the camera path corrects
				// orientation.
				Uri selectedImageUri = data.getData();
				String realPath = TeluguUtils.getRealPathFromURI(getApplicationContext(), selectedImageUri);

				try{
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					BitmapFactory.decodeFile(realPath, options);
					// Calculate inSampleSize
					options.inSampleSize =TeluguUtils.calculateInSampleSize(options, TeluguUtils.w, TeluguUtils.h-100);
					// Decode bitmap with inSampleSize set
					options.inJustDecodeBounds = false;
					Bitmap selectedImage = BitmapFactory.decodeFile(realPath, options);
					FileOutputStream fos = new FileOutputStream(mFileTemp);
					selectedImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.flush();
					fos.close();

				}catch(Exception e){
					e.printStackTrace();
					return;
				}



				Intent newIntent1 = new Intent(this,PhotoCropActivity.class);

				startActivityForResult(newIntent1, 7);
				break;

			case 7:
				// Request code 7 comes back from the cropper here, and the usage-access settings
				// screen also uses code 7.
				Toast.makeText(this, "Keyboard Background Set", 5000).show();
				break;

			}
		}
	}
	
	

	/**
	 * Runs when the user comes back from system settings, so the two flags reflect the current
	 * input-method state; this method does not act on them.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		isKeyboardEnabled = KeyboardIsEnabled();
		isKeyboardSet = KeyboardIsSet();
	}

	/**
	 * Maps EXIF rotate-90/180/270 to a rotation angle, while normal, undefined and flip values
	 * leave the image unrotated; for example, a 4000×3000 image tagged 90 becomes 3000×4000.
	 * Returns a mutable ARGB_8888 copy, or null if the EXIF read fails.
	 */
	public static Bitmap adjustImageOrientation(File f, Bitmap image) {
		Bitmap bitmap=null;
		try {
			final ExifInterface exif = new ExifInterface(f.getAbsolutePath());
			final int exifOrientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			int rotate = 0;    
			switch (exifOrientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotate = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotate = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotate = 270;
				break;
			}
			if (rotate != 0) {
				final int w = image.getWidth();
				final int h = image.getHeight();
				final Matrix mtx = new Matrix();
				mtx.preRotate(rotate);
				image = Bitmap.createBitmap(image, 0, 0, w, h, mtx, false);
			}
			// Convert to a mutable ARGB_8888 copy
			bitmap = image.copy(Bitmap.Config.ARGB_8888, true);
		} catch (IOException e) {
			return bitmap;
		}
		return bitmap;
	}

	//Live Banner
	@SuppressLint("NewApi")
	private void getInter() {

		// When online, the banner package list is fetched in the background and shared display
		// options are set for the banner images; when offline, only a toast is shown.
		try {
			AppStatus appStatus = AppStatus.getInstance(this);
			if (appStatus.isOnline(this)) {

				try {
					if (TeluguUtils.isUpHoneycomb) {
						new GetImagebenner()
						.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
					} else {
						new GetImagebenner().execute();
					}
				} catch (Exception e) {
				}
				ConstantsBanner.options = new DisplayImageOptions.Builder()
				.cacheInMemory().cacheOnDisc()
				.bitmapConfig(Bitmap.Config.RGB_565).build();



			} else {
				Toast.makeText(
						this,
						"Please Connect to Internet!!!!", Toast.LENGTH_LONG)
						.show();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Any exception from getPackageInfo, typically a name-not-found, is treated as not installed.
	 */
	private boolean checkPackageExist(String packagename){
		PackageManager pm = getPackageManager();
		boolean isInstalled = false;
		try {
			pm.getPackageInfo(packagename,PackageManager.GET_META_DATA);
			isInstalled = true;
		} catch (Exception e) {
			isInstalled = false;
		}
		return isInstalled;

	}
	ArrayList<String> packArr;
	/**
	 * Needs packArr to be filled. The first slide shows after 5 s and then every 7 s. TimerTask
	 * runs on the timer's own thread, so it posts to a Handler created here on the main thread
	 * before it touches views.
	 */
	private void Animation_slide() {

		if (packArr.size() >= 1) {

			final Handler mHandler = new Handler();
			final Runnable mUpdateResults = new Runnable() {
				public void run() {

					AnimateandSlideShow();
				}
			};
			int delay = 5000; // delay for 5 sec.
			int period = 7000; // repeat every 7 sec.

			timer= new Timer();

			timer	.scheduleAtFixedRate(new TimerTask() {
				public void run() {

					mHandler.post(mUpdateResults);
				}

			}, delay, period);

		}

	}
	Timer timer;
	private void AnimateandSlideShow() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
        .showImageOnLoading(android.R.color.transparent)
        .cacheInMemory().cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565)
        .build();
		// The URL is the addUrl resource plus the package name plus ".jpg"; the modulo wraps the
		// index, so with three packages the indices 0, 1, 2, 3 show entries 0, 1, 2, 0.
		String url = getResources().getString(R.string.addUrl)+packArr.get(currentimageindex % packArr.size())+".jpg";
		imageLoader.displayImage(url,ivBannerAnim,options);
				
		currentimageindex++;
		Animation rotateimage = AnimationUtils.loadAnimation(this, R.anim.jellyanim);
		ivBannerAnim.startAnimation(rotateimage);
	}
	/**
	 * onPreExecute records this app's package name, doInBackground builds packArr from the fetched
	 * list, and onPostExecute wires the banner click handler and starts the slideshow.
	 */
	public class GetImagebenner extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected void onPreExecute() {
			ConstantsBanner.PACKAGE_NAME = getApplicationContext()
					.getPackageName();
		}

		@Override
		public Boolean doInBackground(Void... params) {

			// The network fetch runs off the main thread; only packages not installed on the
			// device are kept. The result is true only when at least one remains, and false for a
			// null list.
			URLsearchBanner ourlsearch = new URLsearchBanner();
			ConstantsBanner.apppackagtenamelistbenner = ourlsearch
					.get_app_packagename_listbanner();
			Boolean isnotContain =false;
			packArr=new ArrayList<String>();
			if(ConstantsBanner.apppackagtenamelistbenner!=null){
				for(int i=0;i<ConstantsBanner.apppackagtenamelistbenner.length;i++){
					boolean pkgexist=checkPackageExist(ConstantsBanner.apppackagtenamelistbenner[i]);
					if(pkgexist==false){
						packArr.add(ConstantsBanner.apppackagtenamelistbenner[i]);
					}
				}
				if(packArr.size()>0)
					isnotContain=true;
				else
					isnotContain=false;
			}
			return isnotContain;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Boolean result) {
			// The pkgload flag is stored whatever the result; it is written by the apply or commit
			// at the end of this method.
			TeluguUtils.packageisLoad = result;
			edit.putBoolean("pkgload", TeluguUtils.packageisLoad);
			if (result) {
				try {
					ivBannerAnim.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {

							try {
								Intent i = new Intent(
										Intent.ACTION_VIEW);
								// Opens the store page of the package whose banner is on screen
								// and sends a click-count request before starting the store; a
								// missing store app only produces a toast.
								i.setData(Uri.parse("market://details?id="
										+ packArr.get((currentimageindex - 1)
												% packArr.size())));

								// store click count
								new Request_clickcounter(packArr.get((currentimageindex - 1)% packArr.size()),getApplicationContext().getPackageName(),"banner").execute();
								startActivity(i);
							} catch (Exception e) {
								Toast.makeText(getApplicationContext(),"Please! Install Google Play Store.",Toast.LENGTH_LONG).show();
							}
						}
					});
					// The slideshow starts only after the click handler is attached, and only when
					// packArr holds at least one package.
					Animation_slide();
				} catch (Exception e) {
				}

			}
			if (TeluguUtils.isUpHoneycomb) {
				edit.apply();
			} else {
				edit.commit();
			}

		}
	}
}
