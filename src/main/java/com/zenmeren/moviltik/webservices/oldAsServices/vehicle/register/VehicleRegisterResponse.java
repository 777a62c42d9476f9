/*
 * Wraps an add vehicle reply and, on success, parses the payload object into the new UserVehicle.
 * After a failure getVehicle returns null.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register;

import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import org.json.JSONObject;

public class VehicleRegisterResponse extends BaseMoviltikResponse {

	private UserVehicle mVehicle;

	public VehicleRegisterResponse(BaseMoviltikResponse originalResponse) {
		super(originalResponse);

		// The vehicle, with its additional data, is parsed only on success.
		if (isSuccess()) {
			// The payload must be a JSON object here.
			mVehicle = new UserVehicle((JSONObject) originalResponse.getData());
		}
	}

	public UserVehicle getVehicle() {
		return mVehicle;
	}
}
