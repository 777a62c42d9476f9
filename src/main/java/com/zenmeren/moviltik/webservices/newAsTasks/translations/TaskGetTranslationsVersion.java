/*
 * Asks the web service for the current translations version and returns it as a string. The
 * request body is always an empty JSON object, and the configuration asks for the reply to be
 * cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.translations;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java9.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetTranslationsVersion extends JsonWebServiceTask<String> {

    @Override
    protected JSONObject getRequest() throws JSONException {
        return new JSONObject();
    }

    @Override
    protected String parseResponse(Object responseObject) {
        // A null reply, or a reply of any type other than String such as a number, yields an empty
        // string instead of an exception.
        String version = Optional.ofNullable(responseObject)
                .filter(String.class::isInstance)
                .map(String.class::cast)
                .orElse("");
        return version;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-translations-version";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }

}
