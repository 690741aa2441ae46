package com.telvalix.xzmsimpletip.App;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * 可拖动右下角改变尺寸的布局（悬浮窗的根布局）
 */
public class YYDrapView extends RelativeLayout {

    private static final int MIN_SIZE_DP = 120;

    private boolean mEnableScale = false;
    private float mDownRawX;
    private float mDownRawY;
    private int mDownWidth;
    private int mDownHeight;
    private int mMinSize;
    private OnDrapListener mOnDrapListener;

    public YYDrapView(Context context) {
        super(context);
        init(context);
    }

    public YYDrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YYDrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mMinSize = (int) (MIN_SIZE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 是否允许拖动缩放
     */
    public void enAbleScale(boolean enable) {
        mEnableScale = enable;
    }

    public void setOnDrapListener(OnDrapListener onDrapListener) {
        mOnDrapListener = onDrapListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnableScale) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownWidth = getWidth();
                mDownHeight = getHeight();
                break;
            case MotionEvent.ACTION_MOVE:
                int width = Math.max(mMinSize, mDownWidth + (int) (event.getRawX() - mDownRawX));
                int height = Math.max(mMinSize, mDownHeight + (int) (event.getRawY() - mDownRawY));
                // 内容布局跟着拖动改变尺寸，本布局（悬浮窗）随之变化
                ViewGroup.LayoutParams params = getChildAt(0).getLayoutParams();
                params.width = width;
                params.height = height;
                getChildAt(0).setLayoutParams(params);
                if (mOnDrapListener != null) {
                    mOnDrapListener.result(getLeft(), getTop(), width, height);
                }
                break;
            default:
                break;
        }
        return true;
    }

    public interface OnDrapListener {
        void result(int x, int y, int width, int height);
    }
}
