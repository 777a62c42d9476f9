/*
 * Parses the price reply once into immutable fields, with null for any value the server leaves
 * out.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

/**
 * What stopping a street ticket now costs: {computed_price, end_time (s), below_minimum_message}.
 */
public class PriceResponse {

	private final Double computedPrice;
	private final Long endTime;
	private final String belowMinimumMessage;

	public PriceResponse(JSONObject json) {
		// isNull is true for both an absent key and a JSON null, so either gives null here rather
		// than NaN.
		computedPrice = json.isNull("computed_price") ? null : json.optDouble("computed_price");
		// Converts seconds to milliseconds, so 90 becomes 90000.
		endTime = json.isNull("end_time") ? null : json.optLong("end_time") * 1000;
		// A missing message becomes the empty string, never null.
		belowMinimumMessage = json.optString("below_minimum_message", "");
	}

	public Double getComputedPrice() { return computedPrice; }

	/** Epoch milliseconds. */
	public Long getEndTime() { return endTime; }

	public String getBelowMinimumMessage() { return belowMinimumMessage; }
}
