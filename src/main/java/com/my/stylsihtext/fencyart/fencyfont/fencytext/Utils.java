package com.my.stylsihtext.fencyart.fencyfont.fencytext;

public class Utils {
	// set by each art page as it opens
	public static int g;
}
