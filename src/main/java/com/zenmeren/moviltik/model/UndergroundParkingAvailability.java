/*
 * Reads only the free-place count; the id in the same object is ignored.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

/**
 * Free places of one underground parking: {id, availability}.
 */
public class UndergroundParkingAvailability {

	private final Long numberOfParkings;

	public UndergroundParkingAvailability(JSONObject json) {
		// Absent or JSON-null availability gives null, not 0, so callers can tell unknown from
		// full.
		numberOfParkings = json.isNull("availability") ? null : json.optLong("availability");
	}

	public Long getNumberOfParkings() { return numberOfParkings; }
}
