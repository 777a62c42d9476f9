// Stand-in for the Facebook SDK's FacebookSdk (facebook-core phones Facebook's servers at start; no run or
// test may send traffic off this machine). It only remembers that it was initialised.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }
}
