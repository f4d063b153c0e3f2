/*
 * Shows the user's text rendered in many styles, under three tabs, and lets a tapped row be copied
 * or shared. onCreate loads a Google Mobile Ads banner and a Facebook Audience Network banner,
 * binds the views, and gives the shared name and type fields to a ViewTextStyleAdapter. The text
 * watcher, clear button and tab listeners each change one of those fields and pass both back
 * through setName, which redraws the list. Tapping a row opens a dialog whose listeners act on
 * that row's displayed string.
 */
package com.my.stylsihtext.fencyart.fencyfont.fencytext;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.tech.lang.keyboard.telugukeyboard.R;

import java.util.HashMap;

public class FancyTextArt extends Activity {
	/**
	 * Text the adapter renders. It starts as the placeholder "font style", is reset to it by the
	 * clear button, and otherwise mirrors the edit box.
	 */
	String name = "font style";
	ViewTextStyleAdapter mViewTextStyleAdapter;
	ImageView back, preview;
	EditText editText;
	ListView listView;
	Toolbar toolbar;
	ImageView clear;
	private static final String TAG = FancyTextArt.class.getSimpleName();
	View view_line_one, view_line_two, view_line_three;
	MyTextView_Bold_TAB tv_tab_one, tv_tab_two, tv_tab_three;
	LinearLayout ll_tab_one, ll_tab_two, ll_tab_three;
	/**
	 * Selected tab, 1 to 3, passed to the adapter with name so it knows which styling to apply.
	 */
	int type = 1;
	ImageButton backbtn;
	com.google.android.gms.ads.AdView adview;
	AdView adView;
	private SessionManager session;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_textfree);
		// Keeps the screen on and hides the status bar while this screen is shown.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The Google banner is requested first, but only the Facebook banner's onError makes it
		// visible, so it serves as the fallback when that banner fails.
		adview = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adview.loadAd(adRequest);
		adView = new AdView(this, getApplicationContext().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
		LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
		adView.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError error) {
				adview.setVisibility(View.VISIBLE);
			}

			@Override public void onAdLoaded(Ad ad) { }
			@Override public void onAdClicked(Ad ad) { }
			@Override public void onLoggingImpression(Ad ad) { }
		});
		adView.loadAd();
		adContainer.addView(adView);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		TextView textsample = (TextView) toolbar.findViewById(R.id.textView1);
		Typeface typeface = Typeface.createFromAsset(getAssets(), "AvenirLTStd-Medium.otf"); //use this.getAssets if you are calling from an Activity
		textsample.setTypeface(typeface);
		backbtn = (ImageButton) findViewById(R.id.backbtn);
		tv_tab_one = (MyTextView_Bold_TAB) findViewById(R.id.myTextView_Bold_TAB);
		tv_tab_two = (MyTextView_Bold_TAB) findViewById(R.id.myTextView_Bold);
		tv_tab_three = (MyTextView_Bold_TAB) findViewById(R.id.mytextbold);
		ll_tab_one = (LinearLayout) findViewById(R.id.ll_tab_one);
		ll_tab_two = (LinearLayout) findViewById(R.id.ll_tab_two);
		ll_tab_three = (LinearLayout) findViewById(R.id.ll_tab_three);
		view_line_one = (View) findViewById(R.id.view_line_first);
		view_line_two = (View) findViewById(R.id.view_line_second);
		view_line_three = (View) findViewById(R.id.view_line_third);
		editText = (EditText) findViewById(R.id.textView);
		clear = (ImageView) findViewById(R.id.clear);
		listView = (ListView) findViewById(R.id.listView);

		session = new SessionManager(getApplicationContext());

		// The adapter starts with the placeholder text and tab 1, matching the field defaults;
		// every later change goes through setName.
		mViewTextStyleAdapter = new ViewTextStyleAdapter(getApplicationContext(), Globle.font, Globle.myArray, name, type);
		listView.setAdapter(mViewTextStyleAdapter);
		listView.setOnItemClickListener(new ItemClickListener());
		editText.addTextChangedListener(new EditTextWatcher());
		clear.setOnClickListener(new ClearTextClickListener());
		backbtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();

			}
		});

		// Each tab listener highlights its own label and underline, dims the other two, and stores
		// its number in type before refreshing the list. The three listeners differ only in which
		// tab they select.
		ll_tab_one.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_tab_one.setTextColor(Color.parseColor("#363f46"));
				tv_tab_two.setTextColor(Color.parseColor("#A4A4A4"));
				tv_tab_three.setTextColor(Color.parseColor("#A4A4A4"));
				view_line_one.setVisibility(View.VISIBLE);
				view_line_two.setVisibility(View.GONE);
				view_line_three.setVisibility(View.GONE);
				type = 1;
				mViewTextStyleAdapter.setName(name, type);
			}
		});

		ll_tab_two.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_tab_two.setTextColor(Color.parseColor("#363f46"));
				tv_tab_one.setTextColor(Color.parseColor("#A4A4A4"));
				tv_tab_three.setTextColor(Color.parseColor("#A4A4A4"));
				view_line_one.setVisibility(View.GONE);
				view_line_two.setVisibility(View.VISIBLE);
				view_line_three.setVisibility(View.GONE);
				type = 2;
				mViewTextStyleAdapter.setName(name, type);
			}
		});

		ll_tab_three.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tv_tab_three.setTextColor(Color.parseColor("#363f46"));
				tv_tab_two.setTextColor(Color.parseColor("#A4A4A4"));
				tv_tab_one.setTextColor(Color.parseColor("#A4A4A4"));
				view_line_one.setVisibility(View.GONE);
				view_line_two.setVisibility(View.GONE);
				view_line_three.setVisibility(View.VISIBLE);
				type = 3;
				mViewTextStyleAdapter.setName(name, type);
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Both banners created in onCreate are torn down here, before super.onDestroy.
		adView.destroy();
		adview.destroy();
		super.onDestroy();
	}

	/**
	 * Shows the share, rate and later dialog only when getUserDetails has no value under IS_COUNT;
	 * any non-null value suppresses it.
	 */
	private void askToRate() {

		session = new SessionManager(getApplicationContext());

		HashMap<String, String> user1 = session.getUserDetails();
		String str = user1.get(SessionManager.IS_COUNT);

		if (str == null) {
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
			LayoutInflater inflater = getLayoutInflater();
			View dialogView = inflater.inflate(R.layout.alertdialog, null);
			dialogBuilder.setView(dialogView);

			ImageView iv_share = (ImageView) dialogView.findViewById(R.id.iv_share);
			ImageView iv_rate = (ImageView) dialogView.findViewById(R.id.iv_rate);
			ImageView view = (ImageView) dialogView.findViewById(R.id.iv_more);
			Button btn_later = (Button) dialogView.findViewById(R.id.btn_later);
			final AlertDialog alertDialog = dialogBuilder.create();
			iv_share.setOnClickListener(new ShareAlertClickListener(alertDialog));

			iv_rate.setOnClickListener(new RateAppClickListener(alertDialog));
			btn_later.setOnClickListener(new LaterClickListener(alertDialog));


			alertDialog.show();

		}
	}

	/**
	 * Bound to the share icon, this listener only dismisses the dialog.
	 */
	class ShareAlertClickListener implements View.OnClickListener {
		final AlertDialog alertDialog;

		ShareAlertClickListener(AlertDialog alertDialog) {
			this.alertDialog = alertDialog;
		}

		@Override
		public void onClick(View v) {
			alertDialog.dismiss();
		}
	}

	class RateAppClickListener implements View.OnClickListener {
		final AlertDialog alertDialog;

		RateAppClickListener(AlertDialog alertDialog) {
			this.alertDialog = alertDialog;
		}

		@Override
		public void onClick(View v) {
			String appPackageName = getPackageName();
			// Records 1 under KEY_ACTIVITY_MenuScreen through the session before leaving the app
			// for the store.
			session.createLoginSession(Integer.toString(1), SessionManager.KEY_ACTIVITY_MenuScreen);
			// Tries the store app's market: URI first. If no activity handles it,
			// ActivityNotFoundException falls back to the Play Store web page for the same package
			// id.
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
			} catch (ActivityNotFoundException anfe) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
			}
			// The dialog is dismissed after startActivity, so it is gone when the user comes back.
			alertDialog.dismiss();
		}
	}

	class LaterClickListener implements View.OnClickListener {
		final AlertDialog alertDialog;

		LaterClickListener(AlertDialog alertDialog) {
			this.alertDialog = alertDialog;
		}

		@Override
		public void onClick(View v) {
			alertDialog.dismiss();
		}
	}

	/**
	 * Returns true when the system reports any active network, without checking that it reaches
	 * the internet.
	 */
	private boolean isNetworkConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		return cm.getActiveNetworkInfo() != null;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		finish();
	}

	class FinishActivityListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			finish();
		}
	}

	class ClearTextClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// setText(null) fires EditTextWatcher, which sets name to an empty string and
			// refreshes the list. The next line must come after it so the placeholder overwrites
			// that empty value.
			editText.setText(null);
			name = "font style";
			mViewTextStyleAdapter.setName(name, type);
			mViewTextStyleAdapter.notifyDataSetChanged();
		}
	}

	class EditTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

		@Override
		public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
			// Copies the whole current text on every edit, so the list reflects the full box
			// contents and not just the changed span.
			name = charSequence.toString();
			mViewTextStyleAdapter.setName(name, type);
		}

		@Override
		public void afterTextChanged(Editable editable) {}
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Reads the text the adapter drew in this row, so the dialog acts on the styled string
			// rather than on name.
			String selectedText = ((TextView) view.findViewById(R.id.textView)).getText().toString();
			// This is empty, for example, in tab 1 after the user deletes every character, because
			// StyleMaker on an empty array returns an empty string.
			if (selectedText.isEmpty()) {
				Toast.makeText(FancyTextArt.this, "Please select text...", Toast.LENGTH_SHORT).show();
			} else {
				// A fresh dialog is built for each tap, and each listener below captures this
				// row's string and this dialog.
				Dialog dialog = new Dialog(FancyTextArt.this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.share_dialog);
				dialog.setCancelable(true);
				ImageView btn_copy_dialog = (ImageView) dialog.findViewById(R.id.btn_copy_dialog);
				ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
				ImageView btn_whatsapp_dialog = (ImageView) dialog.findViewById(R.id.btn_whatsapp);
				ImageView btn_share_dialog = (ImageView) dialog.findViewById(R.id.btn_share_dialog);
				btn_copy_dialog.setOnClickListener(new CopyTextClickListener(selectedText, dialog));
				btn_whatsapp_dialog.setOnClickListener(new WhatsAppShareClickListener(selectedText, dialog));
				btn_share_dialog.setOnClickListener(new ShareTextClickListener(selectedText));
				iv_close.setOnClickListener(new DialogCloseListener(dialog));
				dialog.show();
			}
		}

		class CopyTextClickListener implements View.OnClickListener {
			final String selectedText;
			final Dialog dialog;

			CopyTextClickListener(String selectedText, Dialog dialog) {
				this.selectedText = selectedText;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				Globle.setClipboard(FancyTextArt.this, selectedText);
				Toast.makeText(FancyTextArt.this, "Coppied to clipboard", Toast.LENGTH_SHORT).show();
				dialog.dismiss();
			}
		}

		class WhatsAppShareClickListener implements View.OnClickListener {
			final String selectedText;
			final Dialog dialog;

			WhatsAppShareClickListener(String selectedText, Dialog dialog) {
				this.selectedText = selectedText;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				Globle.shareToWhatsApp(FancyTextArt.this, selectedText);
				dialog.dismiss();
			}
		}

		/**
		 * Unlike copy and WhatsApp, sharing leaves the dialog open.
		 */
		class ShareTextClickListener implements View.OnClickListener {
			final String selectedText;

			ShareTextClickListener(String selectedText) {
				this.selectedText = selectedText;
			}

			@Override
			public void onClick(View v) {
				Globle.shareText(FancyTextArt.this, selectedText);
			}
		}

		class DialogCloseListener implements View.OnClickListener {
			final Dialog dialog;

			DialogCloseListener(Dialog dialog) {
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}
	}
}
