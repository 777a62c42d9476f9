/*
 * Wraps a remove vehicle reply and, on success, parses the payload object into the removed
 * UserVehicle. After a failure getVehicle returns null.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete;

import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import org.json.JSONObject;

public class RemoveVehicleResponse extends BaseMoviltikResponse {

	private UserVehicle mVehicle;

	public RemoveVehicleResponse(BaseMoviltikResponse originalResponse) {
		super(originalResponse);

		// The server echoes the removed vehicle; callers delete the local row by its id.
		if (isSuccess()) {
			// The payload must be a JSON object here.
			mVehicle = new UserVehicle((JSONObject) originalResponse.getData());
		}
	}

	public UserVehicle getVehicle() {
		return mVehicle;
	}
}
