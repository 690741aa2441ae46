/*
 * Shows and hides one floating overlay window tagged "floatViewPause" that holds the application's
 * tip view, and reports whether that view is visible. The eagerly created singleton keeps the view
 * reference between calls. show builds the window only when none exists under the tag, then shows
 * it. hide only hides the window, so a later show reuses it. FloatUtil's pause flag is set to true
 * on show and false on hide, and a static helper returns the status bar height.
 */
package com.telvalix.xzmsimpletip.MarqueeView;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.yhao.floatwindow.FloatUtil;
import com.yhao.floatwindow.FloatWindow;
import com.telvalix.xzmsimpletip.AD.MyApp;

public class CoverViewSDK {
    private static final String TAG = "FloatTipView";

    /**
     * Created when the class loads, so getInstance never returns null and every caller shares the
     * same mView.
     */
    private static final CoverViewSDK ourInstance = new CoverViewSDK();

    public static CoverViewSDK getInstance() {
        return ourInstance;
    }

    private CoverViewSDK() {

    }

    /**
     * Assigned only when show builds the window and null until then, so isShowing returns false
     * before the first build.
     */
    private View mView;

    public void show(Context context) {
        // The flag is set before the lookup, so it stays true even if building fails and the
        // exception is swallowed below.
        FloatUtil.setShowPause(true);
        try {
            // Building only when the tag is unregistered keeps repeated show calls from creating
            // duplicate windows.
            if (FloatWindow.get("floatViewPause") == null) {
                mView = MyApp.getInstance().getTipView();
                FloatWindow
                        .with(MyApp.getContext())
                        .setView(mView)
                        .setX(0)
                        .setY(0)
                        .setTag("floatViewPause")
                        .setMoveType(3)
                        .setDesktopShow(true)
                        .setMoveStyle(500, new AccelerateInterpolator())
                        .build();
            }
            // The window is looked up again after the build step, and show is skipped if nothing
            // is registered under the tag.
            if (FloatWindow.get("floatViewPause")!= null) {
                FloatWindow.get("floatViewPause").show();
            }
        } catch (Exception e) {
            // Any failure while building or showing is printed and swallowed, and the pause flag
            // stays true.
            e.printStackTrace();
        }

    }


    /**
     * The window and mView are kept, so calling show afterwards reuses the existing window instead
     * of building a new one.
     */
    public void hide() {
        FloatUtil.setShowPause(false);
        if (FloatWindow.get("floatViewPause")!= null) {
            FloatWindow.get("floatViewPause").hide();
        }
    }

    public boolean  isShowing(){
        // True only when mView has been set and its own visibility flag is VISIBLE.
        if (mView!=null&&mView.getVisibility()==View.VISIBLE) {
            return true;
        }else{
            return  false;
        }
    }


    private boolean isScreenPortrait(Context context) {
        return (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE);
    }

    /**
     * 获取通知栏高度
     *
     * @param mContext mContext
     */
    public static int getStatusBarHeight(Context mContext) {
        int result = 0;
        // getIdentifier returns 0 when the name is not found, which selects the fallback. For
        // example, at a density of 3.0 the 24dp fallback becomes 72 pixels.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        } else {
            //系统资源中没有时，默认使用24dp
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }
}
