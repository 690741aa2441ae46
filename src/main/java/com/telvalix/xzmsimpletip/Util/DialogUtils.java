/*
 * Builds and shows dialogs in ActionSheetDialogStyle with no title bar and the given layout, sized
 * through window attributes: centered and wrapped, centered as a system alert window, or
 * full-width at the bottom. Each method shows the dialog before returning it, so callers look up
 * views and attach listeners on a dialog that is already on screen.
 */
package com.telvalix.xzmsimpletip.Util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.telvalix.xzmsimpletip.R;

public class DialogUtils {

    /**
     * 创建居中显示的dialog界面
     * @param context 上下文
     * @param layoutId 视图id
     * @return 当前dialog
     */
    public static Dialog createCenterDialog(Context context, int layoutId) {
        final Dialog areaDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        // requestWindowFeature must come before setContentView, or Android throws once content has
        // been set.
        areaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        areaDialog.setContentView(layoutId);
        Window window = areaDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //设置弹窗的长宽
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Changes to params take effect only once written back here.
        window.setAttributes(params);
        areaDialog.show();
        return areaDialog;
    }
    public static Dialog createAlarmDialog(Context context, int layoutId) {
        final Dialog areaDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        areaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        areaDialog.setContentView(layoutId);
        Window window = areaDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        //设置弹窗的长宽
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // TYPE_SYSTEM_ALERT puts the dialog in an overlay window above other apps' windows, which
        // needs the overlay permission.
        window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        window.setAttributes(params);
        areaDialog.show();
        return areaDialog;
    }
    /**
     * 创建底部显示的dialog界面
     * @param context 上下文
     * @param layoutId 视图id
     * @return 当前dialog
     */
    public static Dialog createBottomDialog(Context context, int layoutId) {
        final Dialog areaDialog = new Dialog(context, R.style.ActionSheetDialogStyle);
        areaDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        areaDialog.setContentView(layoutId);
        Window window = areaDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        //设置弹窗的长宽
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        areaDialog.show();
        return areaDialog;
    }
}
