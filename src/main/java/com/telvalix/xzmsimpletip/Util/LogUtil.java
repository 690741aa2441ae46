/*
 * Writes debug logs only when DebugUtli.isDebugVersion returns true for the application context.
 * The DEBUG field is not consulted.
 */
package com.telvalix.xzmsimpletip.Util;

import android.util.Log;

import com.telvalix.xzmsimpletip.AD.MyApp;

public final class LogUtil {
    public static boolean DEBUG = false;

    public static void d(String tag, String msg) {
        if (DebugUtli.isDebugVersion(MyApp.getContext())) {
            Log.d(tag, msg);
        }
    }

}
