/*
 * Lists the user's underground parking tickets from /underground-park-ticket-list and builds one
 * UserUndergroundParkingTicket per array element. The flag only decides whether city_id goes into
 * the request; no filtering happens on the client. The reply is saved to the cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings;

import com.zenmeren.moviltik.model.UserUndergroundParkingTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the user's underground parking tickets, of the current city only or of every city.
 */
public class TaskGetUndergroundParkingTickets extends JsonWebServiceTask<List<UserUndergroundParkingTicket>> {

    /**
     * Fixed at construction, so a given instance always asks for the same scope.
     */
    private final boolean mOnlyCurrentCity;

    public TaskGetUndergroundParkingTickets(boolean onlyCurrentCity) {
        mOnlyCurrentCity = onlyCurrentCity;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject jsonObject = LoginUtils.getIdentificationJsonCopy();
        // When the flag is false the key is absent rather than null, which is the every-city
        // request.
        if (mOnlyCurrentCity)
            jsonObject.put("city_id", LoginUtils.getCurrentUserCityId());
        return jsonObject;
    }

    @Override
    protected List<UserUndergroundParkingTicket> parseResponse(Object responseObject) throws JSONException {
        JSONArray responseJsonArray = (JSONArray) responseObject;
        // LinkedList keeps the server's order, and an empty array gives an empty list.
        List<UserUndergroundParkingTicket> tickets = new LinkedList<>();
        for (int i = 0; i < responseJsonArray.length(); i++) {
            // getJSONObject throws JSONException if an element is not an object. That fails the
            // whole list rather than skipping the element.
            tickets.add(new UserUndergroundParkingTicket(responseJsonArray.getJSONObject(i)));
        }
        return tickets;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/underground-park-ticket-list";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(0);
        return configuration;
    }
}
