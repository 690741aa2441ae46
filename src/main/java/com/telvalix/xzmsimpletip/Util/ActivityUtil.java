/*
 * Starts an activity of the given class; when the context is the MyApp application object it adds
 * FLAG_ACTIVITY_NEW_TASK, which Android requires for starts made outside an activity.
 */
package com.telvalix.xzmsimpletip.Util;

import android.content.Context;
import android.content.Intent;

import com.telvalix.xzmsimpletip.AD.MyApp;

public class ActivityUtil {

    /**
     * 跳转
     *
     * @param from (这里一般就传this了，如果这里传的是Application的Context，那么要在intent里添加标记
     * @param to 目标Activity
     */
    public static void skipActivity(Context from, Class<?> to) {
        Intent intent = new Intent(from, to);
        if (from instanceof MyApp) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
