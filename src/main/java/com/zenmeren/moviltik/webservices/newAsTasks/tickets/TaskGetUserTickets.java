/*
 * Fetches the current user's parking tickets from the web service and turns the JSON array reply
 * into a list of UserParkTicket objects. The four overrides feed JsonWebServiceTask: getRequest
 * builds the body from the identification data and the user's city, getUrl names the endpoint,
 * getConfiguration asks for the reply to be cached, and parseResponse converts the decoded reply
 * into the result.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.tickets;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetUserTickets extends JsonWebServiceTask<List<UserParkTicket>> {

    public TaskGetUserTickets() {
        // The error message is looked up through I18nUtils once, when the task is constructed, not
        // when a failure happens.
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_PARK_TICKETS_WS_ERROR));
        setLogRequest(true);
        setLogResponse(true);
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject jsonObject = LoginUtils.getIdentificationJsonCopy();
        jsonObject.put("city_id", LoginUtils.getCurrentUserCityId());
        // The criteria key is always present in the request, as an empty object.
        jsonObject.put("criteria", new JSONObject());
        return jsonObject;
    }

    @Override
    protected List<UserParkTicket> parseResponse(Object responseObject) throws JSONException {
        // The reply must be a JSON array; any other type throws ClassCastException here.
        JSONArray responseJsonArray = (JSONArray) responseObject;
        List<UserParkTicket> userParkTicketList = new LinkedList<>();

        for(int i = 0; i < responseJsonArray.length(); i++) {
            // getJSONObject throws JSONException for an element that is not an object, which
            // aborts the whole parse instead of skipping that ticket. An empty array gives an
            // empty list, and tickets keep the order of the array.
            UserParkTicket userParkTicket = new UserParkTicket(responseJsonArray.getJSONObject(i));
            userParkTicketList.add(userParkTicket);
        }

        return userParkTicketList;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/park-ticket-list";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(1);
        return configuration;
    }

}
