/*
 * Formats with a fresh java.text.NumberFormat on each call, so calls share no formatter state.
 */
package app.util;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Formats a number with at most the given count of decimals, dropping trailing zeros.
 */
public class NumberUtil {

    /**
     * groupThousands puts separators between thousands; maxFractionDigits caps the decimals,
     * rounding half up. For example (false, 1500.0, 8) gives "1500", (false, 12.345, 2) "12.35".
     */
    public static String formatNumber(boolean groupThousands, double number, int maxFractionDigits) {
        // Locale.US fixes the decimal point and the comma grouping whatever the device locale, so
        // (true, 1234567.891, 2) gives "1,234,567.89".
        NumberFormat format = NumberFormat.getNumberInstance(Locale.US);
        format.setGroupingUsed(groupThousands);
        format.setMinimumFractionDigits(0);
        format.setMaximumFractionDigits(maxFractionDigits);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(number);
    }
}
