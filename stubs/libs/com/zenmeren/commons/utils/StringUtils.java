/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): written from its callers in
 * this app (and the app's StringUtils, which extends it); only the members they use.
 */
package com.zenmeren.commons.utils;

import java.util.regex.Pattern;

public class StringUtils {

    /** Optional "+", then 9 to 15 digits; spaces, dots and dashes between them are allowed. */
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{9,15}");

    /** True for null and "". */
    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** True for null, "" and the text "null" that JSON gives for a missing value. */
    public static boolean isJSONEmpty(String s) {
        return isEmpty(s) || "null".equals(s);
    }

    /** s, or "" for null. */
    public static String getStringNullSafe(String s) {
        return s == null ? "" : s;
    }

    public static boolean isValidPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone.trim().replaceAll("[ .\\-]", "")).matches();
    }
}
