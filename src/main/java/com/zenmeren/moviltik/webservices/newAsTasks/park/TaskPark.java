/*
 * Sends a park-and-pay request to /park-car and reads back the new ticket and its transaction id.
 * The body starts from TaskRequestParkPriceTable.buildTicketRequest, so the price quote and the
 * park request carry the same identification, city, zone, vehicle, start time and discount codes.
 * This class adds the chosen step, the end time, the position and the current card on top of that.
 * parseTicketAndTransaction is public and static because the extend and unpark tasks parse their
 * replies with it too.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.park;

import android.util.Pair;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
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
 * Parks and pays: the server charges the current card and answers the new ticket and the payment's
 * transaction id (-1 when there is none).
 */
public class TaskPark extends JsonWebServiceTask<Pair<UserParkTicket, Long>> {

    private final UserParkTicket mTicket;
    private final List<String> mDiscountCodes;

    public TaskPark(UserParkTicket ticket, ArrayList<String> discountCodes) {
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_PARK_CAR_WS_ERROR));
        mTicket = ticket;
        // Copied, so later changes to the caller's list do not alter the codes sent. A null list
        // throws NullPointerException here.
        mDiscountCodes = new ArrayList<>(discountCodes);
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        // The shared body comes first so that both calls send identical ticket fields and discount
        // codes.
        JSONObject request = TaskRequestParkPriceTable.buildTicketRequest(mTicket, mDiscountCodes);
        request.putOpt("minutes", mTicket.getMinutes());
        // end_time is added only when set, in whole seconds, truncated the same way as start_time.
        if (mTicket.getEndTime() != null)
            request.put("end_time", TimeUnit.MILLISECONDS.toSeconds(mTicket.getEndTime().getTime()));
        request.putOpt("price", mTicket.getPrice());
        // The position is sent as a two-element array with latitude first, [lat, lng].
        if (mTicket.getPositionLocation() != null)
            request.put("position_location", new JSONArray()
                    .put(mTicket.getPositionLocation().latitude)
                    .put(mTicket.getPositionLocation().longitude));
        request.putOpt("position_name", mTicket.getPositionName());
        // The card charged is the current user's card from LoginUtils, not a field of the ticket.
        request.put("user_card_id", LoginUtils.getCurrentUserCreditCard());
        return request;
    }

    @Override
    protected Pair<UserParkTicket, Long> parseResponse(Object responseObject) {
        return parseTicketAndTransaction((JSONObject) responseObject);
    }

    /**
     * The reply is the ticket, with the transaction id beside its keys.
     */
    public static Pair<UserParkTicket, Long> parseTicketAndTransaction(JSONObject response) {
        // optLong falls back to -1 when transaction_id is missing or is not a number. For example
        // {"transaction_id":42} gives 42, and a reply without that key gives -1. The ticket is
        // built from the same whole object.
        return Pair.create(new UserParkTicket(response), response.optLong("transaction_id", -1));
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/park-car";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
