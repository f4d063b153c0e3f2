/*
 * Holds app-wide mutable state as public static fields with no methods, so any class in the
 * process can read or overwrite them. Values live as long as the process and nothing here
 * synchronizes access. Strings start as either "" or null, and each list starts empty, so a reader
 * must allow for both. The only constant is TEMP_FILE_NAME.
 */
package com.tech.translator.englishtotelugu;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UtilSetting {

	/**
	 * Starts false at class load; nothing here sets it.
	 */
	public static boolean flag = false;
	/**
	 * A plain HashMap created once at class load and shared by all callers, so entries stay until
	 * removed or the process ends.
	 */
	public static Map<String, Typeface> typefaceCache = new HashMap<String, Typeface>();
	public static Bitmap bits;
	public static int height;
	public static int width;
	public static int resumeid;
	public static String resumename;
	/**
	 * Starts null, unlike the profile strings below, which start as "".
	 */
	public static String recent = null;
	public static ViewPager viewPager;
	public static int acdemic_id;
	public static int workinfo_id;
	public static int project_id;
	public static int reference_id;
	public static String eword = null;
	public static boolean ebool;
	public static String r_id = null;
	/**
	 * Fixed name "temp.jpg"; it is the one field that cannot be reassigned.
	 */
	public static final String TEMP_FILE_NAME = "temp.jpg";
	public static String pathofimagae;
	public static String namee = "";
	public static String genderr = "";
	public static String dobb = "";
	public static String addd = "";
	public static String langg = "";
	public static String contectt = "";
	public static String emaill = "";
	/**
	 * Each list starts empty and, being static, keeps every added entry until it is cleared or the
	 * process ends.
	 */
	public static ArrayList<String> degreee = new ArrayList<String>();
	public static ArrayList<String> college = new ArrayList<String>();
	public static ArrayList<String> percentage = new ArrayList<String>();
	public static ArrayList<String> year = new ArrayList<String>();
	public static ArrayList<String> organization = new ArrayList<String>();
	public static ArrayList<String> position = new ArrayList<String>();
	public static ArrayList<String> durstart = new ArrayList<String>();
	public static ArrayList<String> durend = new ArrayList<String>();
	public static ArrayList<String> locatin = new ArrayList<String>();
	public static ArrayList<String> salary = new ArrayList<String>();
	public static ArrayList<String> responcy = new ArrayList<String>();
	public static ArrayList<String> projecttitle = new ArrayList<String>();
	public static ArrayList<String> description = new ArrayList<String>();
	public static ArrayList<String> role = new ArrayList<String>();
	public static ArrayList<String> teamsize = new ArrayList<String>();
	public static ArrayList<String> expertise = new ArrayList<String>();
	public static ArrayList<String> refrencename = new ArrayList<String>();
	public static ArrayList<String> refrencecontect = new ArrayList<String>();
	public static ArrayList<String> refrenceemail = new ArrayList<String>();
	public static String interestofuser = "";
	public static String hobbyofuser = "";
	public static String skillofuser = "";
	public static String objective = "";
	public static String achivment = "";
	public static String curriculam = "";
	public static String photopath = "";
	public static String signpath = "";
	/**
	 * Stays null until some caller assigns an image Uri.
	 */
	public static Uri selectedImageUri = null;


	/**
	 * Both start null, so a reader must check before use.
	 */
	public static String in = null;
	public static String out = null;
}
