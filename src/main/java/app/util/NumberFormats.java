/*
 * Turns doubles into label texts through BigDecimal.valueOf, which starts from the double's
 * shortest decimal text, so 0.1 is not shown with binary noise.
 */
package app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number texts for labels.
 */
public class NumberFormats {

    /** At most two decimals, without trailing zeros: 1.534 gives "1.53", 85.0 gives "85". */
    public static String formatDecimal(double value) {
        // HALF_UP makes 2.345 into "2.35". toPlainString matters: stripping 1200.00 leaves 1.2E+3,
        // which prints here as "1200" and not in exponent form.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The plain decimal text without trailing zeros: 12.50 gives "12.5". */
    public static String trimTrailingZeros(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
