// A stand-in for the maker's view library entry point (yyviewsdklibrary YYSDK), written for this app.
package com.brabevel.yyviewsdklibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.GridLayout;

import java.util.List;

public class YYSDK {
    private static final YYSDK ourInstance = new YYSDK();
    private Context mContext;

    public static YYSDK getInstance() {
        return ourInstance;
    }

    private YYSDK() {
    }

    public void init(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    // The application context kept by init, used by ToastUtil.
    public Context getContext() {
        return mContext;
    }

    public void choseColor(Context context, String nowColor, List<String> colors, final OnColorListener listener) {
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        int margin = size / 8;
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(6);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("选择颜色（当前 " + nowColor + "）")
                .setView(grid)
                .setNegativeButton("取消", null)
                .create();
        for (final String color : colors) {
            View swatch = new View(context);
            swatch.setBackgroundColor(Color.parseColor(color));
            swatch.setContentDescription(color);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            swatch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    listener.result(true, color);
                }
            });
            grid.addView(swatch, params);
        }
        dialog.show();
    }

    // The list is a page on the maker's server; the stand-in only says so.
    public void jumpShareList(Context context) {
        showNote(context, "第三方共享清单", "第三方共享清单保存在开发者的服务器上，请联网后在开发者网站查看。");
    }

    // The list is a page on the maker's server; the stand-in only says so.
    public void jumpShareSDK(Context context) {
        showNote(context, "第三方SDK清单", "第三方SDK清单保存在开发者的服务器上，请联网后在开发者网站查看。");
    }

    private void showNote(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    public interface OnColorListener {
        void result(boolean isOk, String result);
    }
}
