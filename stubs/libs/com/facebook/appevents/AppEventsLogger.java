// Stand-in for the Facebook SDK's AppEventsLogger (facebook-core sends app events to Facebook's servers; no
// run or test may send traffic off this machine). Activation is logged locally and sent nowhere.
package com.facebook.appevents;

import android.app.Application;
import android.util.Log;

import com.facebook.FacebookSdk;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
        if (!FacebookSdk.isInitialized()) throw new IllegalStateException("The Facebook sdk must be initialized before calling activateApp");
        Log.d("AppEventsLogger", "activateApp " + application.getPackageName());
    }
}
