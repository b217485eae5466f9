/**
 * Stand-in for SwitchButton (kyleduo, not served here): an on/off CompoundButton; a tap toggles it
 * and calls the checked-change listener. Drawn as a rounded track with a thumb on the checked side.
 */
package com.kyleduo.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

public class SwitchButton extends CompoundButton {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (48 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) (28 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft(), top = getPaddingTop();
        mRect.set(left, top, left + w, top + h);
        // The colours are fixed here; the library reads its ksw colour attributes from attrs,
        // which this stub ignores.
        mPaint.setColor(isChecked() ? 0xFF3F88F8 : 0xFF8A8A8A);
        canvas.drawRoundRect(mRect, h / 2, h / 2, mPaint);
        mPaint.setColor(0xFFFFFFFF);
        float r = h / 2 - 2;
        // The thumb jumps to its side; the library animates it.
        float cx = isChecked() ? left + w - h / 2 : left + h / 2;
        canvas.drawCircle(cx, top + h / 2, r, mPaint);
    }
}
