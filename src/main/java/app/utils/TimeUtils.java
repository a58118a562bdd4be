/*
 * Wall-clock helpers: the current time, whether an end time is still ahead, and whether two
 * instants fall on the same calendar day.
 */
package app.utils;

import java.util.Calendar;

/**
 * Time helpers: the current time and same-day checks.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static boolean isNotExpired(long endTimeMillis) {
        // The comparison is strict, so an end time equal to now already counts as expired.
        return endTimeMillis > currentTimeMillis();
    }

    public static boolean isSameDay(long start, long now) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(start);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(now);
        // Year and day of year are read in the device's default time zone, so 23:59 and 00:01 on
        // the next day are different days.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
