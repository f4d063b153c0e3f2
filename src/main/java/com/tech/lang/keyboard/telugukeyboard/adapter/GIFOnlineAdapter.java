/*
 * Shows the online sticker categories, one row each, with a preview image, a numbered name, a
 * sticker count and a download button. The constructor works out square item sizes from the screen
 * width. getView builds the preview URL from a string resource, the package name and the model's
 * path, and loads it with Ion. The download button sends the row position to
 * StickerDownloadActivity.act.onItemClick. setSelected changes a model's flag and redraws the
 * list.
 */
package com.tech.lang.keyboard.telugukeyboard.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.koushikdutta.ion.Ion;
import com.tech.lang.keyboard.telugukeyboard.R;
import com.tech.lang.keyboard.telugukeyboard.StickerDownloadActivity;
import com.tech.lang.keyboard.telugukeyboard.TeluguUtils;

import java.util.ArrayList;

public class GIFOnlineAdapter extends BaseAdapter {
	ImageView icon;
	RelativeLayout bg;
	LinearLayout.LayoutParams paramsPortrait;
	LinearLayout.LayoutParams paramsLand;
	Display display;
	ArrayList<StickerModel> iconarr = null;
	Context mContext = null;
	int items = 0;
	private LayoutInflater infalter;
	String parent = TeluguUtils.appDataPath;

	public GIFOnlineAdapter(Context context, ArrayList<StickerModel> icons, int items) {
		mContext = context;
		this.iconarr = icons;
		this.items = items;
		infalter = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// screen width decides the item size
		display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		// Portrait items are square, with a third of the width minus a margin that grows with the
		// screen. A 1080 px width gives 340, 1440 gives 455, and 720 gives 225.
		if (outMetrics.widthPixels > 720) {
			if (outMetrics.widthPixels > 1080)
				paramsPortrait = new LinearLayout.LayoutParams(outMetrics.widthPixels / 3 - 25,
						outMetrics.widthPixels / 3 - 25);
			else
				paramsPortrait = new LinearLayout.LayoutParams(outMetrics.widthPixels / 3 - 20,
						outMetrics.widthPixels / 3 - 20);
		} else {
			if (outMetrics.widthPixels > 320)
				paramsPortrait = new LinearLayout.LayoutParams(outMetrics.widthPixels / 3 - 15,
						outMetrics.widthPixels / 3 - 15);
			else
				paramsPortrait = new LinearLayout.LayoutParams(outMetrics.widthPixels / 3 - 5,
						outMetrics.widthPixels / 3 - 5);
		}
		// In landscape the width is half the keyboard_height dimension and the height is a quarter
		// of the display width.
		paramsLand = new LinearLayout.LayoutParams((int) (mContext.getResources().getDimension(R.dimen.keyboard_height) / 2),
				display.getWidth() / 4);

	}

	public int getCount() {
		return iconarr.size();
	}

	public String getItem(int position) {

		// This returns the category path string, not the StickerModel.
		return iconarr.get(position).path;
	}

	public long getItemId(final int position) {
		return position;
	}

	class ViewHolder {
		TextView categoryName;
		TextView noOfSticker;
		ImageButton downloadbtn;
		ImageView icon;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ViewHolder holder;

		if (v == null) {
			holder = new ViewHolder();
			v = infalter.inflate(R.layout.gif_item_online, null);
			holder.categoryName = (TextView) v.findViewById(R.id.categoryName);
			holder.noOfSticker = (TextView) v.findViewById(R.id.totalSticker);
			holder.downloadbtn = (ImageButton) v.findViewById(R.id.download);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		// The preview view is looked up on every bind and kept in a field rather than in the
		// holder.
		icon = (ImageView) v.findViewById(R.id.imageView1);	
		final StickerModel model = iconarr.get(position);
		// For path "animals" the URL is downloadPath/<package>/animals/animals.png.
		Ion.with(mContext)
        .load(mContext.getResources().getString(R.string.downloadPath) +"/"+mContext.getPackageName()+"/"+model.path+"/"+model.path+ ".png")
        .intoImageView(icon);
		
		// This capitalises only the first letter. An empty path throws
		// StringIndexOutOfBoundsException here.
		final String name = model.path.substring(0, 1).toUpperCase() + model.path.substring(1, model.path.length());
		// Numbering is one-based, so position 0 with "animals" shows "1.Animals".
		holder.categoryName.setText((position + 1) + "." + name);
		holder.noOfSticker.setText(model.total + " Sticker");
		holder.downloadbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				StickerDownloadActivity.act.onItemClick(position);
			}
		});
		// Even rows get the stripe drawable and odd rows are made transparent, so recycled views
		// never keep the wrong background.
		if (position % 2 == 0) {
			v.setBackgroundResource(R.drawable.list_patti);
		} else {
			v.setBackgroundColor(Color.TRANSPARENT);
		}
		return v;
	}

	public int getResId(String resName, Class<?> c) {
		// Only resName is used. getIdentifier returns 0 when no drawable has that name.
		return mContext.getResources().getIdentifier(resName, "drawable", mContext.getPackageName());
	}

	public void setSelected(int position, boolean isSelected) {
		iconarr.get(position).isSelected = isSelected;
		notifyDataSetChanged();
	}
}
