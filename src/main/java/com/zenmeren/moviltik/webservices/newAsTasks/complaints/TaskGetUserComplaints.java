/*
 * Posts the user's identification JSON plus the current city id to the complaint-list endpoint and
 * turns the array reply into UserComplaint objects in server order. The overrides supply the
 * request, parsing, URL and configuration to JsonWebServiceTask.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.complaints;

import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the current user's complaints in their city, paid and unpaid.
 */
public class TaskGetUserComplaints extends JsonWebServiceTask<List<UserComplaint>> {

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject jsonObject = LoginUtils.getIdentificationJsonCopy();
        jsonObject.put("city_id", LoginUtils.getCurrentUserCityId());
        return jsonObject;
    }

    @Override
    protected List<UserComplaint> parseResponse(Object responseObject) throws JSONException {
        // The reply must be a JSON array; any other type fails with ClassCastException, and an
        // element that is not an object throws JSONException.
        JSONArray responseJsonArray = (JSONArray) responseObject;
        List<UserComplaint> complaints = new LinkedList<>();
        for (int i = 0; i < responseJsonArray.length(); i++) {
            complaints.add(UserComplaint.Companion.fromJSONObject(responseJsonArray.getJSONObject(i)));
        }
        return complaints;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/complaint-list";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        // The reply is marked to be saved to the cache, unlike the payment reply in
        // TaskNullifyComplaint.
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(0);
        return configuration;
    }
}
