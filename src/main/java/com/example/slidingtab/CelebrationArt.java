/*
 * Shows the celebration text art in a grid and lets the user copy or share any item. onCreateView
 * builds the grid, feeding Globle.Celebration_art to celebrationadapter. A tap on a cell reads
 * that cell's displayed text and opens a share dialog. The nested listeners each keep that text,
 * and where needed the dialog, for the buttons: copy puts the text on the clipboard, WhatsApp and
 * share send it through Globle, and close dismisses the dialog.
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

public class CelebrationArt extends Fragment {
    GridView gridView;
    celebrationadapter adapter;

    /**
     * The framework re-creates fragments through this no-argument constructor, so it must stay
     * public and empty.
     */
    public CelebrationArt() {
// Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {

        View myInflatedView = inflater.inflate(R.layout.activity_art, container, false);
        gridView= (GridView) myInflatedView.findViewById(R.id.gridView1);
        // Sets the shared Utils.g field to 6 before the adapter is built, overwriting whatever
        // value was set earlier.
        Utils.g = 6;
        adapter = new celebrationadapter(getActivity(), Globle.Celebration_art);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new CelebrationItemClickListener());
        return myInflatedView;
    }


    /**
     * Opens the share dialog for the tapped grid cell.
     */
    class CelebrationItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, final View v, int position, long id) {

            // Takes the text from the tapped row's view, so the dialog gets exactly what the
            // adapter displayed.
            TextView textView = v.findViewById(R.id.textView);

            final String text = textView.getText().toString();

            if (text == null) {
                Toast.makeText(getActivity(), "Please select text...", Toast.LENGTH_SHORT).show();


            } else {

                // A new dialog is built on each tap, and its listeners keep that tap's text.
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.share_dialog);
                dialog.setCancelable(true);

                ImageView btn_copy_dialog = (ImageView) dialog.findViewById(R.id.btn_copy_dialog);
                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                ImageView btn_whatsapp_dialog = (ImageView) dialog.findViewById(R.id.btn_whatsapp);
                ImageView btn_share_dialog = (ImageView) dialog.findViewById(R.id.btn_share_dialog);

                // Copy and WhatsApp get the dialog so they can close it once their action is done.
                btn_copy_dialog.setOnClickListener(new CelebrationCopyClickListener(text, dialog));

                btn_whatsapp_dialog.setOnClickListener(new CelebrationWhatsAppClickListener(text, dialog));

                // Share is not given the dialog, so it stays open after sharing.
                btn_share_dialog.setOnClickListener(new CelebrationShareClickListener(text));

                iv_close.setOnClickListener(new CelebrationCloseClickListener(dialog));

                dialog.show();
            }

        }



        /**
         * Closes the share dialog without acting on the text.
         */
        class CelebrationCloseClickListener implements View.OnClickListener {
            final Dialog dialog;

            CelebrationCloseClickListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }

        /**
         * Passes the kept text to Globle.shareText and leaves the dialog showing.
         */
        class CelebrationShareClickListener implements View.OnClickListener {
            final String text;

            CelebrationShareClickListener(String text) {
                this.text = text;
            }

            @Override
            public void onClick(View v) {
                Globle.shareText(getActivity(), text);
            }
        }

        /**
         * Sends the text to WhatsApp through Globle, then closes the dialog.
         */
        class CelebrationWhatsAppClickListener implements View.OnClickListener {
            final Dialog dialog;
            final String text;

            CelebrationWhatsAppClickListener(String text, Dialog dialog) {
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
         * Copies the text to the clipboard, shows a confirmation toast, then closes the dialog.
         */
        class CelebrationCopyClickListener implements View.OnClickListener {
            final Dialog dialog;
            final String text;

            CelebrationCopyClickListener(String text, Dialog dialog) {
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
