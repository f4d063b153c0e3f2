package com.online;

import android.content.Context;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Static holder shared by the banner tasks. Every array stays null until a task assigns it, and a
 * failed fetch can set it back to null, so readers must null-check.
 */
public  class ConstantsBanner {

	public static String[] appnamelistbanner;
	public static String[] appdesclistbanner;
    public static String [] apppackagtenamelistbenner;
    /**
     * Filled by GetImagebennerBanner with one icon URL per entry of apppackagtenamelistbenner, at
     * the same index.
     */
    public static String [] imageListbenner;
   /********** Options ************************/
    public static DisplayImageOptions options ;

    public static Context mContext;
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	public static int next = 0;
	/**
	 * Sent as the "apppackagename" SOAP parameter by every banner task, so it must be set before
	 * any task runs.
	 */
	public static String PACKAGE_NAME ;
	public static boolean isloadcomplete = false;
	public static boolean flg_bottom_img = false;

	private ConstantsBanner() {
	}

	public static class Extra {
		public static final String IMAGES = "com.nostra13.example.universalimageloader.IMAGES";
		public static final String IMAGE_POSITION = "com.nostra13.example.universalimageloader.IMAGE_POSITION";
		public static final String MENU_ITEMS = "com.nostra13.example.universalimageloader.MENU_ITEMS";
	}

	public static class Config {
		public static final boolean DEVELOPER_MODE = false;
	}

	/**
	 * Holds the app name shared across activities
	 *
	 */
	public static class variables
	{
		/**
		 * Starts as an empty string, so getappname returns null only if null was passed to
		 * setappname.
		 */
		public   static   String APP_NAME  ="";

		/**
		 * set app name which one u want, after call this function with prameter it will have apps name
		 * @param _appname the app name to store
		 */

		public static void setappname(String _appname)
		{
			APP_NAME = _appname;
		}


		/**
		 * now call getappname() method from any activity for retrive the app name which one u have set
		 * @return the stored app name
		 */
		public static String getappname()
		{
			return APP_NAME;
		}

	}


	
	public static String[] IMAGES;
	
	public static String[] MENU_ITEMS;

}
