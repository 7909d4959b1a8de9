/*
 * One static helper that formats a Date with a caller-given pattern in the default locale.
 */
package com.mirerio.mins.jam8.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting helpers.
 */
public class DateUtils {

    /**
     * Formats date with pattern, e.g. "yyyy-MM-dd HH:mm".
     */
    public static String getDateToString2(Date date, String pattern) {
        // A new formatter is made on each call, since SimpleDateFormat keeps state and is not
        // thread-safe.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }
}
