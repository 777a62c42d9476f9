/*
 * Lists saved cards from /user-card-list using only the identification and turns each array
 * element into a MoviltikCreditCard, in the server's order. The list is saved to the cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.billing;

import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the user's saved cards; at most one is flagged as default.
 */
public class TaskGetUserCreditCards extends JsonWebServiceTask<List<MoviltikCreditCard>> {

    @Override
    protected JSONObject getRequest() throws JSONException {
        return LoginUtils.getIdentificationJsonCopy();
    }

    @Override
    protected List<MoviltikCreditCard> parseResponse(Object responseObject) throws JSONException {
        JSONArray responseJsonArray = (JSONArray) responseObject;
        // LinkedList keeps the array order, and an empty array gives an empty list.
        List<MoviltikCreditCard> cards = new LinkedList<>();
        for (int i = 0; i < responseJsonArray.length(); i++) {
            // A non-object element throws JSONException and fails the whole parse.
            cards.add(new MoviltikCreditCard(responseJsonArray.getJSONObject(i)));
        }
        return cards;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/user-card-list";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(true);
        configuration.setInstantiateMode(0);
        return configuration;
    }
}
