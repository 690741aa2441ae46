package com.brabevel.marqueeviewsdklibrary.Core.LED;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * LED点阵效果的文字：先把文字画到离屏Bitmap上，再在有笔画的位置画出圆点
 */
public class LEDTextView extends AppCompatTextView {

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LEDTextView(Context context) {
        super(context);
    }

    public LEDTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** size: 像素 */
    public void setLedTextSize(int size) {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setLedColor(int color) {
        setTextColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The off-screen bitmap matches the view size and is made again on every draw; a zero-size
        // view returns early because a bitmap can't be created at 0×0.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas textCanvas = new Canvas(bitmap);
        // Shifting by the scroll offset puts the visible text at the bitmap's origin; the dots
        // below shift back by the same offset.
        textCanvas.translate(-getScrollX(), -getScrollY());
        super.onDraw(textCanvas);
        // 点的间距由文字大小决定
        int step = Math.max(3, Math.round(getTextSize() / 12f));
        mDotPaint.setColor(getCurrentTextColor());
        for (int y = step / 2; y < getHeight(); y += step) {
            for (int x = step / 2; x < getWidth(); x += step) {
                // Each grid cell is sampled at its centre, and a dot is drawn only where that
                // pixel is more than half opaque.
                if (Color.alpha(bitmap.getPixel(x, y)) > 0x80) {
                    // A radius of 0.42 of the step leaves a small gap between neighbouring dots.
                    canvas.drawCircle(getScrollX() + x, getScrollY() + y, step * 0.42f, mDotPaint);
                }
            }
        }
        // The bitmap is released every frame because a new one is made on the next draw.
        bitmap.recycle();
    }
}
