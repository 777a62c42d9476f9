/*
 * Wraps a complaints list reply and turns its JSON array payload into UserComplaint objects, in
 * the order the server sent them.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.complaints;

import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;

public class ComplaintsListResponse extends BaseMoviltikResponse {

	private final List<UserComplaint> mComplaintsList = new LinkedList<>();

	public ComplaintsListResponse(BaseMoviltikResponse originalResponse) {
		super(originalResponse);

		// The list is filled only on success; it stays empty after a failure.
		if (isSuccess()) {
			// On success the payload must be a JSON array. For an element that is not an object,
			// optJSONObject hands null to fromJSONObject.
			JSONArray data = (JSONArray) originalResponse.getData();
			for (int i = 0; i < data.length(); i++) {
				mComplaintsList.add(UserComplaint.Companion.fromJSONObject(data.optJSONObject(i)));
			}
		}
	}

	/**
	 * Returns the internal list itself, so a caller that changes it changes this response.
	 */
	public List<UserComplaint> getComplaintsList() {
		return mComplaintsList;
	}
}
