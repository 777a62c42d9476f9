// Stand-in for Firebase Crashlytics (firebase-crashlytics uploads reports to Google's servers; no run or
// test may send traffic off this machine). Recorded exceptions go to the local log.
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) return;
        Log.w("FirebaseCrashlytics", "non-fatal exception recorded", throwable);
    }
}
