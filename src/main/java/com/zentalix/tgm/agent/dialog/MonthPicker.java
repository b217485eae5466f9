/*
 * A date picker that lets the user choose only a year and a month. It hides children of the inner
 * spinner row by index, and which children it hides depends on the default locale's language and
 * on how many children the row has.
 */
package com.zentalix.tgm.agent.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import java.util.Locale;

public class MonthPicker extends DatePicker {
    public MonthPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Hide the day field (and its separator) so that only year and month remain
        ViewGroup spinners = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(0);
        int spinnerCount = spinners.getChildCount();
        String language = Locale.getDefault().getLanguage();
        // Only English and Chinese are handled; in any other language, or with a child count other
        // than 3 or 5, nothing is hidden. With 3 children one view is hidden, and with 5 children
        // two adjacent views are hidden.
        if (language.equals("en")) {
            if (spinnerCount == 3) {
                spinners.getChildAt(1).setVisibility(View.GONE);
            } else if (spinnerCount == 5) {
                spinners.getChildAt(2).setVisibility(View.GONE);
                spinners.getChildAt(3).setVisibility(View.GONE);
            }
        } else if (language.equals("zh")) {
            if (spinnerCount == 3) {
                spinners.getChildAt(2).setVisibility(View.GONE);
            } else if (spinnerCount == 5) {
                spinners.getChildAt(3).setVisibility(View.GONE);
                spinners.getChildAt(4).setVisibility(View.GONE);
            }
        }
    }
}
