/*
 * Shows the text art listed in the bundled emojiart1.json asset as a grid and lets the user copy
 * or share any cell. onCreateView obtains the asset text from loadJSONFromAsset, pulls the "artid"
 * string of each "artInfo" element into artIds, and binds a Christmasadapter built from that list.
 * ItemClickListener reads the tapped cell's displayed text and opens a dialog whose buttons
 * receive listeners holding that text and, where needed, the dialog.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class emojiart1 extends Fragment {
	 Christmasadapter adapter;
	 /**
	  * Ids in file order; being a field, it persists across onCreateView calls.
	  */
	 ArrayList<String> artIds = new ArrayList<String>();
	 GridView gridView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_art, container, false);

		gridView = (GridView) view.findViewById(R.id.gridView1);
		Utils.g=1;
		// Because the fragment object and this list outlive a destroyed view, a rebuilt view would
		// otherwise append every id a second time.
		artIds.clear();
		try {
			// Needs a top-level object whose "artInfo" array holds objects with a string "artid";
			// two such entries "p" and "q" give artIds ["p","q"].
			JSONArray m_jArry = new JSONObject(loadJSONFromAsset())
					.getJSONArray("artInfo");

			for (int i = 0; i < m_jArry.length(); i++) {
				JSONObject jo_inside = m_jArry.getJSONObject(i);
				Log.d("Details-->", jo_inside.getString("artid"));
				String artId = jo_inside.getString("artid");
				artIds.add(artId);
				
			}
		} catch (JSONException e) {
			// If parsing fails partway, ids already added remain and the grid is still bound to
			// them, possibly none.
			e.printStackTrace();
		}
		// Created after the loop, so the adapter is built from every parsed id.
		adapter = new Christmasadapter(getActivity(), artIds);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ItemClickListener());
		return view;
	}
	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int which,
				long id) {
			// The text is whatever the adapter displayed in the tapped cell, not artIds looked up
			// by position.
			String text = ((TextView) v.findViewById(R.id.textView)).getText()
					.toString();
			
			if (text == null) {
				Toast.makeText(getActivity(), "Please select text...",
						Toast.LENGTH_SHORT).show();
			} else {
				final Dialog dialog = new Dialog(getActivity());
				// Android only accepts feature requests before content is set, so this has to come
				// first.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.share_dialog);
				// The back key can close the dialog in addition to the close icon.
				dialog.setCancelable(true);
				ImageView btn_copy_dialog1 = (ImageView) dialog
						.findViewById(R.id.btn_copy_dialog);
				ImageView iv_close = (ImageView) dialog
						.findViewById(R.id.iv_close);
				ImageView btn_whatsapp_dialog = (ImageView) dialog
						.findViewById(R.id.btn_whatsapp);
				ImageView btn_share_dialog = (ImageView) dialog
						.findViewById(R.id.btn_share_dialog);
				// Copy and WhatsApp close the dialog after acting, so they receive it; share gets
				// only the text and leaves the dialog open.
				btn_copy_dialog1.setOnClickListener(new CopyListener(text,
						dialog));
				btn_whatsapp_dialog.setOnClickListener(new WhatsAppListener(
						text, dialog));
				btn_share_dialog
						.setOnClickListener(new ShareListener(text));
				iv_close.setOnClickListener(new CloseListener(dialog));
				dialog.show();
			}
		}
		/**
		 * Dismisses the dialog and does nothing else.
		 */
		class CloseListener implements View.OnClickListener {
			final Dialog dialog;

			CloseListener(Dialog dialog) {
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		}

		class ShareListener implements View.OnClickListener {
			final String text;

			ShareListener(String text) {
				this.text = text;
			}

			@Override
			public void onClick(View v) {
				// getActivity() is the enclosing fragment's, reached through both inner classes.
				Globle.shareText(getActivity(), text);
			}
		}

		class WhatsAppListener implements View.OnClickListener {
			final String text;
			final Dialog dialog;

			WhatsAppListener(String text, Dialog dialog) {
				this.text = text;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				// The dialog is dismissed once Globle.shareToWhatsApp returns.
				Globle.shareToWhatsApp(getActivity(), text);
				dialog.dismiss();
			}
		}

		class CopyListener implements View.OnClickListener {
			final String text;
			final Dialog dialog;

			CopyListener(String text, Dialog dialog) {
				this.text = text;
				this.dialog = dialog;
			}

			@Override
			public void onClick(View v) {
				// A toast confirms the copy after Globle.setClipboard returns, then the dialog
				// closes.
				Globle.setClipboard(getActivity(), text);
				Toast toast = Toast.makeText(getActivity(),
						"Coppied to clipboard", Toast.LENGTH_SHORT);

				toast.show();
				dialog.dismiss();
			}
		}
	}

	public String loadJSONFromAsset() {
		String json = null;
		try {
			// The asset is read into one buffer sized by available() and decoded as UTF-8.
			InputStream is = getActivity().getAssets().open("emojiart1.json");
			int size = is.available();
			byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();
			json = new String(buffer, "UTF-8");
		} catch (IOException ex) {
			ex.printStackTrace();
			// On any IOException the stack trace is printed and null is returned instead of text.
			return null;
		}
		return json;
	}
}
