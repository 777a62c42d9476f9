/*
 * Sends the complaint id and the card id, with the user's identification, to the complaint-cancel
 * endpoint, and parses the single JSON object returned into a UserComplaint.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.complaints;

import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pays the reduced amount of a complaint with the given card. The reply is the complaint, now paid.
 */
public class TaskNullifyComplaint extends JsonWebServiceTask<UserComplaint> {

    private final Long mComplaintId;
    /**
     * The card id is a primitive, so it is always sent.
     */
    private final long mUserCardId;

    public TaskNullifyComplaint(Long complaintId, long userCardId) {
        mComplaintId = complaintId;
        mUserCardId = userCardId;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject jsonObject = LoginUtils.getIdentificationJsonCopy();
        // mComplaintId is a boxed Long, and org.json removes the key when put receives null, so a
        // null id sends no complaint_id at all.
        jsonObject.put("complaint_id", mComplaintId);
        jsonObject.put("user_card_id", mUserCardId);
        return jsonObject;
    }

    @Override
    protected UserComplaint parseResponse(Object responseObject) throws JSONException {
        // A reply that is not a JSON object fails with ClassCastException rather than
        // JSONException.
        return UserComplaint.Companion.fromJSONObject((JSONObject) responseObject);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/complaint-cancel";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
