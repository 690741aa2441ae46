package com.telvalix.xzmsimpletip.Util;

import android.util.Log;

import com.telvalix.xzmsimpletip.AD.MyApp;

public final class LogUtil {
    public static boolean DEBUG = false;

    public static void d(String str1, String str2) {
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            Log.d(str1, str2);
        }
    }

}
