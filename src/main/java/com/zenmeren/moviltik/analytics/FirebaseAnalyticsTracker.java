/*
 * Adapts the app's tracker calls to Firebase Analytics: screens become a "screen_view" event
 * carrying the screen name, events use their action as the event name with category, label and an
 * optional value as parameters, and dimensions become user properties.
 */
package com.zenmeren.moviltik.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zenmeren.commons.tracker.ITrackerProvider;
import com.zenmeren.moviltik.MoviltikApplication;

/**
 * Envía a Firebase Analytics lo que recibe TrackerManager: una pantalla es el evento
 * "screen_view", un evento va con su acción como nombre y una dimensión es una propiedad de usuario.
 */
public class FirebaseAnalyticsTracker implements ITrackerProvider {

    /**
     * Obtained when the tracker is constructed, so the application instance must exist by then.
     */
    private final FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MoviltikApplication.getInstance());

    @Override
    public void trackScreen(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        mFirebaseAnalytics.logEvent("screen_view", params);
    }

    @Override
    public void trackEvent(String category, String action, String label, Long value) {
        Bundle params = new Bundle();
        params.putString("category", category);
        // The label is added even when it is null; only the value is left out when absent.
        params.putString("label", label);
        if (value != null) {
            params.putLong("value", value);
        }
        // The action, not the category, names the Firebase event.
        mFirebaseAnalytics.logEvent(action, params);
    }

    @Override
    public void setDimension(String name, String value) {
        mFirebaseAnalytics.setUserProperty(name, value);
    }
}
