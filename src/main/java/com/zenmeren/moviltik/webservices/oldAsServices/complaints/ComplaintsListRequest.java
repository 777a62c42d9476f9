/*
 * Builds the complaints list request: the user's identification JSON plus the current city id,
 * with no other parameters.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.complaints;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The current user's complaints in their city.
 */
public class ComplaintsListRequest extends BaseMoviltikRequest {

	@Override
	public JSONObject getJSONObject() throws JSONException {
		// Each call reads the current city id again, so a city changed between calls is picked up.
		JSONObject requestObject = LoginUtils.getIdentificationJsonCopy();
		requestObject.put("city_id", LoginUtils.getCurrentUserCityId());
		return requestObject;
	}
}
