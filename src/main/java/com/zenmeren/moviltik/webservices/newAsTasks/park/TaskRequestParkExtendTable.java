/*
 * Asks /list-minutes-for-car-update for the extension steps of one ticket and parses the array
 * reply into a ParkPriceTable. The request is only the user identification plus the ticket id.
 * Replies are not cached, so each run asks the server again.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.park;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.ParkPriceTable;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the steps by which an active ticket can be extended. An empty table means it already has
 * the maximum time allowed.
 */
public class TaskRequestParkExtendTable extends JsonWebServiceTask<ParkPriceTable> {

    /**
     * A boxed Long, so it may be null; in that case the request carries no ticket id.
     */
    private final Long mTicketId;

    public TaskRequestParkExtendTable(Long ticketId) {
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_CALCULATE_PRICE_WS_ERROR));
        mTicketId = ticketId;
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        // putOpt skips a null id, so the body then holds only the identification.
        return LoginUtils.getIdentificationJsonCopy().putOpt("park_ticket_id", mTicketId);
    }

    @Override
    protected ParkPriceTable parseResponse(Object responseObject) {
        // The reply must be a JSON array; any other type fails this cast with ClassCastException.
        return new ParkPriceTable((JSONArray) responseObject);
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/list-minutes-for-car-update";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(1);
        return configuration;
    }
}
