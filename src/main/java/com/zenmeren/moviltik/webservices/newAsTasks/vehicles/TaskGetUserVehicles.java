/*
 * Lists the current user's vehicles for the current city from /user-vehicle-list and builds one
 * UserVehicle per array element, in the server's order. city_id is read on every run, so the
 * result follows the city selected at request time. The reply is saved to the cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehicles;

import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the current user's vehicles, with the sectors and icons of their city.
 */
public class TaskGetUserVehicles extends JsonWebServiceTask<List<UserVehicle>> {

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject jsonObject = LoginUtils.getIdentificationJsonCopy();
        // The city is taken from LoginUtils each time, not stored in the task.
        jsonObject.put("city_id", LoginUtils.getCurrentUserCityId());
        return jsonObject;
    }

    @Override
    protected List<UserVehicle> parseResponse(Object responseObject) throws JSONException {
        JSONArray responseJsonArray = (JSONArray) responseObject;
        // LinkedList keeps the array order, and an empty array gives an empty list.
        List<UserVehicle> vehicles = new LinkedList<>();
        for (int i = 0; i < responseJsonArray.length(); i++) {
            // getJSONObject throws on a non-object element, which fails the whole list.
            vehicles.add(new UserVehicle(responseJsonArray.getJSONObject(i)));
        }
        return vehicles;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/user-vehicle-list";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
