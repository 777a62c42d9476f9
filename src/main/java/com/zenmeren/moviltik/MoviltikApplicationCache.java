/*
 * Keeps the app's settings and cached web-service responses in one private SharedPreferences file,
 * opened through BaseApplication.INSTANCE on every call. Generic typed save and get pairs sit at
 * the bottom. Named accessors wrap them with fixed keys and their own defaults, so a missing value
 * reads as false or true depending on the setting. The response cache is a whole map serialized as
 * a single JSON object string under one key, and it is rebuilt on every load. The object itself
 * holds no state, so every caller of either accessor sees the same stored values.
 */
package com.zenmeren.moviltik;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenmeren.commons.BaseApplication;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Caché persistente de la aplicación (clave -> valor), guardada en las SharedPreferences de la
 * aplicación en curso. Un valor ausente se lee como null (String, Long), -1 (int) o el valor por
 * defecto indicado.
 */
public class MoviltikApplicationCache {

    /**
     * The file name every value lives in; renaming it would make all earlier values unreadable to
     * the app.
     */
    private static final String PREFERENCES_NAME = "moviltik_cache";

    private static final String KEY_LANGUAGE = "KEY_LANGUAGE";
    private static final String KEY_DATABASE_CREATED = "KEY_DATABASE_CREATED";
    private static final String KEY_APP_VERSION_LAST_SYNC = "KEY_APP_VERSION_LAST_SYNC";
    private static final String KEY_FORCE_MASTERDATA = "KEY_FORCE_MASTERDATA";
    private static final String KEY_NOTIFICATIONS_ENABLED = "KEY_NOTIFICATIONS_ENABLED";
    private static final String KEY_COMPLAINT_NOTIFICATION_ENABLED = "KEY_COMPLAINT_NOTIFICATION_ENABLED";
    private static final String KEY_PARK_END_NOTIFICATION_ENABLED = "KEY_PARK_END_NOTIFICATION_ENABLED";
    /** The same key LoginUtils.isFingerprintEnabled reads. */
    private static final String KEY_FINGERPRINT_ENABLED = "KEY_FINGERPRINT_ENABLED";
    private static final String KEY_NUM_TIMES_PARK_INFO_SEEN = "KEY_NUM_TIMES_PARK_INFO_SEEN";
    private static final String KEY_BONOS_SECTION_ENABLED = "KEY_BONOS_SECTION_ENABLED";
    private static final String KEY_SHOW_BONOS_NEW_SECTION_DIALOG = "KEY_SHOW_BONOS_NEW_SECTION_DIALOG";
    private static final String KEY_FIRST_TIME_UNDERGROUND_PARKINGS = "KEY_FIRST_TIME_UNDERGROUND_PARKINGS";
    private static final String KEY_CACHE_RESULT = "KEY_CACHE_RESULT";

    /**
     * Created eagerly when the class loads; it keeps nothing in fields, so sharing one instance
     * only shares access to the preferences.
     */
    private static final MoviltikApplicationCache INSTANCE = new MoviltikApplicationCache();

    public static MoviltikApplicationCache getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the very same object as getInstance.
     */
    public static MoviltikApplicationCache getCurrent() {
        return INSTANCE;
    }

    /**
     * Looked up on each call instead of kept in a field, so BaseApplication.INSTANCE must already
     * be set before any method here runs.
     */
    private SharedPreferences preferences() {
        return BaseApplication.INSTANCE.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    //region [ generic values ]

    /** A null value removes the key. */
    public void saveString(String key, String value) {
        if (value == null) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this sees the new state.
            preferences().edit().remove(key).apply();
        } else {
            preferences().edit().putString(key, value).apply();
        }
    }

    public String getString(String key) {
        return preferences().getString(key, null);
    }

    public void saveInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    /** -1 when absent. */
    public int getInt(String key) {
        // A stored -1 cannot be told apart from a missing key.
        return preferences().getInt(key, -1);
    }

    /** A null value removes the key. */
    public void saveLong(String key, Long value) {
        if (value == null) {
            preferences().edit().remove(key).apply();
        } else {
            preferences().edit().putLong(key, value).apply();
        }
    }

    public Long getLong(String key) {
        SharedPreferences preferences = preferences();
        // getLong needs a default, so contains decides first: a missing key gives null while a
        // stored 0 gives 0.
        return preferences.contains(key) ? preferences.getLong(key, 0L) : null;
    }

