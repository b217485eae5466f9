/*
 * Callback interface the marquee bar calls on a tap, passing the current text's index when it has
 * texts.
 */
package com.zentalix.tgm.agent.widget;

import android.view.View;

/**
 * Taps on a {@link MarqueeTextView}: onItemClick with the index of the text shown, or onClick
 * while it shows no text.
 */
public interface MarqueeClickListener {

    void onClick(View v);

    void onItemClick(View v, int position);
}
