/*
 * Shows a grid of art strings from Globle.Easter_art and, when a cell is tapped, opens a
 * title-less dialog for sharing that cell's text. The fragment inflates its layout, sets the
 * shared Utils.g, builds the adapter and attaches an item click listener. That listener reads the
 * tapped cell's text and wires four dialog buttons to nested listeners, each holding the text or
 * the dialog it needs: copy, WhatsApp, generic share and close. Copy and WhatsApp dismiss the
 * dialog after acting, while share leaves it open.
 */
package com.example.slidingtab;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class ErasterArt extends Fragment {
	esateradapter adapter;
	GridView gridView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.activity_art, container, false);
		gridView = (GridView) v.findViewById(R.id.gridView1);
		// Utils.g is static state shared across the app, so this assignment replaces whatever
		// value another screen left there each time this view is created, before the adapter is
		// built.
		Utils.g = 7;
		adapter = new esateradapter(getActivity(), Globle.Easter_art);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ErasterArtItemClickListener());
		return v;
	}
	class ErasterArtItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> arg0, View view,
                                int position, long id) {
            // The text comes from the tapped cell's TextView rather than from the data array by
            // position, so it is exactly what the adapter rendered.
            final String text = ((TextView) view.findViewById(R.id.textView)).getText().toString();
            if(text == null)
                Toast.makeText(getActivity(), "Please select text...", Toast.LENGTH_SHORT).show();
            else
            {
                // A fresh dialog is built on every tap, so no button state carries over from an
                // earlier selection.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.share_dialog);
                dialog.setCancelable(true);

                ImageView btn_copy_dialog = (ImageView) dialog.findViewById(R.id.btn_copy_dialog);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                ImageView btn_whatsapp_dialog = (ImageView) dialog.findViewById(R.id.btn_whatsapp);
                ImageView btn_share_dialog = (ImageView) dialog.findViewById(R.id.btn_share_dialog);

                btn_copy_dialog.setOnClickListener(new ErasterArtCopyClickListener(text, dialog));
                btn_whatsapp_dialog.setOnClickListener(new ErasterArtWhatsAppClickListener(text, dialog));
                btn_share_dialog.setOnClickListener(new ErasterArtShareTextClickListener(text));
                iv_close.setOnClickListener(new ErasterArtCloseClickListener(dialog));

                dialog.show();
            }


        }
/**
 * These listeners are inner classes nested inside the item listener, so their getActivity() calls
 * reach the enclosing fragment.
 */
class ErasterArtCloseClickListener implements View.OnClickListener {

    final Dialog dialog;
    ErasterArtCloseClickListener(Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}

/**
 * The dialog is not captured here, so it stays open after sharing.
 */
class ErasterArtShareTextClickListener implements View.OnClickListener {
    final String text;
    ErasterArtShareTextClickListener(String text)
    {
        this.text = text;
    }
    @Override
    public void onClick(View v) {
        Globle.shareText(getActivity(), text);
    }
}

class ErasterArtWhatsAppClickListener implements View.OnClickListener {

    final String text;

    final Dialog dialog;
    ErasterArtWhatsAppClickListener(String text, Dialog dialog)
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

class ErasterArtCopyClickListener implements View.OnClickListener {

    final String text;

    final Dialog dialog;
    ErasterArtCopyClickListener(String text, Dialog dialog)
    {
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The text is copied first, then a toast confirms it, and only then is the dialog
        // dismissed.
        Globle.setClipboard(getActivity(), text);
        Toast.makeText(getActivity(), "Coppied to clipboard", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }
}
    }


}
