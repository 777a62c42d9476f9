/*
 * Converts dp to pixels using either the system's display density or the density of a context's
 * resources.
 */
package com.zenmeren.moviltik.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Density-independent pixels to screen pixels, rounded.
 */
public class MetricUtils {

    public static int dp(int dp) {
        // Math.round on a float: at density 2.75, 3 dp is 8.25 and gives 8.
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Same as dp(int); negative values give negative pixels.
     */
    public static int dpToPixel(int dp) {
        return dp(dp);
    }
}
