/*
 * Builds the request that extends an active ticket at /update-park-car and turns the reply into
 * the updated ticket and its transaction id. getRequest reads the step's minutes and price from
 * the ticket, so they must already be set on it when the request is built. The reply goes through
 * TaskPark.parseTicketAndTransaction, the parser that parking and unparking also use, so all three
 * read the same reply shape.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.park;

import android.util.Pair;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends an active ticket by the chosen step and pays it. The reply is the updated ticket and the
 * payment's transaction id.
 */
public class TaskExtendPark extends JsonWebServiceTask<Pair<UserParkTicket, Long>> {

    /**
     * Held by reference, so its fields are read when getRequest runs, not when the task is built.
     */
    private final UserParkTicket mTicket;

    public TaskExtendPark(UserParkTicket ticket) {
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_PARK_CAR_WS_ERROR));
        mTicket = ticket;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject request = LoginUtils.getIdentificationJsonCopy();
        // putOpt leaves out any key whose value is null, so a missing id, minutes, price, zone or
        // vehicle is omitted instead of being sent as null.
        request.putOpt("park_ticket_id", mTicket.getOid());
        request.putOpt("minutes", mTicket.getMinutes());
        request.putOpt("price", mTicket.getPrice());
        request.putOpt("zone_id", mTicket.getZoneId());
        request.putOpt("vehicle_id", mTicket.getUserVehicleId());
        // The start time is sent in whole seconds and truncated: 90500 ms becomes 90. Without a
        // start time the key is absent.
        if (mTicket.getStartTime() != null)
            request.put("start_time", TimeUnit.MILLISECONDS.toSeconds(mTicket.getStartTime().getTime()));
        return request;
    }

    @Override
    protected Pair<UserParkTicket, Long> parseResponse(Object responseObject) {
        return TaskPark.parseTicketAndTransaction((JSONObject) responseObject);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/update-park-car";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
