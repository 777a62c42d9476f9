/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): written from its callers in
 * this app; only the members they use.
 */
package com.zenmeren.commons.utils;

import android.content.Context;
import android.util.TypedValue;

import com.zenmeren.commons.BaseApplication;

/** dp to pixels. */
public class DimensionUtils {

    /** Pixels of dp on the current application's display. */
    public static int getPixelsFromDPI(int dp) {
        return getPixelsFromDPI(BaseApplication.getCurrent() != null ? BaseApplication.getCurrent() : BaseApplication.INSTANCE, dp);
    }

    public static int getPixelsFromDPI(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
