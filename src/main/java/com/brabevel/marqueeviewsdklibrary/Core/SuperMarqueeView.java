/*
 * Scrolls the first child of a relative layout in a chosen direction, like a marquee, by shifting
 * the layout's scroll offset a few pixels per tick. run() adds or subtracts moveWidth from
 * currentScrollX or currentScrollY and applies it with scrollTo. It wraps the offset once the
 * child has left the view, then reposts itself after 100 - speed milliseconds. onLayout pins that
 * child to the top or left edge for vertical or horizontal motion. startScroll, stopScroll and
 * setDirect manage the one posting chain through isStop and removeCallbacks; layout and scrolling
 * both read getChildAt(0).
 */
package com.brabevel.marqueeviewsdklibrary.Core;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.brabevel.marqueeviewsdklibrary.R;

import java.util.Arrays;

/**
 * Description:跑马特效
 */
public class SuperMarqueeView extends RelativeLayout implements Runnable {
    private static final String TAG = "SuperMarqueeView";

    /**
     * get data from Java
     *
     * @param context
     */
    public SuperMarqueeView(Context context) {
        super(context);
    }

    /**
     * 是否停止
     */
    private boolean isStop = false;
    private int currentScrollX;// 当前滚动的位置
    private int currentScrollY;// 当前滚动的位置
    /**
     * Pixels moved per tick. At the default speed of 10 the tick is 90 ms, which gives about 55
     * pixels per second.
     */
    private int moveWidth = 5;

    /**
     * The integer read from sp_direct is compared against these values, so any other number
     * scrolls nothing and lays the child out as for Direct_Stop.
     */
    private int scrollOrientation = Direct_Stop;//跑马灯的方向 默认Stop
    private final static int Direct_Stop = 0; //暂停
    private final static int Direct_UP = 1; //向上跑
    private final static int Direct_Down = 2; //向下跑
    private final static int Direct_Left = 3; //向左跑
    private final static int Direct_Right = 4; //向右跑

    int speed = 10; //速度 计算的时候100-speed


    /**
     * get data from Xml
     *
     * @param context
     * @param attrs
     */
    public SuperMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.SuperMarqueeView);
        scrollOrientation = mTypedArray.getInteger(R.styleable.SuperMarqueeView_sp_direct, Direct_Stop);
        speed = mTypedArray.getInteger(R.styleable.SuperMarqueeView_sp_speed, 10);
        mTypedArray.recycle();
        // Only this constructor starts scrolling; the other constructors need an explicit
        // startScroll().
        startScroll();
    }

    /**
     * ChildView is TextView Or ImageView 需要配合调整布局
     * 展示的时候根据方向自适应布局
     *
     * @param changed
     * @param l
     * @param t
     * @param r
     * @param b
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View rootView = this.getChildAt(0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        switch (scrollOrientation) {
            case Direct_UP:
            case Direct_Down:
                lp.addRule(ALIGN_PARENT_TOP);
                break;
            case Direct_Left:
            case Direct_Right:
                lp.addRule(ALIGN_PARENT_LEFT);
                break;
            case Direct_Stop:
            default:
                lp.addRule(CENTER_IN_PARENT);
                break;
        }
        //规则没变时不再设置，否则每次布局都会再请求布局
        if (Arrays.equals(((LayoutParams) rootView.getLayoutParams()).getRules(), lp.getRules())) {
            return;
        }
        rootView.setLayoutParams(lp);
    }

    @Override
    public void run() {
        Log.d(TAG, "scrollOrientation:" + scrollOrientation + ":" + isStop);
        if (isStop) {
            return;
        }
        switch (scrollOrientation) {
            case Direct_Stop:
                break;
            case Direct_UP:
                currentScrollY = currentScrollY + moveWidth;
                scrollTo(0, currentScrollY);
                // Once the scroll offset reaches the child's height the content has left through
                // the top, so the offset jumps to minus the view height and the content re-enters
                // from the bottom edge.
                if (getScrollY() >= getChildAt(0).getHeight()) {
                    scrollTo(0, -getHeight());
                    currentScrollY = -getHeight();
                }
                break;
            case Direct_Down:
                currentScrollY = currentScrollY - moveWidth;
                scrollTo(0, currentScrollY);
                // This mirrors the up case: after the content slides out past the bottom, the next
                // tick continues from the child's height, so it comes back in from above the top
                // edge.
                if (getScrollY() <= -getHeight()) {
                    scrollTo(0, getHeight());
                    currentScrollY = getChildAt(0).getHeight();
                }
                break;
            case Direct_Left:
                currentScrollX = currentScrollX + moveWidth;
                scrollTo(currentScrollX, 0);
                // When scrollX reaches the child's width the content is off the left edge. The
                // next tick scrolls from currentScrollX = -getWidth() plus moveWidth, so the
                // content comes back in from the right.
                if (getScrollX() >= getChildAt(0).getWidth()) {
                    scrollTo(getWidth(), 0);
                    currentScrollX = -getWidth();
                }
                break;
            case Direct_Right:
                currentScrollX = currentScrollX - moveWidth;
                scrollTo(currentScrollX, 0);
                // After the content leaves on the right, currentScrollX restarts at the child's
                // width, so the next tick places the content just past the left edge.
                if (getScrollX() <= -getWidth()) {
                    scrollTo(-(getWidth() + getChildAt(0).getWidth()), 0);
                    currentScrollX = getChildAt(0).getWidth();
                }
                break;
        }
        this.postDelayed(this, getRealSpeed());
    }

    /**
     * 100 - speed
     * speed 0~100
     *
     * @return speed
     */
    private int getRealSpeed() {
        // A larger speed means a shorter delay: speed 10 waits 90 ms, and speed 90 waits 10 ms.
        return 100 - speed;
    }

    public void startScroll() {
        isStop = false;
        // Removing pending callbacks first keeps a single chain, so calling startScroll twice does
        // not double the scroll rate.
        this.removeCallbacks(this);
        this.post(this);
    }

    public void stopScroll() {
        try {
            // Only the horizontal position is reset here; currentScrollY keeps its value across a
            // restart.
            currentScrollX = 0;
            isStop = true;
            this.removeCallbacks(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 可以修改速度
     *
     * @param speed
     */
    public void setSpeed(int speed) {
        Log.d(TAG, "sp0000:" + speed);
        this.speed = speed;
    }

    public enum DirectEnum {
        Stop,
        Up,
        Down,
        Left,
        Right
    }

    /**
     * 可以修改方向
     *
     * @param direct
     */
    public void setDirect(DirectEnum direct) {
        switch (direct) {
            case Stop:
                scrollOrientation = Direct_Stop;
                break;
            case Up:
                scrollOrientation = Direct_UP;
                break;
            case Down:
                scrollOrientation = Direct_Down;
                break;
            case Left:
                scrollOrientation = Direct_Left;
                break;
            case Right:
                scrollOrientation = Direct_Right;
                break;
        }
        // Restarting drops the pending tick and posts a fresh one, so the new direction applies at
        // once.
        stopScroll();
        startScroll();
    }
}
