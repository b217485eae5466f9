/*
 * After every change, rewrites an EditText's text to the characters the subclass's accepts()
 * takes, capped at maxLength. Writing the result back fires the watcher again, and the editing
 * flag turns that nested call into a no-op.
 */
package com.zentalix.tgm.agent.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Base of the input watchers: after each change it drops the characters the field does not take
 * and cuts the text to its longest length, keeping the cursor at the end of the kept text.
 */
abstract class FilteringTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int maxLength;
    /**
     * True only while this watcher replaces the text itself, so the nested afterTextChanged
     * returns at once.
     */
    private boolean editing;

    FilteringTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    /** Whether the field takes the character. */
    abstract boolean accepts(char c);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        String text = s.toString();
        StringBuilder kept = new StringBuilder(text.length());
        // Characters are kept in order until maxLength of them are kept, with zero or less meaning
        // no cap. With maxLength 15 and 20 accepted characters typed, the first 15 stay.
        for (int i = 0; i < text.length() && (maxLength <= 0 || kept.length() < maxLength); i++) {
            char c = text.charAt(i);
            if (accepts(c)) {
                kept.append(c);
            }
        }
        // kept is always a subsequence of text, so equal lengths mean nothing was dropped and the
        // text is left untouched.
        if (kept.length() != text.length()) {
            editing = true;
            s.replace(0, s.length(), kept);
            editing = false;
            if (editText != null) {
                editText.setSelection(s.length());
            }
        }
    }

    /**
     * Checks the basic CJK ideograph block, extension A and the compatibility ideographs; other
     * extension blocks are not included.
     */
    static boolean isChinese(char c) {
        Character.UnicodeBlock block = Character.UnicodeBlock.of(c);
        return block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || block == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || block == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS;
    }
}
