/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): written from its callers in
 * this app; only the members they use.
 */
package com.zenmeren.commons.tracker;

import android.util.Xml;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands the app's screens, events and dimensions to its providers, under the names of the analytics
 * file (assets/analytics/analytics.xml):
 * <pre>
 * &lt;analytics enabled="true"&gt;                        false: nothing is handed on
 *     &lt;screen id="PARK_TAB_PLACE" name="park_tab_place"/&gt;    trackScreen id, or a fragment's class simple name
 *     &lt;event id="PARK_PLACE_NEXT" name="park_place_next"/&gt;   trackEvent action
 *     &lt;dimension index="1" name="city"/&gt;                       setDimension index
 * &lt;/analytics&gt;
 * </pre>
 * A screen or event the file doesn't name goes on under its own id; a dimension under "dimension" + index.
 */
public class TrackerManager {

    private static final TrackerManager INSTANCE = new TrackerManager();

    private final List<ITrackerProvider> mProviders = new CopyOnWriteArrayList<>();

    private volatile boolean mEnabled = true;
    private volatile Map<String, String> mScreens = new HashMap<>();
    private volatile Map<String, String> mEvents = new HashMap<>();
    private volatile Map<String, String> mDimensions = new HashMap<>();

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    /** Starts over from the analytics file: its names replace the old ones and no provider is left. */
    public void configureWithFile(InputStream xml) throws IOException {
        Map<String, String> screens = new HashMap<>();
        Map<String, String> events = new HashMap<>();
        Map<String, String> dimensions = new HashMap<>();
        boolean enabled = true;
        try (InputStream in = xml) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getAttributeValue(null, "name");
                switch (parser.getName()) {
                    case "analytics":
                        enabled = !"false".equalsIgnoreCase(parser.getAttributeValue(null, "enabled"));
                        break;
                    case "screen":
                        screens.put(parser.getAttributeValue(null, "id"), name);
                        break;
                    case "event":
                        events.put(parser.getAttributeValue(null, "id"), name);
                        break;
                    case "dimension":
                        dimensions.put(parser.getAttributeValue(null, "index"), name);
                        break;
                    default:
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException("Bad analytics file: " + e.getMessage(), e);
        }
        mProviders.clear();
        mScreens = screens;
        mEvents = events;
        mDimensions = dimensions;
        mEnabled = enabled;
    }

    public void addTrackerProvider(ITrackerProvider provider) {
        mProviders.add(provider);
    }

    public void trackScreen(String screen) {
        String name = nameOf(mScreens, screen, screen);
        for (ITrackerProvider provider : providers()) {
            provider.trackScreen(name);
        }
    }

    public void trackScreenWithFragment(Fragment fragment) {
        trackScreen(fragment.getClass().getSimpleName());
    }

    public void trackEvent(String category, String action, String label) {
        sendEvent(category, action, label, null);
    }

    public void trackEventWithValue(String category, String action, String label, long value) {
        sendEvent(category, action, label, value);
    }

    public void setDimension(int index, String value) {
        String name = nameOf(mDimensions, String.valueOf(index), "dimension" + index);
        for (ITrackerProvider provider : providers()) {
            provider.setDimension(name, value);
        }
    }

    private void sendEvent(String category, String action, String label, Long value) {
        String name = nameOf(mEvents, action, action);
        for (ITrackerProvider provider : providers()) {
            provider.trackEvent(category, name, label, value);
        }
    }

    private List<ITrackerProvider> providers() {
        return mEnabled ? mProviders : Collections.emptyList();
    }

    private static String nameOf(Map<String, String> names, String id, String fallback) {
        String name = names.get(id);
        return name != null ? name : fallback;
    }
}
