package com.telveno.dao;

public class Configuration {

    //Used to display fixed number of records in recent words and favorites section
    public static final int MAX_DISPLAYABLE_RECENT_WORDS = 25;		//No. of recent words shown in a page
    public static final int MAX_DISPLAYABLE_FAVORITE_WORDS = 5000;	//No. of favorite words shown in a page
}
