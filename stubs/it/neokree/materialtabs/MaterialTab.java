// Stand-in for the MaterialTabs library (it.neokree.materialtabs.MaterialTab): one tab of a MaterialTabHost,
// a text label that tells its listener when it is tapped.
package it.neokree.materialtabs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MaterialTab implements View.OnClickListener {
	final TextView view;
	final MaterialTabHost host;
	int position;
	boolean active;
	private MaterialTabListener listener;

	MaterialTab(Context context, MaterialTabHost host) {
		this.host = host;
		view = new TextView(context);
		int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
		view.setPadding(pad, pad, pad, pad);
		view.setGravity(Gravity.CENTER);
		view.setSingleLine(true);
		view.setOnClickListener(this);
		setActive(false);
	}

	public MaterialTab setText(CharSequence text) {
		view.setText(text);
		return this;
	}

	public MaterialTab setTabListener(MaterialTabListener listener) {
		this.listener = listener;
		return this;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * The colours are fixed here, unlike the library, which takes the tab text and accent colours
	 * from the host's settings.
	 */
	void setActive(boolean active) {
		this.active = active;
		view.setTextColor(active ? Color.WHITE : 0x99FFFFFF);
		view.setBackgroundColor(active ? 0x33FFFFFF : Color.TRANSPARENT);
	}

	@Override
	public void onClick(View v) {
		if (listener == null)
			return;
		if (active) {
			listener.onTabReselected(this);
			return;
		}
		MaterialTab old = host.selected();
		if (old != null && old.listener != null)
			old.listener.onTabUnselected(old);
		host.setSelectedNavigationItem(position);
		listener.onTabSelected(this);
	}
}
