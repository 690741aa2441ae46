// A stand-in for the maker's ad service (ADSDK), written for this app: it shows no ads and uses no network.
package com.telvalix.xzmsimpletip.AD;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telvalix.xzmsimpletip.BuildConfig;

public class ADSDK {
    // The agreement pages server.html and private.html ship as assets.
    public static String HOST = "file:///android_asset";
    public static String nowCheckVersion = BuildConfig.VERSION_NAME;
    public static boolean mIsGDT = false;

    private static final ADSDK ourInstance = new ADSDK();

    public static ADSDK getInstance() {
        return ourInstance;
    }

    private ADSDK() {
    }

    public void init(Context context) {
    }

    // No ad to load: done at once.
    public void freshAD(OnADFinishListener listener) {
        listener.result(true);
    }

    // No ad to show: done at once.
    public void showAD(Context context, boolean isFull, OnADFinishListener listener) {
        listener.result(true);
    }

    public boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public interface OnADFinishListener {
        void result(boolean isSuccess);
    }
}
