package lib.game.app.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number formatting for display.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    /** The value with the given number of digits after the point, rounded half up. */
    public static String formatDecimal(double value, int digits) {
        return BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString();
    }
}
