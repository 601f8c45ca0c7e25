package io.garvimex.core.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Current time and the date and time texts that screens and tickets show.
 */
public class TimeUtils {

    private static final String DATE_PATTERN = "dd/MM/yyyy";
    private static final String TIME_PATTERN = "HH:mm";
    /**
     * Ends in ":ss", which ticket printing cuts off when it wants minutes only.
     */
    private static final String READABLE_PATTERN = "dd/MM/yyyy HH:mm:ss";

    public static Date getCurrentTime() {
        return new Date();
    }

    public static String formatDate(final Date date, final TimeZone timeZone) {
        return format(DATE_PATTERN, date, timeZone);
    }

    public static String formatTime(final Date date, final TimeZone timeZone) {
        return format(TIME_PATTERN, date, timeZone);
    }

    public static String formatTimeReadable(final Date date, final TimeZone timeZone) {
        return format(READABLE_PATTERN, date, timeZone);
    }

    public static String formatReadableInUTC(final Date date) {
        return format(READABLE_PATTERN, date, TimeZone.getTimeZone("UTC"));
    }

    private static String format(final String pattern, final Date date, final TimeZone timeZone) {
        // A new formatter each call: SimpleDateFormat is not thread safe.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        formatter.setTimeZone(timeZone);
        return formatter.format(date);
    }
}
