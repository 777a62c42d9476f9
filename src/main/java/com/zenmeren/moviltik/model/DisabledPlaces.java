/*
 * Builds a disabled-places entry from a master data object, filling the count, city and location.
 */
package com.zenmeren.moviltik.model;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

public class DisabledPlaces extends BaseDisabledPlaces {

	public DisabledPlaces() {
		super();
	}

	/**
	 * Master data disabled_places entry: {id, num_places, city_id, location_latitude, location_longitude}.
	 */
	public DisabledPlaces(JSONObject json) {
		// The object is dereferenced directly, so it must be non-null.
		super();
		setOid(json.optLong("id"));
		// A missing num_places counts as one place.
		setNumPlaces(json.optInt("num_places", 1));
		// This is checked with isNull because optLong would otherwise store 0 for a missing or
		// null city.
		if (!json.isNull("city_id"))
			setCityId(json.optLong("city_id"));
		setLocation(new LatLng(json.optDouble("location_latitude"), json.optDouble("location_longitude")));
	}
}
