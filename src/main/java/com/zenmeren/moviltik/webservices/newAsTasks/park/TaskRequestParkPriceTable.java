/*
 * Asks /list-minutes-for-car-park for the price steps of a ticket that is not yet parked and
 * parses the array reply into a ParkPriceTable. buildTicketRequest is package-static so TaskPark
 * can reuse it. That way the price quoted and the park request are built from the same ticket
 * fields and discount codes. The discount list is copied once, at construction, and read every
 * time getRequest builds a body.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.park;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.ParkPriceTable;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the price steps for parking the ticket's vehicle in its zone from its start time, with
 * the discount codes applied. An invalid code fails the request. An empty table means the vehicle
 * cannot park there.
 */
public class TaskRequestParkPriceTable extends JsonWebServiceTask<ParkPriceTable> {

    /**
     * Held by reference, so any change made to the ticket before the request is built is what gets
     * sent.
     */
    private final UserParkTicket mTicket;
    private final List<String> mDiscountCodes;

    public TaskRequestParkPriceTable(UserParkTicket ticket, ArrayList<String> discountCodes) {
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_CALCULATE_PRICE_WS_ERROR));
        mTicket = ticket;
        // Copied: the caller clears its list later, and the request is built more than once.
        mDiscountCodes = new ArrayList<>(discountCodes);
    }

    /**
     * Identification plus the ticket's city, zone, vehicle and start time (s), and the discount
     * codes when there are any.
     */
    static JSONObject buildTicketRequest(UserParkTicket ticket, List<String> discountCodes) throws JSONException {
        // city_id comes from the current user, not from the ticket. Zone and vehicle use putOpt
        // and are left out when null.
        JSONObject request = LoginUtils.getIdentificationJsonCopy();
        request.put("city_id", LoginUtils.getCurrentUserCityId());
        request.putOpt("zone_id", ticket.getZoneId());
        request.putOpt("vehicle_id", ticket.getUserVehicleId());
        // Without a start time the key is absent. With one it is sent in whole seconds, so 61999
        // ms becomes 61.
        if (ticket.getStartTime() != null)
            request.put("start_time", TimeUnit.MILLISECONDS.toSeconds(ticket.getStartTime().getTime()));
        // An empty list sends no discount_codes key at all. Two codes A and B go out as ["A","B"].
        // A null list throws NullPointerException on isEmpty.
        if (!discountCodes.isEmpty())
            request.put("discount_codes", new JSONArray(discountCodes));
        return request;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        return buildTicketRequest(mTicket, mDiscountCodes);
    }

    @Override
    protected ParkPriceTable parseResponse(Object responseObject) {
        // The cast fails with ClassCastException unless the reply is a JSON array.
        return new ParkPriceTable((JSONArray) responseObject);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/list-minutes-for-car-park";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
