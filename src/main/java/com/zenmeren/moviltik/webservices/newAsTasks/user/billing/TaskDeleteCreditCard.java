/*
 * Removes one saved card by id at /remove-user-card and parses the reply object into a
 * MoviltikCreditCard describing the removed card. Nothing is cached, so a cached card list may
 * still show the card until it is fetched again.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.billing;

import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Removes a saved card. The reply is the removed card.
 */
public class TaskDeleteCreditCard extends JsonWebServiceTask<MoviltikCreditCard> {

    /**
     * A primitive, so it can never be null and put always adds user_card_id.
     */
    private final long mCardId;

    public TaskDeleteCreditCard(long cardId) {
        mCardId = cardId;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        return LoginUtils.getIdentificationJsonCopy().put("user_card_id", mCardId);
    }

    @Override
    protected MoviltikCreditCard parseResponse(Object responseObject) {
        // The cast fails with ClassCastException unless the reply is a JSON object.
        return new MoviltikCreditCard((JSONObject) responseObject);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/remove-user-card";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
