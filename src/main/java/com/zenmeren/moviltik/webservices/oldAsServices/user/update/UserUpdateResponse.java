/*
 * Turns a successful base response's data object into a User; when the response is not successful,
 * the user stays null.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update;

import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import org.json.JSONObject;

public class UserUpdateResponse extends BaseMoviltikResponse {
	
	private User mUser;
	
	public UserUpdateResponse(BaseMoviltikResponse originalResponse) {
		super(originalResponse);
		
		// On success the data must be a JSONObject, or the cast throws.
		if (isSuccess()){
			parseData((JSONObject)originalResponse.getData());
		}
	}
	
	/**
	 * Missing string keys become empty strings and a missing id becomes 0 through the opt methods.
	 * The purchase-discount city ids are stored as the array's JSON text, and only when that key
	 * is present.
	 */
	private void parseData(JSONObject data){
		mUser = new User();
		mUser.setName(data.optString("name"));
		mUser.setLastName(data.optString("last_name"));
		mUser.setDni(data.optString("dni"));
		mUser.setEmail(data.optString("email"));
		mUser.setPhone(data.optString("phone"));
		mUser.setOid(data.optLong("id"));
		mUser.setIcon(data.optString("icon"));
		if (data.has("city_ids_purchase_discounts")){
			mUser.setCityIdsPurchaseDiscounts(data.optJSONArray("city_ids_purchase_discounts").toString());
		}
	}
	
	public User getUser(){
		return mUser;
	}
}
