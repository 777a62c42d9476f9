/*
 * Reads the server clock from /timestamp with an empty JSON body and returns it as a Long. The
 * reply is not cached, so every run reads the clock again.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.timestamp;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the server clock, in epoch seconds. It runs before any login, so the request carries no
 * identification.
 */
public class TaskGetTimestamp extends JsonWebServiceTask<Long> {

    @Override
    protected JSONObject getRequest() throws JSONException {
        // Always the empty object {}; no identification or other field is added.
        return new JSONObject();
    }

    /**
     * A reply of 42 or of 3000000000 becomes a Long either way. A fractional number is truncated
     * by longValue, and a non-numeric reply throws ClassCastException.
     */
    @Override
    protected Long parseResponse(Object responseObject) throws JSONException {
        // org.json gives an Integer for values that fit, so the number is read through Number.
        return ((Number) responseObject).longValue();
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/timestamp";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        // Several instances may run at once (start-up and login), and each caller needs its answer.
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(0);
        return configuration;
    }
}
