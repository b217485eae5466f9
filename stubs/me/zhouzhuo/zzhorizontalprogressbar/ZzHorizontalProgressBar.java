/** Stand-in for ZzHorizontalProgressBar (zhouzhuo, not served here): a horizontal bar showing progress out of max. */
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // The attributes are ignored, and the colours and max are fixed here; the library reads
        // its colours, max and padding from XML attributes.
        super(context, attrs, defStyleAttr);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        mRect.set(0, 0, getWidth(), h);
        mPaint.setColor(0xFFE5E5E5);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mRect.set(0, 0, getWidth() * (mProgress / (float) mMax), h);
        mPaint.setColor(0xFF3F88F8);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
    }
}
