/*
 * Requests the translation map for one language from /retrieve-translations and copies the JSON
 * object into a HashMap. The language comes from the constructor or, when none was given, from the
 * base task's getLanguage. That same value goes into the request body. The reply is saved to the
 * cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.translations;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the remote translations (key to text, plus "LANGUAGES_VERSION") of the current language,
 * or of the language given.
 */
public class TaskGetTranslations extends JsonWebServiceTask<Map<String, String>> {

    /**
     * Stays null with the no-argument constructor, which makes getLanguage fall back to the base
     * value.
     */
    private String mLanguage;

    public TaskGetTranslations() {
    }

    public TaskGetTranslations(String language) {
        mLanguage = language;
    }

    @Override
    protected String getLanguage() {
        // A null language, including one passed in explicitly, falls back to super.getLanguage().
        return mLanguage != null ? mLanguage : super.getLanguage();
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject request = new JSONObject();
        // getLanguage is called here, so the body carries whichever language the override resolves
        // to.
        request.put("language", getLanguage());
        return request;
    }

    @Override
    protected Map<String, String> parseResponse(Object responseObject) throws JSONException {
        JSONObject translations = (JSONObject) responseObject;
        Map<String, String> translationsMap = new HashMap<>();
        // Keys are copied one by one. The HashMap does not keep the JSON order, and an empty
        // object yields an empty map.
        Iterator<String> keys = translations.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            translationsMap.put(key, translations.getString(key));
        }
        return translationsMap;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-translations";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        // Unlike the park and payment tasks, this result is cached.
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
