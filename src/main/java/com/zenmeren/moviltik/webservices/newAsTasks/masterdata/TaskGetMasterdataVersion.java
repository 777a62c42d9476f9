/*
 * Posts an empty JSON object, without the user identification that the other tasks send, to the
 * master-data-version endpoint and returns the reply as text.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.masterdata;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the version of the master data, compared with the last synchronised one.
 */
public class TaskGetMasterdataVersion extends JsonWebServiceTask<String> {

    @Override
    protected JSONObject getRequest() throws JSONException {
        return new JSONObject();
    }

    @Override
    protected String parseResponse(Object responseObject) {
        // String.valueOf accepts any reply type: a number 42 becomes "42", and a null reply
        // becomes the text "null".
        return String.valueOf(responseObject);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/master-data-version";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
