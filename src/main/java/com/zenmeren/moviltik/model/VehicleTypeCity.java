/*
 * Row linking a vehicle type to a city; the JSON entry lacks the city, so the caller passes it in.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class VehicleTypeCity extends BaseVehicleTypeCity {

	public VehicleTypeCity() {
		super();
	}

	/**
	 * Entry of a city's vehicle_type_cities: {id, vehicle_type_id}; the city is the one it is listed under.
	 */
	public VehicleTypeCity(JSONObject json, long cityId) {
		super();
		setOid(json.optLong("id"));
		setVehicleTypeId(json.optLong("vehicle_type_id"));
		// Comes from the parent city entry the caller is iterating.
		setCityId(cityId);
	}
}
