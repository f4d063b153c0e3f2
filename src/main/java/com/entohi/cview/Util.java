/*
 * Static fields shared across screens: a word queued to open, its flag, and the pager with its
 * adapter.
 */
package com.entohi.cview;

import android.support.v4.view.ViewPager;

import com.lorvodor.entothai.MainActivity;

public class Util {

	public static String recent = null;
	public static String wordToOpen = null;
	public static boolean openWord;
	public static MainActivity.TabPagerAdapter pagerAdapter;
	public static ViewPager viewPager;
}
