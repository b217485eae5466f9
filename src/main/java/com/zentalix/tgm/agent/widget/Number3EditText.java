/*
 * Restricts an EditText to decimal numbers with at most three decimals by checking every edit
 * against one pattern in an InputFilter.
 */
package com.zentalix.tgm.agent.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * An input field for rates: digits with at most three decimals. Input that would break that
 * form is not taken.
 */
public class Number3EditText extends EditText {

    /**
     * Matches "", "12", "12.", ".5" and "0.125", but not "0.1255" or a second dot.
     */
    private static final Pattern NUMBER = Pattern.compile("^\\d*(\\.\\d{0,3})?$");

    public Number3EditText(Context context) {
        this(context, null);
    }

    public Number3EditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public Number3EditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        setFilters(new InputFilter[]{new ThreeDecimalsFilter()});
    }

    static final class ThreeDecimalsFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Builds the text as it would read after the edit; returning null keeps the edit and
            // an empty string drops it. Typing 5 after 1.234 gives 1.2345, which fails, so the
            // keystroke is ignored.
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
            return NUMBER.matcher(result).matches() ? null : "";
        }
    }
}
