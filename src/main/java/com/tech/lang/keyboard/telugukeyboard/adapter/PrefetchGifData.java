/*
 * Fetches two string arrays for a folder name off the main thread and reports the outcome to a
 * listener. The constructor checks connectivity once; doInBackground then calls URLsearch and
 * stores both arrays in fields, which onPostExecute reads on the main thread to call either
 * onlistLoaded or onConnectionError.
 */
package com.tech.lang.keyboard.telugukeyboard.adapter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;

public class PrefetchGifData extends AsyncTask<Void, Void, Boolean> {

    boolean available;
    Context context;
    String folderName;
    String[] imageUrls;
    String[] noofSticker;
    GifListListener loadInterface;

    public PrefetchGifData(Context mContext, String name, GifListListener listener) {
        this.context = mContext;
        // Connectivity is sampled here rather than when the task runs, so a network change after
        // construction is not seen.
        this.available = isNetworkAvailable();
        this.loadInterface = listener;
        this.folderName = name;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }
        if (!available || folderName == null) {
            return false;
        } else {
            URLsearch ourlsearch = new URLsearch();

            imageUrls = ourlsearch.get_category_list_by_packagename(folderName);
            noofSticker = ourlsearch.get_no_of_stickers_by_category(folderName);

            // Both lookups must return non-null; a null from either one, like a missing network or
            // folder name, ends in onConnectionError.
            return imageUrls != null && noofSticker != null;
        }
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);
        if (aBoolean) {
            loadInterface.onlistLoaded(imageUrls, noofSticker);
        } else {
            loadInterface.onConnectionError();
        }
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, which counts as
        // unavailable.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public interface GifListListener {
        void onlistLoaded(String[] mList, String[] noofSticker);

        void onConnectionError();
    }

}
