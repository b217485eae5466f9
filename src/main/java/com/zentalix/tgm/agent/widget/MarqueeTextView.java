/*
 * Holds an array of texts and an index, and the next runnable advances the index and reschedules
 * itself while there are at least two texts. Scheduling is tied to the window: it starts on
 * attach, or when texts are set while attached, and stops on detach or when texts are replaced.
 * This way only one cycle runs at a time.
 */
package com.zentalix.tgm.agent.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A one-line notice bar: shows the first of its texts, scrolls a text too long for the line, and
 * moves on to the next text every few seconds. A title and its time joined by && show apart.
 */
public class MarqueeTextView extends TextView {

    private static final long SHOW_MILLIS = 4000;

    private String[] texts = new String[0];
    /**
     * Index of the text on screen, reported to onItemClick and reset to 0 whenever texts are set.
     */
    private int index;
    private MarqueeClickListener listener;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (texts.length > 1) {
                // The index wraps round, so with three texts it runs 0, 1, 2, 0.
                index = (index + 1) % texts.length;
                setText(texts[index].replace("&&", "  "));
                postDelayed(this, SHOW_MILLIS);
            }
        }
    };

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the scroll forever; marquee runs only on a selected view, which is why
        // setSelected(true) follows.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
        setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (texts.length == 0) {
                listener.onClick(v);
            } else {
                listener.onItemClick(v, index);
            }
        });
    }

    public void setTextArraysAndClickListener(String[] textArrays, MarqueeClickListener clickListener) {
        // Drops a pending step from the previous array before the new one is shown, so two cycles
        // never overlap.
        removeCallbacks(next);
        texts = textArrays == null ? new String[0] : textArrays;
        listener = clickListener;
        index = 0;
        setText(texts.length > 0 ? texts[0].replace("&&", "  ") : "");
        if (texts.length > 1 && isAttachedToWindow()) {
            postDelayed(next, SHOW_MILLIS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(next);
        if (texts.length > 1) {
            postDelayed(next, SHOW_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean isFocused() {
        // Marquee text scrolls only in a focused view; this one always scrolls.
        return true;
    }
}
