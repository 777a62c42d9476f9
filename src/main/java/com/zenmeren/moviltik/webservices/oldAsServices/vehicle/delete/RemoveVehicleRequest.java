/*
 * Builds the remove vehicle request body: the user's identification JSON plus the id of the
 * vehicle to remove.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveVehicleRequest extends BaseMoviltikRequest {
	/**
	 * Boxed id set by setVehicleId. If it is never set, org.json's put with null leaves vehicle_id
	 * out of the body.
	 */
	private Long mVehicleId;

	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject requestObject = LoginUtils.getIdentificationJsonCopy();
		requestObject.put("vehicle_id", mVehicleId);
		return requestObject;
	}

	public void setVehicleId(Long vehicleId) {
		mVehicleId = vehicleId;
	}
}
