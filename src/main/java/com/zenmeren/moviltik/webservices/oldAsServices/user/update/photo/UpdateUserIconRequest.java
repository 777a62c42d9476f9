package com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Web service request to send an user's icon to the moviltik WS in order to
 * update his/her data.
 */
public class UpdateUserIconRequest extends BaseMoviltikRequest {
	/** 
	 * The user's icon encoded as a base64 string to be sent to the server.
	 */
	private String mB64Icon;
	
	/**
	 * Constructor.
	 * 
	 * @param oB64Icon The user's icon encoded as a base64 string.
	 */
	public UpdateUserIconRequest(String oB64Icon) {
		// Stored as given; no check is made that it is non-null or valid base64.
		mB64Icon= oB64Icon;
	}
	
	/**
	 * @see com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest#getJSONObject()
	 */
	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject oJsonRequest= new JSONObject();
		
		oJsonRequest.put("icon", this.mB64Icon);
		
		// The icon is nested under the "user" key of the identification object, the same shape as
		// the payment update payload.
		JSONObject identification= LoginUtils.getIdentificationJsonCopy();
		identification.put("user", oJsonRequest);
		return identification;
	}
}
