/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): written from its caller,
 * MoviltikApplication.initAppSettings; only the members it uses.
 */
package com.zenmeren.commons.settings;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fills a {@link BaseSettings} from a settings file:
 * {@code <settings><setting name="KEY">value</setting>...</settings>} (the value is the trimmed text).
 */
public class SettingsManager {

    private static final SettingsManager INSTANCE = new SettingsManager();

    public static SettingsManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reads every setting of xml into settings and closes xml. With overwrite, the file's values
     * replace those already set; without, only the settings not yet set are taken.
     */
    public void configureCacheWithFile(BaseSettings settings, InputStream xml, boolean overwrite) throws IOException {
        try (InputStream in = xml) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "setting".equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, "name");
                    String value = parser.nextText().trim();
                    if (name != null && (overwrite || !settings.hasSetting(name))) {
                        settings.setSetting(name, value);
                    }
                }
            }
        } catch (XmlPullParserException e) {
            throw new IOException("Bad settings file: " + e.getMessage(), e);
        }
    }
}
