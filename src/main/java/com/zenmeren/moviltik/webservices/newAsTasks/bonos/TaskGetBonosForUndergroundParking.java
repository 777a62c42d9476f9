/*
 * Fetches the parking passes offered for one underground parking from retrieve-passes and maps
 * each JSON object in the reply to a BonoData. Unlike the purchase and edit tasks, its
 * configuration saves the response to cache and uses instantiate mode 2.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.JsonUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.List;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetBonosForUndergroundParking extends JsonWebServiceTask<List<BonoData>> {

	/**
	 * The no-argument constructor leaves this null, and then putOpt leaves underground_parking_id
	 * out of the request.
	 */
	private Long mUndergroundParkingId;
	
	public TaskGetBonosForUndergroundParking(Long parkingId) {
		mUndergroundParkingId = parkingId;
	}
	
	public TaskGetBonosForUndergroundParking(){}
	
	@Override
	protected JSONObject getRequest() throws JSONException {
        return LoginUtils.getIdentificationJsonCopy()
                            .putOpt("underground_parking_id", mUndergroundParkingId);
	}

	@Override
	protected List<BonoData> parseResponse(Object response) throws JSONException {
        // A null response becomes an empty list. Any other response must be a JSONArray. Its
        // objects are streamed one after another through the JsonUtils spliterator, null entries
        // are dropped before each BonoData is built, and the results are collected into a list.
        return Optional.ofNullable(response)
                .map(JSONArray.class::cast)
                .map(JsonUtils::jsonArrayOfJsonObjectsSpliterator)
                .map(i -> StreamSupport.stream(i, false))
                .orElse(Stream.empty())
                .filter(Objects::nonNull)
                .map(BonoData::new)
                .collect(Collectors.toList());
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()+ "/retrieve-passes";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		final WebServiceTaskConfiguration taskConfig = new WebServiceTaskConfiguration();
		taskConfig.setSaveResponseToCache(true);
		taskConfig.setInstantiateMode(2);
		
		return taskConfig;
	}

}
