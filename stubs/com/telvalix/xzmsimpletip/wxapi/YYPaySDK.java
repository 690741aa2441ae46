// A stand-in for the maker's billing and sign-in service (YYPaySDK), written for this app: nothing is sold, the user is never VIP.
package com.telvalix.xzmsimpletip.wxapi;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;

public class YYPaySDK {
    private static final YYPaySDK ourInstance = new YYPaySDK();
    private static boolean sVip = false;

    public static YYPaySDK getInstance() {
        return ourInstance;
    }

    private YYPaySDK() {
    }

    public void init(Context context) {
    }

    public static boolean getVip(Context context) {
        return sVip;
    }

    // Only tests call it.
    public static void setVip(boolean vip) {
        sVip = vip;
    }

    public static void checkVIP(Context context, String msg) {
        ToastUtil.warning(msg);
    }

    public void loginOut() {
        sVip = false;
    }

    public void showSureDialog(Context context, boolean cancelable, String title, String content, boolean isRedContent, boolean isGet,
                               String leftText, String rightText, final OnResultClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(content)
                .setCancelable(cancelable)
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(false);
                    }
                })
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.result(true);
                    }
                })
                .show();
    }

    public interface OnResultClickListener {
        void result(boolean isSure);
    }
}
