/*
 * Sends a card id with default set to true to /edit-user-card and returns the updated card parsed
 * from the reply object. The request holds only the identification, the id and the flag. On
 * failure the general error is the choose-card message.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.billing;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Makes the card with the given id the user's default card, the one payments are charged to.
 */
public class TaskEditCard extends JsonWebServiceTask<MoviltikCreditCard> {

    private final long mCardId;

    public TaskEditCard(CreditCard card, long id) {
        // The general error text is set in the constructor, before any request runs.
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_CHOOSE_CARD_WS_ERROR));
        mCardId = id;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        // default is always true, so this task can set a default card but never clear one.
        return LoginUtils.getIdentificationJsonCopy()
                .put("user_card_id", mCardId)
                .put("default", true);
    }

    @Override
    protected MoviltikCreditCard parseResponse(Object responseObject) {
        return new MoviltikCreditCard((JSONObject) responseObject);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/edit-user-card";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
