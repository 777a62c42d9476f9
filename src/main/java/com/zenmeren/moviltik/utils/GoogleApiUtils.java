/*
 * Holds the Context it is built with and offers no behaviour of its own.
 */
package com.zenmeren.moviltik.utils;

import android.content.Context;

/**
 * Google Play services helper of a dialog's activity (the dialogs keep one; no call uses it yet).
 */
public class GoogleApiUtils {

    private final Context mContext;

    public GoogleApiUtils(Context context) {
        mContext = context;
    }
}
