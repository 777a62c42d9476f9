package com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo;

import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import org.json.JSONObject;

/**
 * Web service response for the {@link UpdateUserIconService}.
 */
public class UpdateUserIconResponse extends BaseMoviltikResponse {
	/**
	 * The reference to the user with his/her updated information.
	 */
	private User mUser;
	
	/**
	 * Constructor.
	 * 
	 * @param oBaseResponse The base response to be augmented.
	 */
	public UpdateUserIconResponse(BaseMoviltikResponse oBaseResponse) {
		super(oBaseResponse);
		
		// Only successful responses are parsed, so getUser() returns null on failure. On success
		// getData() must hold a JSONObject or the cast throws.
		if(this.isSuccess()) {
			this.parseData((JSONObject) this.getData());
		}
	}
	
	/**
	 * Extracts the different pieces of information from the web service
	 * response.
	 * 
	 * @param oData The response data as a JSONObject.
	 */
	private void parseData(JSONObject oData) {
		this.mUser= new User();
		// Missing keys do not throw: optString gives an empty string and optLong gives 0 for the
		// id.
		this.mUser.setName(oData.optString("name"));
		this.mUser.setEmail(oData.optString("email"));
		this.mUser.setPhone(oData.optString("phone"));
		this.mUser.setOid(oData.optLong("id"));
		this.mUser.setIcon(oData.optString("icon"));
	}
	
	/**
	 * Returns the user's information retrieved from the server.
	 * 
	 * @return The user's information.
	 */
	public User getUser() {
		return this.mUser;
	}
}
