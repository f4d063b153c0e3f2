package com.tech.lang.keyboard.telugukeyboard;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

// ViewPager whose swiping between pages can be blocked (pages then change only through the tabs)
public class MyViewPagerGreen extends ViewPager {
	boolean blockSwipe;

	public MyViewPagerGreen(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBlockSwipe(boolean blockSwipe) {
		this.blockSwipe = blockSwipe;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return !blockSwipe && super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return !blockSwipe && super.onTouchEvent(ev);
	}
}
