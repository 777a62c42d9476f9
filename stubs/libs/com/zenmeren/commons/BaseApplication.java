/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): written from its callers in
 * this app (MoviltikApplication, ConfigurationFragment, I18nUtils users); only the members they use.
 */
package com.zenmeren.commons;

import android.app.Application;
import android.os.LocaleList;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;

import java.util.Hashtable;
import java.util.Map;

/**
 * Base of the app's Application: keeps the running instance, the current language and the local
 * translations (language -> key -> text) read from the raw resource {@link #getRawTranslationsId()}.
 */
public abstract class BaseApplication extends Application {

    /** The application object, set as soon as it is built (before onCreate and init). */
    public static BaseApplication INSTANCE;

    private static BaseApplication sCurrent;

    private String mCurrentLanguage;

    private Hashtable<String, Hashtable<String, String>> mTranslations = new Hashtable<>();

    private Map<String, String> mRemoteLanguageTables;

    public BaseApplication() {
        INSTANCE = this;
    }

    /** The application registered with {@link #setCurrentApplication(BaseApplication)}. */
    public static BaseApplication getCurrent() {
        return sCurrent;
    }

    public static void setCurrentApplication(BaseApplication application) {
        sCurrent = application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    /** Hook run from onCreate, before the subclass's own start steps. */
    public void init() {
    }

    /** Id of the raw resource holding the local translations: {"es": {"TR_X": "texto", ...}, ...}. */
    protected abstract int getRawTranslationsId();

    /** (Re)loads the local translations from {@link #getRawTranslationsId()}. */
    public void initTranslations() {
        Hashtable<String, Hashtable<String, String>> translations = new Hashtable<>();
        I18nUtils.addTranslations(this, getRawTranslationsId(), translations);
        mTranslations = translations;
    }

    /** The local text of resourceCode in locale, or resourceCode itself when there is none. */
    public String getTranslatedResource(String resourceCode, String locale) {
        Hashtable<String, String> table = locale == null ? null : mTranslations.get(locale);
        String text = table == null || resourceCode == null ? null : table.get(resourceCode);
        return text != null ? text : resourceCode;
    }

    public String getLanguage() {
        return mCurrentLanguage;
    }

    public void setCurrentLanguage(String language) {
        LogUtils.d("Current language: " + language);
        mCurrentLanguage = language;
    }

    /** Language code of the device's first locale ("es", "en"...), or null when it has none. */
    public String getCurrentDeviceLanguage() {
        LocaleList locales = getResources().getConfiguration().getLocales();
        String language = locales.isEmpty() ? null : locales.get(0).getLanguage();
        return language == null || language.isEmpty() ? null : language;
    }

    /** Translations sent by the server (key -> text); a subclass keeping its own table overrides both. */
    public Map<String, String> getRemoteLanguageTables() {
        return mRemoteLanguageTables;
    }

    public void setRemoteLanguageTables(Map<String, String> remoteLanguageTables) {
        mRemoteLanguageTables = remoteLanguageTables;
    }

    public abstract boolean isApplicationInForeground();

    public abstract String getApplicationVersion();
}
