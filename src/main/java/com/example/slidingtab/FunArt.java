/*
 * Shows built-in entries from Globle.Fun_art followed by ids from the bundled Fun.json asset in a
 * grid, and opens a copy/share dialog for a tapped item. onCreateView refills artIds from the
 * "artid" field of each object in the asset's "artInfo" array. It appends those ids after the
 * built-in entries in a new local list and passes that list to a funadapter. A tap reads the text
 * drawn in the cell and builds a dialog, and each of its four buttons gets a listener carrying
 * that text, the dialog, or both.
 */
package com.example.slidingtab;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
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

public class FunArt extends Fragment {
	funadapter adapter;
	GridView gridView;
	Boolean donerate;
	public static SharedPreferences.Editor edit;
	public static SharedPreferences prefs;
	ArrayList<String> optionlist;
	Context mcontext;
	/**
	 * Held by the fragment rather than the view, so it keeps its contents when the view is
	 * rebuilt; onCreateView clears it first.
	 */
	ArrayList<String> artIds = new ArrayList<String>();
	ArrayList<String> stringList = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_art, container, false);
		gridView = (GridView) v.findViewById(R.id.gridView1);
		// Assigned on each view creation, before the adapter is created; Flowers and Gesture put 1
		// in this same static field.
		Utils.g = 5;
		// If this list were not emptied, a rebuilt view would add every asset id again after the
		// old ones.
		artIds.clear();
		// Ids read before a JSONException stay in the list: a missing "artid" on the fifth entry
		// leaves four asset ids.
		try {
			// loadJSONFromAsset gives null when reading fails, and that null is handed to this
			// constructor unchanged.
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
		// Copying into a new ArrayList matters because Arrays.asList is fixed-size and would throw
		// on add. The result is built-ins then asset ids: 4 entries in Globle.Fun_art plus 3 from
		// Fun.json give 7 items, the asset ones at positions 4 to 6.
		ArrayList<String> stringList = new ArrayList<String>(
				Arrays.asList(Globle.Fun_art));
		for (int i = 0; i < artIds.size(); i++) {
			stringList.add(artIds.get(i));
		}
		adapter = new funadapter(getActivity(), stringList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new FunArtItemClickListener());
		return v;
	}

	/**
	 * Reads Fun.json into one UTF-8 string using a buffer sized by available() and a single read
	 * call, returning null on IOException.
	 */
	public String loadJSONFromAsset() {
		String json = null;
		try {
			InputStream is = getActivity().getAssets().open("Fun.json");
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
	
	/**
	 * The text comes from the tapped cell's textView, so the same handling applies to built-in
	 * entries and asset ids.
	 */
	class FunArtItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> arg0, View view,
                                int position, long id) {
            final String text = ((TextView) view.findViewById(R.id.textView)).getText().toString();
            if(text == null)
                Toast.makeText(getActivity(), "Please select text...", Toast.LENGTH_SHORT).show();
            else
            {
                final Dialog dialog = new Dialog(getActivity());
                // Must come before setContentView, since Android does not allow window features to
                // be requested after content is added.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.share_dialog);
                // Makes the back key close the dialog as an alternative to the close icon.
                dialog.setCancelable(true);

                ImageView btn_copy_dialog = (ImageView) dialog.findViewById(R.id.btn_copy_dialog);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                ImageView btn_whatsapp_dialog = (ImageView) dialog.findViewById(R.id.btn_whatsapp);
                ImageView btn_share_dialog = (ImageView) dialog.findViewById(R.id.btn_share_dialog);

                // Copy and WhatsApp receive the dialog and close it after acting; the share
                // listener only has the text, so the dialog stays up after sharing.
                btn_copy_dialog.setOnClickListener(new FunArtCopyClickListener(text, dialog));
                btn_whatsapp_dialog.setOnClickListener(new FunArtWhatsAppClickListener(text, dialog));
                btn_share_dialog.setOnClickListener(new FunArtShareTextClickListener(text));
                iv_close.setOnClickListener(new FunArtCloseClickListener(dialog));

                dialog.show();
            }


        }
/**
 * These listeners sit inside FunArtItemClickListener, so getActivity() calls in them go to the
 * enclosing FunArt fragment. This one dismisses just the dialog it was created with.
 */
class FunArtCloseClickListener implements View.OnClickListener {

    final Dialog dialog;
    FunArtCloseClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/**
 * Passes the text to Globle.shareText and does not touch the dialog, which remains open
 * afterwards.
 */
class FunArtShareTextClickListener implements View.OnClickListener {
    final String text;
    FunArtShareTextClickListener(String text)
    {
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        Globle.shareText(getActivity(), text);
    }
}

/**
 * The dialog is dismissed only once Globle.shareToWhatsApp has returned; an exception there leaves
 * it open.
 */
class FunArtWhatsAppClickListener implements View.OnClickListener {

    final String text;

    final Dialog dialog;
    FunArtWhatsAppClickListener(String text, Dialog dialog)
    {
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
 * Puts the text on the clipboard through Globle.setClipboard and confirms with a toast tied to the
 * activity, then closes the dialog.
 */
class FunArtCopyClickListener implements View.OnClickListener {

    final String text;

    final Dialog dialog;
    FunArtCopyClickListener(String text, Dialog dialog)
    {
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        Globle.setClipboard(getActivity(), text);
        Toast.makeText(getActivity(), "Coppied to clipboard", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
    }
}
