/*
 * Fetches the banner package names and builds a matching icon URL for each, storing both arrays in
 * ConstantsBanner and returning whether the fetch succeeded.
 */
package com.online;

import android.os.AsyncTask;

public class GetImagebennerBanner  extends AsyncTask<Void, Void, Boolean>
{

    public GetImagebennerBanner()
    {
    }


    @Override
    public Boolean doInBackground(Void... params)
    {
        Boolean isSuccess = false;
        URLsearchBanner ourlsearch = new URLsearchBanner();
        ConstantsBanner.apppackagtenamelistbenner = ourlsearch.get_app_packagename_listbanner();
        // Null means the lookup failed, so the task returns false and keeps the old image list.
        if(ConstantsBanner.apppackagtenamelistbenner == null)
        {

        }else
        {
            isSuccess = true;
            ConstantsBanner.imageListbenner =new String[ConstantsBanner.apppackagtenamelistbenner.length];
            for(int i =0; i< ConstantsBanner.apppackagtenamelistbenner.length ;i++)
            {
                // Index i here pairs with package i, and an empty package list still counts as
                // success.
                ConstantsBanner.imageListbenner[i] ="https://www.apphost-one.example/applist/appicons/listbanner/"+ConstantsBanner.apppackagtenamelistbenner[i]+".png";
            }
        }
        return isSuccess;
    }

    @Override
    protected void onProgressUpdate(Void... values)
    {
        super.onProgressUpdate(values);
    }
}
