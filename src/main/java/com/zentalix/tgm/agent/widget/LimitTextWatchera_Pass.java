/*
 * Applies the password rules through FilteringTextWatcher with a 15-character cap.
 */
package com.zentalix.tgm.agent.widget;

import android.widget.EditText;

/**
 * For a password: visible ASCII characters without spaces (letters, digits, symbols), at most
 * 15 characters.
 */
public class LimitTextWatchera_Pass extends FilteringTextWatcher {

    public LimitTextWatchera_Pass(EditText editText) {
        super(editText, 15);
    }

    @Override
    boolean accepts(char c) {
        // Takes codes 33 to 126, so space (32), DEL (127) and all non-ASCII characters are
        // dropped.
        return c > ' ' && c < 127;
    }
}
