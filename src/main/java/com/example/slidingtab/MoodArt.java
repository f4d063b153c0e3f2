/*
 * Shows the Mood category as a grid of text art and lets the user copy or share a chosen piece.
 * onCreateView reads artid strings from the Mood.json asset, appends them after the built-in
 * Globle.Mood_art entries, and hands the combined list to moodadapter. A tap reads the text shown
 * in the cell and opens a share dialog whose buttons each get a small listener holding that text
 * and the dialog. Each view creation also sets the shared static Utils.g to 5.
 */
package com.example.slidingtab;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.my.stylsihtext.fencyart.fencyfont.fencytext.Globle;
import com.my.stylsihtext.fencyart.fencyfont.fencytext.Utils;
import com.tech.lang.keyboard.telugukeyboard.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoodArt extends Fragment {
	GridView gridView;
	moodadapter adapter;
	/**
	 * Kept as a field across view recreation, so it is cleared before each reload; without the
	 * clear, every rebuild by the pager would append the JSON ids again.
	 */
	ArrayList<String> artIds = new ArrayList<String>();
	ArrayList<String> optionlist;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_art, container, false);
		gridView = (GridView) view.findViewById(R.id.gridView1);

		// Shared static that the other category pages also write when their views are built
		// (Nature, Newyear and Pet set 1), so it holds whichever page's value came last.
		Utils.g = 5;
		artIds.clear();

		try {
			// Expects an object whose artInfo array holds elements with an artid key. A
			// JSONException from bad content or a missing key stops the loop but keeps the ids
			// read before it, so the grid still shows those.
			JSONObject obj = new JSONObject(loadJSONFromAsset());

			JSONArray m_jArry = obj.getJSONArray("artInfo");

			for (int i = 0; i < m_jArry.length(); i++) {
				JSONObject jo_inside = m_jArry.getJSONObject(i);
				Log.d("Details-->", jo_inside.getString("artid"));
				String artId = jo_inside.getString("artid");
				artIds.add(artId);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Copied into a new ArrayList because Arrays.asList is fixed-size and add would throw.
		// Built-in entries come first, so with 3 built-ins and 2 JSON ids, the ids land at
		// positions 3 and 4.
		ArrayList<String> stringList = new ArrayList<String>(
				Arrays.asList(Globle.Mood_art));

		for (int i = 0; i < artIds.size(); i++) {

			stringList.add(artIds.get(i));

		}

		adapter = new moodadapter(getActivity(), stringList);

		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new GridItemClickListener());

		return view;
	}

	class GridItemClickListener implements
			android.widget.AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			// Takes the text the cell displays, not the list entry at position, so what gets
			// shared is whatever the adapter put in its textView.
			TextView tv = (TextView) v.findViewById(R.id.textView);
			String selectedArt = tv.getText().toString();
			if (selectedArt == null) {
				Toast.makeText(getActivity(), "Please select text...",
						Toast.LENGTH_SHORT).show();
			} else {
				final String text = selectedArt;

				// custom dialog
				final Dialog dialog = new Dialog(getActivity());
				// A fresh untitled dialog is built on every tap and bound to this tap's text.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.share_dialog);
				// Lets the back key close the dialog as well as the close image.
				dialog.setCancelable(true);

				ImageView btn_copy_dialog = (ImageView) dialog
						.findViewById(R.id.btn_copy_dialog);
				ImageView iv_close = (ImageView) dialog
						.findViewById(R.id.iv_close);

				ImageView btn_whatsapp_dialog = (ImageView) dialog
						.findViewById(R.id.btn_whatsapp);

				ImageView btn_share_dialog = (ImageView) dialog
						.findViewById(R.id.btn_share_dialog);
				// Copy and WhatsApp dismiss the dialog after acting; the share button leaves it
				// open.
				btn_copy_dialog.setOnClickListener(new CopyTextListener(text,
						dialog));

				btn_whatsapp_dialog.setOnClickListener(new WhatsAppShareListener(text,
						dialog));
				btn_share_dialog.setOnClickListener(new ShareTextListener(text));
				iv_close.setOnClickListener(new DialogCloseListener(dialog));

				dialog.show();

			}

		}
		
		/**
		 * Copies the text through Globle.setClipboard, confirms with a toast, then closes the
		 * dialog.
		 */
		class CopyTextListener implements View.OnClickListener {

		    final String text;
		    final Dialog dialog;

		    CopyTextListener(final String text, final Dialog dialog) {
		        this.text = text;
		        this.dialog = dialog;
		    }

		    @Override
		    public void onClick(View v) {

		        Globle.setClipboard(getActivity(), text);
		        Toast.makeText(getActivity(), "Coppied to clipboard",
		                Toast.LENGTH_SHORT).show();
		        dialog.dismiss();
		    }
		}

		class WhatsAppShareListener implements View.OnClickListener {

		    final String text;
		    final Dialog dialog;

		    WhatsAppShareListener(final String text, final Dialog dialog) {
		        this.text = text;
		        this.dialog = dialog;
		    }

		    @Override
		    public void onClick(View v) {

		        Globle.shareToWhatsApp(getActivity(), text);
		        dialog.dismiss();
		    }
		}

		/**
		 * Hands the text to Globle.shareText and keeps the dialog open, so it is still there when
		 * the user comes back.
		 */
		class ShareTextListener implements View.OnClickListener {

		    final String text;

		    ShareTextListener(final String text) {
		        this.text = text;
		    }

		    @Override
		    public void onClick(View v) {

		        Globle.shareText(getActivity(), text);
		    }
		}

		class DialogCloseListener implements View.OnClickListener {

		    final Dialog dialog;

		    DialogCloseListener(final Dialog dialog) {
		        this.dialog = dialog;
		    }

		    @Override
		    public void onClick(View v) {
		        dialog.dismiss();
		    }
		}

	}
	

	/**
	 * Reads the whole Mood.json asset into a buffer sized by available(), filled by one read and
	 * decoded as UTF-8. On IOException it returns null, which onCreateView passes straight to the
	 * JSONObject constructor.
	 */
	public String loadJSONFromAsset() {
		String json = null;
		try {

			InputStream is = getActivity().getAssets().open("Mood.json");

			int size = is.available();

			byte[] buffer = new byte[size];

			is.read(buffer);

			is.close();

			json = new String(buffer, "UTF-8");

		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
		return json;

	}

}
