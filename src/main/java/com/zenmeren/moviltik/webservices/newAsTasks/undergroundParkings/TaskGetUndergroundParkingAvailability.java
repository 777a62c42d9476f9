/*
 * Retrieves free-space data for underground parkings and indexes it by parking id. The request is
 * the identification JSON plus the user's city. The JSON array reply is streamed, entries without
 * availability are dropped, and the rest become UndergroundParkingAvailability values keyed by
 * their id. Unlike the ticket and translation tasks, its configuration does not set response
 * caching.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings;

import com.zenmeren.moviltik.model.UndergroundParkingAvailability;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.JsonUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.HashMap;
import java.util.Map;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tarea que consulta las plazas libres de los parkings subterráneos.
 */
public class TaskGetUndergroundParkingAvailability extends JsonWebServiceTask<Map<Long, UndergroundParkingAvailability>> {

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject identificationJsonObject = LoginUtils.getIdentificationJsonCopy();
        // putOpt leaves city_id out when the value is null and returns the same object, so its
        // result can be returned directly.
        return identificationJsonObject.putOpt("city_id", LoginUtils.getCurrentUserCityId());
    }

    @Override
    protected Map<Long, UndergroundParkingAvailability> parseResponse(Object responseObject) throws JSONException {
        // A null reply gives an empty HashMap. isNull is true both for a missing key and for JSON
        // null, so {"id":5} and {"id":5,"availability":null} are both dropped. A missing id
        // becomes 0 through optLong, and two entries with the same id make toMap throw
        // IllegalStateException. The stream is parallel, so entries are not built in array order.
        Map<Long, UndergroundParkingAvailability> availabilitiesMap = Optional.ofNullable((JSONArray)responseObject)
                .map(JsonUtils::jsonArrayOfJsonObjectsSpliterator)
                .map(spliterator -> StreamSupport.stream(spliterator, true))
                .map(stream -> stream.filter(jsonObject -> !jsonObject.isNull("availability")))
                .map(stream -> stream.collect(Collectors.toMap(jsonObject -> jsonObject.optLong("id"), UndergroundParkingAvailability::new)))
                .orElseGet(HashMap::new);
        return availabilitiesMap;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-underground-parking-availability";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setInstantiateMode(0);
        return configuration;
    }
}
