package com.online;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.StrictMode;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class URLsearchBanner {
    static StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
    // this  function will return all apps name list
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public String [] get_app_name_listbanner()
    {
        return new getAppNameListbanner().doInBackground();

    }


    //this function will return the banner package name list

    public String [] get_app_packagename_listbanner()
    {
        return new getAppPackagename_listbanner().doInBackground();

    }
    //this function will return the banner icon package name list

    public String [] get_app_packagename_listbanner_icon()

    {
        return new getAppPackagename_listbanner_icon().doInBackground();

    }

    //this function will return the banner description list

    public String [] get_app_packagename_desc_listbanner()
    {
        return new get_app_packagename_desc_listbanner().doInBackground();

    }


}
