/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): written from its callers in
 * this app; only the members they use.
 */
package com.zenmeren.commons.utils;

import android.util.Log;

/** The app's log, under LOG_TAG, written only while LOG_ENABLED. */
public class LogUtils {

    public static boolean LOG_ENABLED = false;

    public static String LOG_TAG = "commons";

    public static void d(String message) {
        if (LOG_ENABLED) {
            Log.d(LOG_TAG, String.valueOf(message));
        }
    }

    public static void w(String message) {
        if (LOG_ENABLED) {
            Log.w(LOG_TAG, String.valueOf(message));
        }
    }
}
