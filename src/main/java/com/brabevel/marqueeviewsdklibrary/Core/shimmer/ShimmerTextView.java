package com.brabevel.marqueeviewsdklibrary.Core.shimmer;

import android.content.Context;
import android.util.AttributeSet;

import com.romainpiel.shimmer.Shimmer;

/**
 * 闪光效果的文字（基于 com.romainpiel.shimmer）
 */
public class ShimmerTextView extends com.romainpiel.shimmer.ShimmerTextView {

    /**
     * Every constructor starts its own shimmer, so the effect runs as soon as the view exists.
     */
    public ShimmerTextView(Context context) {
        super(context);
        new Shimmer().start(this);
    }

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new Shimmer().start(this);
    }

    public ShimmerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        new Shimmer().start(this);
    }
}
