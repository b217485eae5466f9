/*
 * A plain TextView subclass with the three standard constructors and no behaviour of its own, so
 * it can be named in layouts and styled like any TextView.
 */
package com.zentalix.tgm.agent.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view used for labels and numbers across the screens. It draws with the system font; no
 * icon font is bundled with the app.
 */
public class IconFontTextView extends TextView {

    public IconFontTextView(Context context) {
        super(context);
    }

    public IconFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
