/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): the settings type that
 * SettingsManager fills; the app's AppSettings extends it.
 */
package com.zenmeren.commons.settings;

import java.util.concurrent.ConcurrentHashMap;

/** Named settings (name -> text), filled by {@link SettingsManager} from the app's settings file. */
public abstract class BaseSettings {

    private final ConcurrentHashMap<String, String> mValues = new ConcurrentHashMap<>();

    public boolean hasSetting(String name) {
        return mValues.containsKey(name);
    }

    /** The value of name, or null when it is not set. */
    public String getSetting(String name) {
        return mValues.get(name);
    }

    /** True only when name is set to "true" (any case). */
    public boolean getBooleanSetting(String name) {
        return Boolean.parseBoolean(mValues.get(name));
    }

    /** Sets name to value; a null value removes it. */
    public void setSetting(String name, String value) {
        if (value == null) {
            mValues.remove(name);
        } else {
            mValues.put(name, value);
        }
    }
}
