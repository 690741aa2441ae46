/*
 * Starts the activity cls from any Context, with no extras, through one static helper.
 */
package com.telvalix.xzmsimpletip.Util;

import android.content.Context;
import android.content.Intent;

public class JumpActivityUtils {


    /**
     * 无参跳转
     *
     * @param context
     * @param cls
     */
    public static void JumpToActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        // NEW_TASK lets a non-activity Context start it; REORDER_TO_FRONT brings an existing
        // instance forward.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        context.startActivity(intent);

    }
}
