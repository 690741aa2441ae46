// A stand-in for the maker's account server client (HttpUtilXYPro), written for this app: there is no server, the account lives only on the phone.
package com.telvalix.xzmsimpletip.wxapi;

import android.os.Handler;
import android.os.Looper;

import com.telvalix.xzmsimpletip.AD.OnBasicListener;

public class HttpUtilXYPro {
    private static final HttpUtilXYPro ourInstance = new HttpUtilXYPro();

    public static HttpUtilXYPro getInstance() {
        return ourInstance;
    }

    private HttpUtilXYPro() {
    }

    public void findUserBean(final OnBasicListener listener, OnOffLine onOffLine) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.result(true, "本地账号已清除");
            }
        });
    }

    public interface OnOffLine {
        void result(boolean isOffLine);
    }
}
