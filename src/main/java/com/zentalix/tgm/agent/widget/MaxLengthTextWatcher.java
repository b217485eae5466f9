/*
 * Accepts every character, so FilteringTextWatcher only applies the length cap; a maxLength of 0
 * or less cuts nothing.
 */
package com.zentalix.tgm.agent.widget;

import android.widget.EditText;

/**
 * Cuts the field's text to at most maxLength characters.
 */
public class MaxLengthTextWatcher extends FilteringTextWatcher {

    public MaxLengthTextWatcher(EditText editText, int maxLength) {
        super(editText, maxLength);
    }

    @Override
    boolean accepts(char c) {
        return true;
    }
}
