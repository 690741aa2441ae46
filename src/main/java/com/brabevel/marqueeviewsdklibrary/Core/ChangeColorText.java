/*
 * Cycles the text colour through an int array on a timer. Each run() applies colors[i], advances i
 * with a wrap to 0, and reposts itself on the view's own queue after delay milliseconds. Only the
 * two-argument constructor reads color_speed from XML and starts the cycle; the other constructors
 * leave it idle until startScroll() is called. stopScroll() ends the cycle by setting a flag that
 * the next run() checks before reposting.
 */
package com.brabevel.marqueeviewsdklibrary.Core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.Log;

import com.brabevel.marqueeviewsdklibrary.R;

public class ChangeColorText extends AppCompatTextView implements Runnable {
    public int[] colors = {Color.BLUE, Color.GREEN, Color.YELLOW, Color.RED};
    private int i = 0; //循环数组的指针
    private int delay = 200; //变色定时器延时
    private boolean mIsStop;

    /**
     * get data from Java
     *
     * @param context
     */
    public ChangeColorText(Context context) {
        super(context);
    }

    /**
     * get data from Xml
     *
     * @param context
     * @param attrs
     */
    public ChangeColorText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ChangeColorText);
        delay = array.getInt(R.styleable.ChangeColorText_color_speed, delay);
        array.recycle();
        startScroll();
    }

    /**
     * get data from Style Attr
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public ChangeColorText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置颜色数组
     *
     * @param colors
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * 延时
     *
     * @param delay
     */
    public void setDelay(int delay) {
        this.delay = delay;
    }

    @Override
    public void run() {
        if (mIsStop) {
            return;
        }
        this.setTextColor(colors[i]);
        i++;
        // With four colours, i runs 0, 1, 2, 3 and is reset to 0 instead of reaching 4.
        if (i == colors.length) {
            i = 0;
        }
        postDelayed(this, delay);
    }


    public void startScroll() {
        Log.d("MarqueeText", "startScroll" );
        mIsStop = false;
        // Removing any pending callback first keeps a single posting chain, so repeated calls do
        // not speed up the colour change.
        this.removeCallbacks(this);
        this.post(this);
    }

    public void stopScroll() {
        mIsStop = true;
    }
}
