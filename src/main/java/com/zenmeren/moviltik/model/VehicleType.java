/*
 * Row of a vehicle type, either empty or filled from its master data JSON entry.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class VehicleType extends BaseVehicleType {

	public VehicleType() {
		super();
	}

	/**
	 * Master data vehicle_types entry: {id, name, icon}.
	 */
	public VehicleType(JSONObject json) {
		super();
		setOid(json.optLong("id"));
		setName(json.optString("name"));
		setIcon(json.optString("icon"));
	}
}
