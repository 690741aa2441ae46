/*
 * Reports whether the app was built debuggable by testing FLAG_DEBUGGABLE in its ApplicationInfo
 * flags; any exception is printed and treated as not debuggable.
 */
package com.telvalix.xzmsimpletip.Util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class DebugUtli {
    /**
     * 是否是调试包
     *
     * @param context 上下文
     * @return 是否是Debug模式
     */
    public static boolean isDebugVersion(Context context) {
        try {
            if ((context.getApplicationInfo().flags &
                    ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
