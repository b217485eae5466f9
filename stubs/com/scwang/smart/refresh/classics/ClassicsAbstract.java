/**
 * Stand-in for SmartRefreshLayout 2's classic header/footer base (not served here): a row with
 * a progress indicator and a line of text telling the state.
 */
package com.scwang.smart.refresh.classics;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Only a progress bar and one line of text. The library's classic header and footer also draw a
 * pull arrow that turns once the pull passes the trigger point.
 */
public abstract class ClassicsAbstract<T extends ClassicsAbstract<?>> extends LinearLayout implements RefreshComponent {
    protected final ProgressBar progressView;
    protected final TextView titleText;

    protected ClassicsAbstract(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(0, pad, 0, pad);
        progressView = new ProgressBar(context);
        progressView.setVisibility(GONE);
        int size = dp(20);
        LayoutParams lp = new LayoutParams(size, size);
        lp.rightMargin = dp(8);
        addView(progressView, lp);
        titleText = new TextView(context);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @SuppressWarnings("unchecked")
    protected T self() {
        return (T) this;
    }

    /** Sets the size of the progress indicator, in dp. */
    public T setDrawableSize(float dpSize) {
        int size = dp(dpSize);
        LayoutParams lp = (LayoutParams) progressView.getLayoutParams();
        lp.width = size;
        lp.height = size;
        progressView.setLayoutParams(lp);
        return self();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            titleText.setTextColor(colors[1]);
        }
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        progressView.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressView.setVisibility(GONE);
        // Returns 0, so nothing waits after a finish. The library's classic components return
        // their finish duration (500 ms by default), so the finished text stays up that long.
        return 0;
    }

    protected final int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()));
    }
}
