/*
 * Builds title-less dialogs from a layout resource: each factory sets the window gravity, size and
 * sometimes a background, shows the dialog and returns it. Any exception is printed, and the
 * dialog is still returned, possibly not shown. showSureDialog builds on createDailog to make a
 * two-button confirm dialog and reports the choice through OnResultClickListener. With isFloat
 * true, createBottomDailog turns the window into a system overlay after checking the overlay
 * permission.
 */
package com.telvalix.xzmsimpletip.Util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.telvalix.xzmsimpletip.R;

public class LayoutDialogUtil {
    /**
     * The last dialog built by showSureDialog. The button listeners read this field at click time,
     * and the next showSureDialog call dismisses it if it is still showing.
     */
    private static Dialog dialog;

    /**
     * Centered dialog that wraps its content and uses the dialog_bg drawable as the window
     * background.
     */
    public static Dialog createDailog(Context context, int layoutResID) {
        Dialog dialogNew = new Dialog(context);
        try {
            // requestWindowFeature must run before setContentView, because Android throws once
            // content has been added.
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setContentView(layoutResID);
            Window dialogWindow = dialogNew.getWindow();
            // Leaves the soft keyboard as it was instead of opening or hiding it when the dialog
            // appears.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_bg);
            // lp is the window's own attribute object, and the width and height set on it take
            // effect only through setAttributes below.
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.CENTER);
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogNew.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Returned even when a step above threw, in which case the dialog may never have been
        // shown.
        return dialogNew;
    }

    /**
     * 弹出确认
     *
     * @param context
     * @param title
     * @param content
     * @param isredCont
     * @param isCenter
     * @param leftText
     * @param rightText
     */
    public static void showSureDialog(final Context context, String title, String content, boolean isredCont, boolean isCenter, String leftText, String rightText, final OnResultClickListener onResultClickListener) {
        try {
            // Closes an earlier confirm dialog first, so only one is on screen.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }

            dialog = LayoutDialogUtil.createDailog(context, R.layout.dialog_xy_sure);
            // The back key can't close it, so the only ways out are the two buttons, and the
            // listener always hears a result.
            dialog.setCancelable(false);
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            TextView id_content = dialog.findViewById(R.id.id_content);
            TextView tvCancel = dialog.findViewById(R.id.tv_cancel);
            TextView tvSure = dialog.findViewById(R.id.tv_sure);
            tvTitle.setText(title);
            id_content.setText(content);
            // isredCont paints the body red, and isCenter centers it; otherwise the layout's own
            // color and gravity remain.
            if (isredCont) {
                id_content.setTextColor(Color.RED);
            }
            if (isCenter) {
                id_content.setGravity(Gravity.CENTER);
            }
            tvCancel.setText(leftText);
            tvSure.setText(rightText);

            // The left button vibrates, dismisses and reports false.
            tvCancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClickUtils.vibrate(context);
                    dialog.dismiss();
                    if (onResultClickListener != null) {
                        onResultClickListener.result(false);
                    }
                }
            });

            // The right button vibrates, dismisses and reports true.
            tvSure.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ClickUtils.vibrate(context);
                    dialog.dismiss();
                    if (onResultClickListener != null) {
                        onResultClickListener.result(true);
                    }
                }
            });
        } catch (Exception ex) {
            // If a view id is missing from the layout, findViewById gives null, the NPE lands
            // here, and no listener is set.
            ex.printStackTrace();
        }
    }

    /**
     * Receives true for the right (tv_sure) button and false for the left (tv_cancel) button.
     */
    public interface OnResultClickListener {
        void result(boolean isSure);
    }

    /**
     * 底部弹窗
     *
     * @param context
     * @param layoutResID
     * @return
     */
    public static Dialog createBottomDailog(Context context, int layoutResID, boolean isFloat) {
        // Bottom sheet using ActionSheetDialogStyle. With isFloat true, it is shown as an overlay
        // window above other apps.
        Dialog dialogNew = new Dialog(context, R.style.ActionSheetDialogStyle);
        if (isFloat) {
            // Without the overlay permission, it warns and opens the permission screen through
            // YYPerUtils, then goes on building the dialog.
            if (!YYPerUtils.hasOp()) {
                ToastUtil.warning("请先打开悬浮权限！");
                YYPerUtils.openOp();
            }
        }
        try {
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setContentView(layoutResID);
            Window dialogWindow = dialogNew.getWindow();
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            if (isFloat) {
                // From Android O (API 26), overlay windows must use TYPE_APPLICATION_OVERLAY.
                // Older versions use TYPE_SYSTEM_ALERT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    dialogWindow.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            // Full screen width, height wrapping the content.
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogNew.show();
            // Runs after show so the window is in place. Clearing FLAG_ALT_FOCUSABLE_IM lets the
            // dialog take the input method, and the next call asks for the keyboard to be visible.
            dialogNew.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialogNew.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dialogNew;
    }

    /**
     * 底部弹窗
     *
     * @param context
     * @param layoutResID
     * @return
     */
    public static Dialog createBottomDailog(Context context, int layoutResID) {
        // Full-width bottom sheet with the bottom_bg drawable as its window background. It has no
        // overlay handling and no soft-input settings.
        Dialog dialogNew = new Dialog(context, R.style.ActionSheetDialogStyle);
        try {
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setContentView(layoutResID);
            Window dialogWindow = dialogNew.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setBackgroundDrawableResource(R.drawable.bottom_bg);
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogNew.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dialogNew;
    }

    /**
     * 底部弹窗 - 限制长度
     *
     * @param context
     * @param layoutResID
     * @return
     */
    public static Dialog createBottomDailogLan(Context context, int layoutResID) {
        // Bottom sheet whose width wraps the content instead of filling the screen. No background
        // is set, so the style's background stays.
        Dialog dialogNew = new Dialog(context, R.style.ActionSheetDialogStyle);
        try {
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setContentView(layoutResID);
            Window dialogWindow = dialogNew.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogNew.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dialogNew;
    }

    /**
     * 底部弹窗
     *
     * @param context
     * @param layoutResID
     * @return
     */
    public static Dialog createBottomDailog00(Context context, int layoutResID) {
        // Same as the two-argument createBottomDailog but without setting a background drawable.
        Dialog dialogNew = new Dialog(context, R.style.ActionSheetDialogStyle);
        try {
            dialogNew.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogNew.setContentView(layoutResID);
            Window dialogWindow = dialogNew.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogNew.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dialogNew;
    }

}
