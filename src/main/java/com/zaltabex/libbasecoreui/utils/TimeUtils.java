/*
 * Each call makes a new SimpleDateFormat, so calls from different threads share no formatter
 * state.
 */
package com.zaltabex.libbasecoreui.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates as the lists show them. */
public class TimeUtils {

    /** A time in ms as "yyyy-MM-dd HH:mm" in the device's zone. */
    public static String dateString2(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
