/*
 * Turns doubles into fixed-place decimal strings.
 */
package lib.game.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for display.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /**
     * Rounds half up to digits places and keeps trailing zeros: (2.345, 2) gives "2.35" and (3, 2)
     * gives "3.00".
     */
    public static String formatDecimal(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
