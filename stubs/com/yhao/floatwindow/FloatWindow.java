// A stand-in for the FloatWindow library (com.yhao.floatwindow), written for this app: a view shown over other apps through WindowManager.
package com.yhao.floatwindow;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

public class FloatWindow {
    private static final Map<String, FloatWindow> sWindows = new HashMap<>();

    private final Context mContext;
    private final View mView;
    private final int mX;
    private final int mY;
    private boolean mAdded;

    private FloatWindow(Context context, View view, int x, int y) {
        mContext = context;
        mView = view;
        mX = x;
        mY = y;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static FloatWindow get(String tag) {
        return sWindows.get(tag);
    }

    public void show() {
        if (!mAdded) {
            // Unlike the library, which picks the window type by Android version, this stub always
            // uses TYPE_APPLICATION_OVERLAY, which exists only from API 26.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.x = mX;
            params.y = mY;
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.addView(mView, params);
            mAdded = true;
        }
        mView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mView.setVisibility(View.GONE);
    }

    public static class Builder {
        private final Context mContext;
        private View mView;
        private int mX;
        private int mY;
        private String mTag = "default_float_window_tag";

        private Builder(Context context) {
            mContext = context;
        }

        public Builder setView(View view) {
            mView = view;
            return this;
        }

        public Builder setX(int x) {
            mX = x;
            return this;
        }

        public Builder setY(int y) {
            mY = y;
            return this;
        }

        public Builder setTag(String tag) {
            mTag = tag;
            return this;
        }

        // The stand-in's window does not move: the move type is accepted and not used.
        public Builder setMoveType(int moveType) {
            return this;
        }

        // Shown over the desktop as over the app: accepted and not used.
        public Builder setDesktopShow(boolean show) {
            return this;
        }

        // The stand-in's window does not move: accepted and not used.
        public Builder setMoveStyle(long duration, TimeInterpolator interpolator) {
            return this;
        }

        public void build() {
            // Unlike the library, which throws IllegalArgumentException for a tag already in use
            // or a missing view, this stub silently replaces the earlier window and accepts a null
            // view.
            sWindows.put(mTag, new FloatWindow(mContext, mView, mX, mY));
        }
    }
}
