/*
 * Builds a JSON search request from the user's identification, the current city id and the
 * optional device coordinates, posts it to the charge point search endpoint and turns the returned
 * array into ChargePoint objects. The base task calls getRequest, getUrl and getConfiguration to
 * send the call, then parseResponse on its reply. The location is fixed at construction, so a
 * search with a newer location needs a new task.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.chargePoints;

import android.location.Location;

import com.zenmeren.moviltik.model.ChargePoint;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the charge points of the current city, with their sockets' status. The device location,
 * when known, is sent so the server can look near it.
 */
public class TaskSearchChargePoints extends JsonWebServiceTask<List<ChargePoint>> {

    private final Location mLocation;

    public TaskSearchChargePoints(Location location) {
        mLocation = location;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject request = LoginUtils.getIdentificationJsonCopy();
        request.put("city_id", LoginUtils.getCurrentUserCityId());
        // Without a location the latitude and longitude keys are left out entirely, rather than
        // sent as zero or null.
        if (mLocation != null) {
            request.put("latitude", mLocation.getLatitude());
            request.put("longitude", mLocation.getLongitude());
        }
        return request;
    }

    @Override
    protected List<ChargePoint> parseResponse(Object data) throws JSONException {
        // The reply's data must be a JSON array. Each element becomes one ChargePoint in the same
        // order, and an empty array gives an empty list.
        JSONArray response = (JSONArray) data;
        List<ChargePoint> chargePoints = new ArrayList<>();
        for (int i = 0; i < response.length(); i++) {
            chargePoints.add(new ChargePoint(response.getJSONObject(i)));
        }
        return chargePoints;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/search-chargepoints";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        // The search without a location and the one with it may overlap; both must run.
        WebServiceTaskConfiguration conf = new WebServiceTaskConfiguration();
        conf.setSaveResponseToCache(true);
        conf.setInstantiateMode(0);
        return conf;
    }
}
