/*
 * Null-coalescing helper that returns a fallback for a null value.
 */
package com.zenmeren.moviltik.utils;

public class ObjectUtils {

    /**
     * The value, or the fallback when the value is null.
     */
    public static <T> T coalesce(T value, T fallback) {
        return value != null ? value : fallback;
    }
}