    public void saveBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }
    //endregion

    //region [ application values ]

    public String getLanguage() {
        return getString(KEY_LANGUAGE);
    }

    public void setLanguage(String language) {
        saveString(KEY_LANGUAGE, language);
    }

    public boolean isDatabaseCreated() {
        return getBoolean(KEY_DATABASE_CREATED, false);
    }

    public void setIsDatabaseCreated(boolean created) {
        saveBoolean(KEY_DATABASE_CREATED, created);
    }

    /** "" until a masterdata sync stores the server's version. */
    public String getAppVersionLastSync() {
        // A missing version is mapped to "" so callers can compare it without a null check.
        String version = getString(KEY_APP_VERSION_LAST_SYNC);
        return version == null ? "" : version;
    }

    public void setAppVersionLastSync(String version) {
        saveString(KEY_APP_VERSION_LAST_SYNC, version);
    }

    public boolean isForceMasterdataEnabled() {
        return getBoolean(KEY_FORCE_MASTERDATA, false);
    }

    public void setForceMasterdata(boolean force) {
        saveBoolean(KEY_FORCE_MASTERDATA, force);
    }

    public boolean isNotificationsEnabled() {
        // Notification switches default to on, so a user who never touched them receives
        // notifications.
        return getBoolean(KEY_NOTIFICATIONS_ENABLED, true);
    }

    public void saveNotificationEnabled(boolean enabled) {
        saveBoolean(KEY_NOTIFICATIONS_ENABLED, enabled);
    }

    public boolean isComplaintNotificationEnabled() {
        return getBoolean(KEY_COMPLAINT_NOTIFICATION_ENABLED, true);
    }

    public void saveComplaintNotificationEnabled(boolean enabled) {
        saveBoolean(KEY_COMPLAINT_NOTIFICATION_ENABLED, enabled);
    }

    public boolean isParkEndNotificationEnabled() {
        return getBoolean(KEY_PARK_END_NOTIFICATION_ENABLED, true);
    }

    public void saveParkEndNotificationEnabled(boolean enabled) {
        saveBoolean(KEY_PARK_END_NOTIFICATION_ENABLED, enabled);
    }

    public boolean isTouchIdEnabled() {
        return getBoolean(KEY_FINGERPRINT_ENABLED, false);
    }

    public void saveTouchIdEnabled(boolean enabled) {
        saveBoolean(KEY_FINGERPRINT_ENABLED, enabled);
    }

    public int getNumTimesParkInfoSeen() {
        // Reads with 0 rather than getInt's -1, so a fresh install counts from zero.
        return preferences().getInt(KEY_NUM_TIMES_PARK_INFO_SEEN, 0);
    }

    public void incrementNumTimesParkInfoSeen() {
        // With nothing stored, the first call saves 0 + 1 = 1 and the second saves 2.
        saveInt(KEY_NUM_TIMES_PARK_INFO_SEEN, getNumTimesParkInfoSeen() + 1);
    }

    public boolean isBonosSectionEnabled() {
        return getBoolean(KEY_BONOS_SECTION_ENABLED, false);
    }

    public void setBonosSectionEnabled(boolean enabled) {
        saveBoolean(KEY_BONOS_SECTION_ENABLED, enabled);
    }

    public boolean shouldShowBonosNewSectionDialog() {
        return getBoolean(KEY_SHOW_BONOS_NEW_SECTION_DIALOG, false);
    }

    public void setShouldShowBonosNewSectionDialog(boolean show) {
        saveBoolean(KEY_SHOW_BONOS_NEW_SECTION_DIALOG, show);
    }

    public boolean isFirstTimeAccessingUndergroundParkings() {
        // Defaults to true, so the first-time state lasts until it is saved as false.
        return getBoolean(KEY_FIRST_TIME_UNDERGROUND_PARKINGS, true);
    }

    public void setIsFirstTimeAccessingUndergroundParking(boolean firstTime) {
        saveBoolean(KEY_FIRST_TIME_UNDERGROUND_PARKINGS, firstTime);
    }
    //endregion

    //region [ web service responses ]

    /** The cached responses (cache key -> response JSON); a new, empty map when there are none. */
    public HashMap<String, String> loadCacheResult() {
        // A fresh map on every call: changing it does not touch the stored value until
        // saveCacheResult writes it back.
        HashMap<String, String> result = new HashMap<>();
        String json = getString(KEY_CACHE_RESULT);
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    // Values are written as strings by saveCacheResult, so each one reads back as
                    // the same response text.
                    result.put(key, object.getString(key));
                }
            } catch (JSONException e) {
                // A JSONException is only printed, and the map is returned with whatever entries
                // were read before the failure, or empty.
                e.printStackTrace();
            }
        }
        return result;
    }

    public void saveCacheResult(HashMap<String, String> cacheResult) {
        // The whole map replaces the previous cache under one key; an entry missing from the map
        // is gone after this call.
        saveString(KEY_CACHE_RESULT, new JSONObject(cacheResult).toString());
    }
    //endregion
}
