/*
 * Asks /build-save-card-html for the card-entry page, sending only the identification, and returns
 * either a URL or inline HTML. Callers must check first before using second, because the same
 * String slot carries both forms.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.billing;

import android.util.Pair;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the page where the user types a new card: first is true when second is its URL, false
 * when second is the page's HTML.
 */
public class TaskGetHtmlCodeToSaveCard extends JsonWebServiceTask<Pair<Boolean, String>> {

    @Override
    protected JSONObject getRequest() throws JSONException {
        return LoginUtils.getIdentificationJsonCopy();
    }

    @Override
    protected Pair<Boolean, String> parseResponse(Object responseObject) throws JSONException {
        JSONObject response = (JSONObject) responseObject;
        // has is checked first, so a reply with both keys yields the URL and the html is ignored.
        // With neither key, getString("html") throws JSONException.
        if (response.has("url"))
            return Pair.create(true, response.getString("url"));
        return Pair.create(false, response.getString("html"));
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/build-save-card-html";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
