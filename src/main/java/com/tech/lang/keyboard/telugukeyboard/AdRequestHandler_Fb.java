/*
 * Shows full-screen interstitial ads from two networks, with Facebook's ad tried first and AdMob's
 * ad used as the fallback. The two-argument constructor starts loading the AdMob ad straight away.
 * requestIntrestial_handler builds the display Runnable and starts loading the Facebook ad.
 * showInterstitial then posts that Runnable to the main looper, so requestIntrestial_handler has
 * to run first, because it creates both the Runnable and the Facebook ad that the Runnable checks.
 */
package com.tech.lang.keyboard.telugukeyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

public class AdRequestHandler_Fb {

    /**
     * This is null until loadrequestIntrestial runs, and each call replaces it with a new ad.
     */
    private InterstitialAd interstitialAd;
    final Activity activity;
    private Runnable displayAd;
    private Handler mHandler;
    /**
     * Only the two-argument constructor sets this, so it stays null with the one-argument
     * constructor, and the display code checks for that.
     */
    com.google.android.gms.ads.InterstitialAd admob_int ;
	Context ctx;
	String banerid;

    public AdRequestHandler_Fb(Context ctx,Activity act) {
    	this.ctx=ctx;
        this.activity = act;
        // Loading starts at construction so the ad may already be ready when a fallback is needed.
        admob_int = new com.google.android.gms.ads.InterstitialAd(activity);        
        admob_int.setAdUnitId(ctx.getResources().getString(R.string.admob_interstial));
        AdRequest adRequest = new AdRequest.Builder().build();
        admob_int.loadAd(adRequest);   

	}
    /**
     * This constructor creates no AdMob ad and leaves ctx unset.
     */
    public AdRequestHandler_Fb(Activity act) {
    	  this.activity = act;
	}
    
    public void loadrequestIntrestial(Context ctx)
    {
    	// The earlier ad is destroyed before it is replaced with a fresh one.
    	if (interstitialAd != null)
    		interstitialAd.destroy();
    	interstitialAd = new InterstitialAd(activity, ctx.getResources().getString(R.string.fb_interstial));
        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("display", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("error", "Interstitial ad failed to load: " + adError.getErrorMessage());
                
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.e("load", "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
            
        });
        // Loading is asynchronous. The result arrives in onAdLoaded or onError, and both of those
        // only log it.
        interstitialAd.loadAd();
    }
    
    
   
    public void showInterstitial()
    {
        // Each call makes a new main-looper Handler and runs displayAd after 1 ms.
        mHandler = new Handler(Looper.getMainLooper());
        mHandler.postDelayed(displayAd, 1);
    }
    public void requestIntrestial_handler(final Context ctx)
    {
        displayAd = new Runnable() {
            @Override
            public void run() {   
                activity.runOnUiThread(new Runnable() {                                       
                    public void run() {          
                        // The Facebook ad wins when it is loaded. If neither ad is loaded, nothing
                        // is shown and no new load is started.
                        if(interstitialAd.isAdLoaded())
                        {
                        	interstitialAd.show();	
                        }else if(admob_int != null && admob_int.isLoaded())
                        {
                        	admob_int.show();
                        }
                                                
                    }
                });
            }
        };
        // The load starts only after displayAd is assigned, so the Runnable already exists once
        // the ad becomes ready.
        loadrequestIntrestial(ctx);
    }    


}
