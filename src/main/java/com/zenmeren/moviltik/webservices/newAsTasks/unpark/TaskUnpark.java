/*
 * Closes an active ticket at /unpark-car by sending only its id with the identification. It
 * returns the closed ticket and the settlement's transaction id through
 * TaskPark.parseTicketAndTransaction, so a reply without transaction_id yields -1 here too. No
 * general error text is set, unlike the park and extend tasks.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.unpark;

import android.util.Pair;

import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;
import com.zenmeren.moviltik.webservices.newAsTasks.park.TaskPark;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ends an active ticket now. The reply is the closed ticket, with its final price, and the
 * transaction id of the settlement.
 */
public class TaskUnpark extends JsonWebServiceTask<Pair<UserParkTicket, Long>> {

    /**
     * Only its id is read, and only when getRequest runs.
     */
    private final UserParkTicket mTicket;

    public TaskUnpark(UserParkTicket ticket) {
        mTicket = ticket;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        // putOpt drops a null id, leaving only the identification in the body.
        return LoginUtils.getIdentificationJsonCopy().putOpt("park_ticket_id", mTicket.getOid());
    }

    @Override
    protected Pair<UserParkTicket, Long> parseResponse(Object responseObject) {
        return TaskPark.parseTicketAndTransaction((JSONObject) responseObject);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/unpark-car";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
