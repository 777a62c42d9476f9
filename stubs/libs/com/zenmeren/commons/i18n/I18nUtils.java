/*
 * Stand-in for the maker's com.zenmeren.commons library (not available): written from its callers in
 * this app; only the members they use.
 */
package com.zenmeren.commons.i18n;

import android.content.Context;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.utils.LogUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * Texts in the current application's language. A string resource's value is the translation key
 * (R.string.TR_X is "TR_X"); the application's table gives the text, or the key when it has none.
 */
public class I18nUtils {

    public static String getTranslatedResource(int stringResId) {
        return getTranslatedResource(application().getString(stringResId));
    }

    public static String getTranslatedResource(String key) {
        BaseApplication application = application();
        return application.getTranslatedResource(key, application.getLanguage());
    }

    /** The text as a java.util.Formatter pattern: an iOS "%@" placeholder becomes "%s". */
    public static String getTranslatedResourceForFormat(int stringResId) {
        return getTranslatedResource(stringResId).replace("%@", "%s");
    }

    /**
     * Adds the texts of a raw JSON resource, {"es": {"TR_X": "texto", ...}, "en": {...}}, to languages
     * (language -> Hashtable of key -> text). An unreadable resource is logged and adds nothing.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void addTranslations(Context context, int rawResId, Hashtable languages) {
        try (InputStream in = context.getResources().openRawResource(rawResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            JSONObject json = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (Iterator<String> langs = json.keys(); langs.hasNext(); ) {
                String lang = langs.next();
                JSONObject texts = json.getJSONObject(lang);
                Hashtable table = (Hashtable) languages.get(lang);
                if (table == null) {
                    table = new Hashtable();
                    languages.put(lang, table);
                }
                for (Iterator<String> keys = texts.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    table.put(key, texts.getString(key));
                }
            }
        } catch (Exception e) {
            LogUtils.w("Translations not loaded from resource " + rawResId + ": " + e);
        }
    }

    private static BaseApplication application() {
        return BaseApplication.getCurrent() != null ? BaseApplication.getCurrent() : BaseApplication.INSTANCE;
    }
}
