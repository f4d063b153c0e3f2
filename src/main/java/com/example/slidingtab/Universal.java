/*
 * Static fields shared across the app; Maintab.onCreate assigns pagerAdapter and viewPager.
 */
package com.example.slidingtab;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;

public class Universal {
	public static Bitmap Ringtone_Bitmap;
	public static Maintab.TabPagerAdapter1 pagerAdapter;
	public static ViewPager viewPager;

}
