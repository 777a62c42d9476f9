/*
 * Starts a charge by sending a socket id and a vehicle id, with the user identification, to the
 * start-charge web service. The reply object is parsed into a Charge. Both ids are primitive
 * longs, so both keys are always in the request.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge;

import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts charging a vehicle at a charge point socket; the reply is the new charge.
 */
public class TaskStartCharge extends JsonWebServiceTask<Charge> {
	private final long mSocketId;
	private final long mVehicleId;

	public TaskStartCharge(long socketId, long vehicleId) {
		mSocketId = socketId;
		mVehicleId = vehicleId;
	}

	@Override
	protected JSONObject getRequest() throws JSONException {
		return LoginUtils.getIdentificationJsonCopy()
				.put("charge_point_socket_id", mSocketId)
				.put("vehicle_id", mVehicleId);
	}

	@Override
	protected Charge parseResponse(Object data) {
		// The cast fails with ClassCastException unless the reply is a JSON object.
		return new Charge((JSONObject) data);
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/" + StaticResources.WS_START_CHARGE;
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		// Only the instantiate mode is set here; the cache flag keeps whatever value the
		// configuration starts with.
		WebServiceTaskConfiguration conf = new WebServiceTaskConfiguration();
		conf.setInstantiateMode(0);
		return conf;
	}
}
