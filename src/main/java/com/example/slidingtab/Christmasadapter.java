/*
 * Adapts a list of Christmas text-art strings to grid rows of EmojiTextView cells. getCount and
 * getView both read the list passed to the constructor, so row count and displayed text always
 * match. Each call to getView inflates a fresh row layout.
 */
package com.example.slidingtab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

import com.tech.lang.keyboard.telugukeyboard.R;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;

/**
 * Works like ArtAdapter, but is backed by an ArrayList and displays its own entries.
 */
public class Christmasadapter extends BaseAdapter {

    Context context;
    int type;
    private LayoutInflater inflater = null;
    private ArrayList<String> ascii;
    private String[] font;
    String text;

    /**
     * Keeps the list that gives both the row count and each row's text, so changes made to that
     * list later show up the next time the grid asks for rows.
     */
    public Christmasadapter(Context context, ArrayList<String> myArray) {
        this.context = context;
        this.ascii = myArray;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return ascii.size();
    }

    /**
     * Returns the position, not the string, just like getItemId.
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
     * Builds a new row from custom_text_view_raw and shows ascii.get(position); for example,
     * position 0 shows the list's first string.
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


        viewHolder.textView = (EmojiTextView) itemView.findViewById(R.id.textView);

        // Tags the row with its holder so later code can get the text view back from the row.
        itemView.setTag(viewHolder);


        viewHolder.textView.setText(ascii.get(position), null);
        return itemView;


    }

    private static class ViewHolder {

        private EmojiTextView textView;
        public FrameLayout fram;


    }


}
