/** Stand-in for MPAndroidChart (PhilJay MPAndroidChart v3, not served here): turns values into the text drawn on a chart. */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
