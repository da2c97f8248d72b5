/*
 * Formats epoch milliseconds as text in the device's default locale and time zone.
 */
package com.eldalin.renren.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateTimeUtils {
    /** A time in milliseconds as "yyyy-MM-dd HH:mm". */
    public static String formatTimestamp(long millis) {
        // A new formatter is made on every call, so no SimpleDateFormat is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
