/*
 * Abstract body of an old-style request; each service's request subclass builds the JSON object
 * sent to its endpoint.
 */
package com.zenmeren.moviltik.webservices.oldAsServices;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Body of an old-style service request.
 */
public abstract class BaseMoviltikRequest {

	public abstract JSONObject getJSONObject() throws JSONException;
}
