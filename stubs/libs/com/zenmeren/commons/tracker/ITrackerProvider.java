/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): the provider type that
 * TrackerManager.addTrackerProvider takes (implemented by the app's FirebaseAnalyticsTracker).
 */
package com.zenmeren.commons.tracker;

/** An analytics service that {@link TrackerManager} hands screens, events and dimensions to. */
public interface ITrackerProvider {

    void trackScreen(String screenName);

    /** value is null for an event without one. */
    void trackEvent(String category, String action, String label, Long value);

    void setDimension(String name, String value);
}
