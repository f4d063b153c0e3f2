/*
 * Supplies grid rows of text art in EmojiTextView cells, one row per entry of the array passed to
 * the constructor. The row count comes from that array, but the text shown in each row is read
 * from Globle.Nature_art at the same index. A GridView calls getCount to size the grid and then
 * getView for each visible position.
 */
package com.example.slidingtab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.my.stylsihtext.fencyart.fencyfont.fencytext.Globle;
import com.tech.lang.keyboard.telugukeyboard.R;
import com.vanniktech.emoji.EmojiTextView;

public class ArtAdapter  extends BaseAdapter {

    Context context;
    int type;
    private LayoutInflater inflater = null;
    private String[] ascii;
    private String[] font;
    String text;

    /**
     * Stores the array that sets the row count and fetches the LayoutInflater that getView uses
     * for every row.
     */
    public ArtAdapter(Context context, String[] myArray) {
        this.context = context;
        this.ascii = myArray;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Uses the constructor array's length, so Globle.Nature_art must have at least as many
     * entries, or getView throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public int getCount() {
        return ascii.length;
    }

    /**
     * Returns the position itself rather than the text, so callers that need the art must read it
     * from the row view.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates a new custom_text_view_raw row on every call without reusing convertView, then puts
     * Globle.Nature_art[position] into its EmojiTextView. For example, position 3 shows
     * Nature_art[3].
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = new ViewHolder();
        View itemView = inflater.inflate(R.layout.custom_text_view_raw, null);

        viewHolder.fram = (FrameLayout) itemView.findViewById(R.id.frme);
        int h = viewHolder.fram.getHeight();
        int w = viewHolder.fram.getWidth();
        viewHolder.textView = (EmojiTextView) itemView.findViewById(R.id.textView);
        viewHolder.textView.setHeight(h);
        viewHolder.textView.setWidth(w);

        // Attaches the holder to the row so code working with the row view can reach its text view
        // and frame.
        itemView.setTag(viewHolder);

        viewHolder.textView.setText(Globle.Nature_art[position], null);
        return itemView;


    }

    /**
     * Keeps the frame and text view found in one inflated row.
     */
    private static class ViewHolder {

        private EmojiTextView textView;
        public FrameLayout fram;


    }
}
