/*
 * Applies the code rules through FilteringTextWatcher with no length cap.
 */
package com.zentalix.tgm.agent.widget;

import android.widget.EditText;

/**
 * For a code such as the referral code: no Chinese characters and no spaces.
 */
public class LimitTextWatchera_notcn extends FilteringTextWatcher {

    public LimitTextWatchera_notcn(EditText editText) {
        // A maxLength of 0 turns off the cap in FilteringTextWatcher.
        super(editText, 0);
    }

    @Override
    boolean accepts(char c) {
        return !isChinese(c) && !Character.isWhitespace(c);
    }
}
