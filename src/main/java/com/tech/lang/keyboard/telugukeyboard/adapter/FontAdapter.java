/*
 * Lists font names, drawing each name in its own font from the app assets, and lets the user pick
 * one with a checkbox or a row tap. The chosen index lives in the static
 * TeluguUtils.CurrentFontStyle and is saved to the default SharedPreferences under
 * "CurrentFontStyle". After each pick the whole list is redrawn, so only the chosen row shows as
 * checked.
 */
package com.tech.lang.keyboard.telugukeyboard.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tech.lang.keyboard.telugukeyboard.R;
import com.tech.lang.keyboard.telugukeyboard.TeluguUtils;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
	Typeface typeface;    
    ArrayList<String> list;
    Context c;
	SharedPreferences prefs;
	SharedPreferences.Editor edit;
	private LayoutInflater infalter;
    public FontAdapter(Context c, ArrayList<String> list) {
        this.c = c;
        this.list = list;
        // The editor is made once here and reused by both click listeners.
        prefs = PreferenceManager.getDefaultSharedPreferences(this.c);
        edit = prefs.edit();
        infalter = (LayoutInflater) this.c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int arg0) {
        return list.get(arg0);
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
    	View v = convertView;
    	final ViewHolder holder;
        
        if (v == null) { 
			v = infalter.inflate(R.layout.font_item, null);
			holder = new ViewHolder();
			holder.Mediumtext = (TextView) v.findViewById(R.id.textView1);
			holder.Mediumtext.setTypeface(typeface);
			holder.checkbox = (CheckBox) v.findViewById(R.id.checkBox1);
			holder.patti = (RelativeLayout)v.findViewById(R.id.patti);
			v.setTag(holder);
		} else {
			holder = (ViewHolder)v.getTag();
		}
        // The asset name is one-based and is loaded again on every bind, so position 2 loads
        // "font/style3.ttf".
        typeface = Typeface.createFromAsset(c.getAssets(), "font/style" + (position + 1) + ".ttf");
        holder.Mediumtext.setTypeface(typeface);
        holder.Mediumtext.setText(list.get(position));
        // Selection is compared against the shared static index, so at most one row is checked
        // after a redraw.
        if(TeluguUtils.CurrentFontStyle == position)
        	holder.checkbox.setChecked(true);
        else
        	holder.checkbox.setChecked(false);
        // Tapping an already checked box flips it off, but the listener then selects this position
        // again and redraws, so the row ends up checked.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				TeluguUtils.CurrentFontStyle = position;
					edit.putInt("CurrentFontStyle", TeluguUtils.CurrentFontStyle);
					// apply() writes in the background, while commit() blocks until the write
					// finishes.
					if(TeluguUtils.isUpHoneycomb)
						edit.apply();
					else
						edit.commit();
				notifyDataSetChanged();
			}
		});
        
        // A row tap does nothing when this row is already selected.
        v.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				if(!holder.checkbox.isChecked()){
                    holder.checkbox.setChecked(true);
					TeluguUtils.CurrentFontStyle = position;
					edit.putInt("CurrentFontStyle", TeluguUtils.CurrentFontStyle);
					if(TeluguUtils.isUpHoneycomb)
						edit.apply();
					else
						edit.commit();
				notifyDataSetChanged();
				}
			}
		});
        
        // The background is set to white on every bind, so recycled rows never keep another
        // colour.
        holder.patti.setBackgroundColor(Color.parseColor("#FFFFFF"));
        return v;
    }
    
    /**
     * Cached in the row's tag so later binds skip findViewById.
     */
    static class ViewHolder {
		protected TextView Mediumtext;
		protected CheckBox checkbox;
		protected RelativeLayout patti;
	}

}
