// Stand-in for the MaterialTabs library (it.neokree.materialtabs.MaterialTabHost): a tab bar inflated from the
// layouts; its tabs share the width and scroll sideways when they do not fit.
package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialTabHost extends HorizontalScrollView {
	private final LinearLayout bar;
	private final List<MaterialTab> tabs = new ArrayList<MaterialTab>();

	public MaterialTabHost(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (getBackground() == null)
			setBackgroundColor(0xFF3F51B5);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		bar = new LinearLayout(context);
		addView(bar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
	}

	public MaterialTab newTab() {
		return new MaterialTab(getContext(), this);
	}

	public void addTab(MaterialTab tab) {
		tab.position = tabs.size();
		tabs.add(tab);
		bar.addView(tab.view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
	}

	public void setSelectedNavigationItem(int position) {
		for (MaterialTab tab : tabs)
			tab.setActive(tab.position == position);
		final MaterialTab tab = tabs.get(position);
		post(new Runnable() {
			@Override
			public void run() {
				smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0);
			}
		});
	}

	MaterialTab selected() {
		for (MaterialTab tab : tabs)
			if (tab.active)
				return tab;
		return null;
	}
}
