/*
 * Builds the JSON body for a user update: a copy of the login identification JSON plus a nested
 * "user" object with five fields.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update;

import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateRequest extends BaseMoviltikRequest {
	private User mUser;
	
	/**
	 * setUser must be called before this, or mUser is null and this throws. The email is sent
	 * under "username", and getUsername goes under "name".
	 */
	@Override
	public JSONObject getJSONObject() throws JSONException {
		
		JSONObject userObject = new JSONObject();		
		userObject.put("username", mUser.getEmail());
		userObject.put("name", mUser.getUsername());
		userObject.put("phone", mUser.getPhone());
		userObject.put("last_name", mUser.getLastName());
		userObject.put("dni", mUser.getDni());
		
		
		JSONObject requestObject = LoginUtils.getIdentificationJsonCopy();
		requestObject.put("user", userObject);
		
		return requestObject;
	}
	
	public void setUser(User user){
		this.mUser = user;
	}
}
