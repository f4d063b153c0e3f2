package com.entohi.cview;

import android.support.v4.view.ViewPager;

import com.lorvodor.entothai.MainActivity;

public class Util {

	public static String recent = null;
	public static String eword = null;
	public static boolean ebool;
	public static MainActivity.TabPagerAdapter fadt;
	public static ViewPager vobj;
}
