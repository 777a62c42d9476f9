/*
 * Asks /calculate-price-unpark-car what ending a ticket now would cost and wraps the reply object
 * in a PriceResponse. The request carries the ticket id, vehicle and zone on top of the
 * identification. TaskUnpark, by contrast, sends only the ticket id. Replies are not cached, so
 * each quote is fresh.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.unpark;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.PriceResponse;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks what unparking the ticket now would cost, until when it counts and whether it is below
 * the minimum time.
 */
public class TaskRequestUnparkPrice extends JsonWebServiceTask<PriceResponse> {

    /**
     * Read when the request is built, not at construction.
     */
    private final UserParkTicket mTicket;

    public TaskRequestUnparkPrice(UserParkTicket ticket) {
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_CALCULATE_PRICE_WS_ERROR));
        mTicket = ticket;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject request = LoginUtils.getIdentificationJsonCopy();
        // Each id goes in with putOpt, so a null one is left out rather than sent.
        request.putOpt("park_ticket_id", mTicket.getOid());
        request.putOpt("vehicle_id", mTicket.getUserVehicleId());
        request.putOpt("zone_id", mTicket.getZoneId());
        return request;
    }

    @Override
    protected PriceResponse parseResponse(Object responseObject) {
        // The cast fails with ClassCastException unless the reply is a JSON object.
        return new PriceResponse((JSONObject) responseObject);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/calculate-price-unpark-car";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
