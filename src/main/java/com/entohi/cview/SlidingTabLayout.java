/*
 * Shows one bold, centred title per ViewPager page in a horizontally scrolling strip, with
 * dividers and a sliding underline. setViewPager builds the tabs from the pager's adapter and
 * listens for page changes. Each change stores the position and drag fraction in TabStrip, which
 * repaints from them using the TabColorizer.
 */
package com.entohi.cview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Tab titles of a ViewPager's pages over a sliding indicator (after Google's SlidingTabLayout sample). */
public class SlidingTabLayout extends HorizontalScrollView {

	/**
	 * Per-position colours: TabStrip asks for the selected tab's indicator colour, and for a
	 * divider colour after each tab except the last.
	 */
	public interface TabColorizer {

		int getIndicatorColor(int position);

		int getDividerColor(int position);
	}

	private final TabStrip mTabStrip;
	private ViewPager mViewPager;
	private boolean mDistributeEvenly;
	/**
	 * Pixels per dp, used for the 16dp padding, the 24dp scroll margin, the 1dp dividers and the
	 * 3dp indicator.
	 */
	private final float density = getResources().getDisplayMetrics().density;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		// Stretches the strip to at least the visible width, so that evenly distributed tabs fill
		// it.
		setFillViewport(true);
		mTabStrip = new TabStrip(context);
		addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Read only while setViewPager builds the tabs, so it must be set before that call.
	 */
	public void setDistributeEvenly(boolean distributeEvenly) {
		mDistributeEvenly = distributeEvenly;
	}

	/**
	 * Must be set before the strip first draws, because onDraw calls the colorizer without a null
	 * check.
	 */
	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		mTabStrip.mColorizer = tabColorizer;
		mTabStrip.invalidate();
	}

	/**
	 * The pager must already have its adapter. Old tabs are removed and one tab is built per page.
	 */
	public void setViewPager(ViewPager viewPager) {
		mTabStrip.removeAllViews();
		mViewPager = viewPager;
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				mTabStrip.onViewPagerPageChanged(position, positionOffset);
				View tab = mTabStrip.getChildAt(position);
				// Keeps the tab being dragged from 24dp off the left edge as it moves. Example:
				// left 200, width 100, offset 0.5 and density 2 give scrollTo(202).
				if (tab != null)
					scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (int) (24 * density), 0);
			}

			@Override
			public void onPageSelected(int position) {
				mTabStrip.onViewPagerPageChanged(position, 0f);
			}
		});
		PagerAdapter adapter = viewPager.getAdapter();
		int padding = (int) (16 * density);
		for (int i = 0; i < adapter.getCount(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTypeface(Typeface.DEFAULT_BOLD);
			tab.setPadding(padding, padding, padding, padding);
			// A width of zero with weight 1 gives every tab an equal share.
			if (mDistributeEvenly)
				tab.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					mViewPager.setCurrentItem(position);
				}
			});
			mTabStrip.addView(tab);
		}
		mTabStrip.onViewPagerPageChanged(viewPager.getCurrentItem(), 0f);
	}

	class TabStrip extends LinearLayout {

		TabColorizer mColorizer;
		private int mSelectedPosition;
		private float mSelectionOffset;
		private final Paint mPaint = new Paint();

		TabStrip(Context context) {
			super(context);
			// LinearLayout skips onDraw unless this is cleared.
			setWillNotDraw(false);
		}

		void onViewPagerPageChanged(int position, float positionOffset) {
			mSelectedPosition = position;
			mSelectionOffset = positionOffset;
			invalidate();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			int height = getHeight();
			for (int i = 0; i < getChildCount() - 1; i++) {
				View child = getChildAt(i);
				mPaint.setColor(mColorizer.getDividerColor(i));
				// Each divider sits at a tab's right edge, one density wide, over the middle half
				// of the height; for height 100 it runs from 25 to 75.
				canvas.drawRect(child.getRight(), height / 4, child.getRight() + density, height * 3 / 4, mPaint);
			}
			View selected = getChildAt(mSelectedPosition);
			if (selected == null)
				return;
			float left = selected.getLeft(), right = selected.getRight();
			View next = getChildAt(mSelectedPosition + 1);
			// During a drag both edges move toward the next tab. Example: a tab at 0..100 moving
			// toward 100..250 at offset 0.4 gives 40..160.
			if (mSelectionOffset > 0f && next != null) {
				left += mSelectionOffset * (next.getLeft() - left);
				right += mSelectionOffset * (next.getRight() - right);
			}
			mPaint.setColor(mColorizer.getIndicatorColor(mSelectedPosition));
			canvas.drawRect(left, height - 3 * density, right, height, mPaint);
		}
	}
}
