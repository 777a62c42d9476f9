/*
 * Turns prices, clock times and durations into display strings, using shared formatters from
 * StaticResources for the first two.
 */
package com.zenmeren.moviltik.utils;

import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    /**
     * Two decimals and the euro sign: 1.5 gives "1,50 €" (decimal separator of the locale).
     */
    public static String formatPrice(Float price) {
        return StaticResources.FORMAT_NUMBER_TWO_DECIMALS.format(price) + " €";
    }

    /**
     * The hour of an epoch time in ms: "14:30".
     */
    public static String formatEndDate(Long epochMs) {
        return StaticResources.FORMAT_HOUR.format(new Date(epochMs));
    }

    /**
     * A duration in ms as hours, minutes and seconds: 3723000 gives "01:02:03".
     */
    public static String formatTimerHH_MM_SS(Long ms) {
        // Integer division drops the leftover milliseconds, and hours are not wrapped: 360000000
        // ms gives "100:00:00".
        long seconds = ms / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
