// A stand-in for the maker's HTTP library (yyhttplibrary YYHttpSDK), written for this app: there is no server, so init has nothing to set up.
package com.brabevel.yyhttplibrary.Core;

import android.content.Context;

public class YYHttpSDK {
    private static final YYHttpSDK ourInstance = new YYHttpSDK();

    public static YYHttpSDK getInstance() {
        return ourInstance;
    }

    private YYHttpSDK() {
    }

    public void init(Context context, String version, String imei) {
    }
}
