/*
 * Posts a suggestion's type and text, together with the user identification and current city id,
 * to the suggestion web service, and returns TRUE. The reply body is never read, so the result
 * carries no server data. Nothing is cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.suggestions;

import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the user's suggestion of the given type to the current city.
 */
public class TaskSendSuggestion extends JsonWebServiceTask<Boolean> {

    private final Long mSuggestionTypeId;
    private final String mText;

    public TaskSendSuggestion(Long suggestionTypeId, String text) {
        // Neither value is checked here; both are sent exactly as given.
        mSuggestionTypeId = suggestionTypeId;
        mText = text;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject request = LoginUtils.getIdentificationJsonCopy();
        request.put("city_id", LoginUtils.getCurrentUserCityId());
        request.put("suggestion_type_id", mSuggestionTypeId);
        request.put("text", mText);
        return request;
    }

    @Override
    protected Boolean parseResponse(Object responseData) {
        // Any reply that reaches parsing counts as success, and its content is ignored.
        return Boolean.TRUE;
    }

    @Override
    protected String getUrl() {
        // The path comes from StaticResources and is joined to the base URL with a slash.
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/" + StaticResources.WS_SEND_SUGGESTION;
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
