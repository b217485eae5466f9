/*
 * Builds the bar in code inside a FrameLayout: a left ImageView, a centred title TextView, and a
 * right LinearLayout holding a text and an image. The left and right parts start hidden and become
 * visible when a setter gives them content. setOnViewClick stores the one listener that both tap
 * handlers forward to, and it shows the left icon. Sizes are given in dp and sp and converted with
 * the screen density.
 */
package com.zentalix.tgm.agent.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title bar at the top of a screen: an icon on the left (usually "back"), the title in the
 * middle and a text and/or icon on the right. Screens set its parts in code and hear taps on the
 * left and right parts through {@link onViewClick}.
 */
public class TitlebarView extends FrameLayout {

    /** Taps on the bar's left and right parts. */
    public interface onViewClick {
        void leftClick();

        void rightClick();
    }

    /**
     * These are the left icon, title, right text and right icon; rightPart wraps the last two so
     * one tap area covers both.
     */
    private final ImageView leftImage;
    private final TextView titleText;
    private final TextView rightText;
    private final ImageView rightImage;
    private final LinearLayout rightPart;
    private onViewClick listener;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar is at least 48 dp high, and its parts fill the bar's height and centre
        // vertically.
        setMinimumHeight(dp(48));
        int padding = dp(12);

        leftImage = new ImageView(context);
        leftImage.setPadding(padding, 0, padding, 0);
        leftImage.setVisibility(GONE);
        leftImage.setOnClickListener(v -> {
            if (listener != null) {
                listener.leftClick();
            }
        });
        addView(leftImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        titleText = new TextView(context);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setTextColor(Color.parseColor("#333333"));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The 64 dp side margins keep a long title from running under the left and right controls,
        // and with setSingleLine the title is cut off instead of wrapping.
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);
        addView(titleText, titleParams);

        rightPart = new LinearLayout(context);
        rightPart.setOrientation(LinearLayout.HORIZONTAL);
        rightPart.setGravity(Gravity.CENTER_VERTICAL);
        rightPart.setPadding(padding, 0, padding, 0);
        rightText = new TextView(context);
        rightText.setVisibility(GONE);
        rightText.setTextColor(Color.parseColor("#333333"));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightImage = new ImageView(context);
        rightImage.setVisibility(GONE);
        rightPart.addView(rightText);
        rightPart.addView(rightImage);
        // Taps anywhere on the right part, over its text or its icon, go to rightClick; no tap
        // reaches a listener before setOnViewClick.
        rightPart.setOnClickListener(v -> {
            if (listener != null) {
                listener.rightClick();
            }
        });
        addView(rightPart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    /** A screen that hears the left tap gets the left control, with the back art unless it sets its own. */
    public void setOnViewClick(onViewClick listener) {
        this.listener = listener;
        // An icon already set through setLeftDrawable is kept; only an empty left icon gets the
        // default art.
        if (leftImage.getDrawable() == null) {
            setLeftDrawable(com.zentalix.tgm.agent.R.mipmap.ic_001c);
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /** Title size in sp. */
    public void setTitleSize(int size) {
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** A text style, a colour resource or a string resource holding a colour ("#333333"). */
    public void setTitleColor(int res) {
        applyTextLook(titleText, res);
    }

    public void setLeftDrawable(int drawableRes) {
        leftImage.setImageResource(drawableRes);
        leftImage.setVisibility(VISIBLE);
    }

    public void setRightDrawable(int drawableRes) {
        rightImage.setImageResource(drawableRes);
        rightImage.setVisibility(VISIBLE);
    }

    public void setRightText(String text) {
        rightText.setText(text);
        rightText.setVisibility(VISIBLE);
    }

    /** Right text size in sp. */
    public void setRightTextSize(int size) {
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** A text style, a colour resource or a string resource holding a colour. */
    public void setRightTextColor(int res) {
        applyTextLook(rightText, res);
    }

    /**
     * Looks up the resource type name and applies the resource by type: a style as text
     * appearance, a colour as a colour state list for the theme, and a string parsed as a colour.
     * An unknown id and any other type leave the view unchanged.
     */
    private void applyTextLook(TextView view, int res) {
        Resources resources = getResources();
        String type;
        try {
            type = resources.getResourceTypeName(res);
        } catch (Resources.NotFoundException e) {
            return;
        }
        if ("style".equals(type)) {
            view.setTextAppearance(res);
        } else if ("color".equals(type)) {
            view.setTextColor(resources.getColorStateList(res, getContext().getTheme()));
        } else if ("string".equals(type)) {
            try {
                // Color.parseColor takes forms like #RRGGBB, #AARRGGBB or a colour name, and the
                // string is trimmed first so surrounding spaces are allowed.
                view.setTextColor(Color.parseColor(resources.getString(res).trim()));
            } catch (IllegalArgumentException ignored) {
                // Not a colour text: the look stays as it is.
            }
        }
    }

    private int dp(int value) {
        // Converts dp to pixels rounded to the nearest whole pixel; on a density 3 screen, 48 dp
        // is 144 px and 12 dp is 36 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
