/*
 * Checks TimeUtils.isSameDay on instants built in the default time zone: both ends of one day
 * match, crossing midnight splits the days, and the same clock time a year later does not match.
 */
package app.utils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TimeUtilsTest {

    /**
     * Clearing first zeroes the seconds, milliseconds and other fields, so the instant is exactly
     * the given day, hour and minute of the fixed month and year.
     */
    private static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2026, Calendar.MARCH, day, hour, minute, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void windowIsOneCalendarDay() {
        assertTrue(TimeUtils.isSameDay(at(10, 0, 0), at(10, 23, 59)));
        assertFalse(TimeUtils.isSameDay(at(10, 23, 59), at(11, 0, 0)));
        assertFalse(TimeUtils.isSameDay(at(10, 12, 0), at(10, 12, 0) + 365L * 24 * 3600 * 1000));
    }
}
