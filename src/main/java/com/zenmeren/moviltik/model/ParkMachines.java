/*
 * Row of a park machine, either empty or filled from one master data JSON entry.
 */
package com.zenmeren.moviltik.model;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

public class ParkMachines extends BaseParkMachines {

	public ParkMachines() {
		super();
	}

	/**
	 * Master data park_machines entry: {id, name, city_id, location_latitude, location_longitude}.
	 */
	public ParkMachines(JSONObject json) {
		super();
		setOid(json.optLong("id"));
		setName(json.optString("name"));
		// An absent or JSON-null city_id leaves the city unset instead of storing 0.
		if (!json.isNull("city_id"))
			setCityId(json.optLong("city_id"));
		// Missing or non-numeric coordinates come out as NaN, since optDouble defaults to it.
		setLocation(new LatLng(json.optDouble("location_latitude"), json.optDouble("location_longitude")));
	}
}
