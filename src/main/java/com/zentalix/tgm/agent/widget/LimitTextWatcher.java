/*
 * Applies the name rules through FilteringTextWatcher with a 45-character cap.
 */
package com.zentalix.tgm.agent.widget;

import android.widget.EditText;

/**
 * For a person's name as on an ID card: Chinese characters, Latin letters, the middle dot of
 * transcribed names and spaces, at most 45 characters.
 */
public class LimitTextWatcher extends FilteringTextWatcher {

    public LimitTextWatcher(EditText editText) {
        super(editText, 45);
    }

    @Override
    boolean accepts(char c) {
        // Only ASCII Latin letters count, so digits, accented letters and punctuation other than
        // the two dots are dropped.
        return isChinese(c) || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '·' || c == '•' || c == ' ';
    }
}
