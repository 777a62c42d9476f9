/*
 * Purchases a parking pass. The request carries the pass id, an optional start time and the
 * vehicle ids, and goes to purchase-pass; the reply becomes a BoughtBonoData. JsonWebServiceTask
 * takes the body, URL, parser and configuration from these overrides, and responses are not
 * cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskBuyBono extends JsonWebServiceTask<BoughtBonoData>{
	
	private Long mParkingPassId;
	private List<Long> mVehicleIDs;
	/**
	 * Stays null when the two-argument constructor is used, and then the request leaves out
	 * start_time.
	 */
	private Date mActivationDate;
	
	public TaskBuyBono(Long bonoID, final List<Long> vehicleIDs) {
		mParkingPassId = bonoID;
		mVehicleIDs = vehicleIDs;
	}
	
	public TaskBuyBono(Long bonoID, final List<Long> vehicleIDs, Date activationDate) {
        this(bonoID, vehicleIDs);

		mActivationDate = activationDate;
	}
	
	@Override
	protected JSONObject getRequest() throws JSONException {
		return LoginUtils.getIdentificationJsonCopy()
							.putOpt("parking_pass_id", mParkingPassId)
                            .putOpt("start_time", Optional.ofNullable(mActivationDate)
                                    .map(Date::getTime)
                                    .map(TimeUnit.MILLISECONDS::toSeconds)
                                    .map(Long::new)
                                    .orElse(null))
							.putOpt("vehicle_ids",  new JSONArray(mVehicleIDs));
	}

	@Override
	protected BoughtBonoData parseResponse(Object response) throws JSONException {

        // A null response yields an empty BoughtBonoData; any other response must be a JSONObject
        // or the cast throws.
        return Optional.ofNullable(response)
                .map(JSONObject.class::cast)
                .map(BoughtBonoData::new)
                .orElse(new BoughtBonoData());

	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()+ "/purchase-pass";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		final WebServiceTaskConfiguration taskConfig = new WebServiceTaskConfiguration();
		taskConfig.setSaveResponseToCache(false);
		taskConfig.setInstantiateMode(1);
		
		return taskConfig;
	}

}
