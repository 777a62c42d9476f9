/*
 * Builds Calendar objects in the device's default time zone and locale, either from a year, month
 * and day or from a Date.
 */
package com.zenmeren.moviltik.utils;

import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * The start of that day; month as in Calendar (0 = January).
     */
    public static Calendar createCalendar(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Without clear, the time fields would keep the current time of day.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }
}
