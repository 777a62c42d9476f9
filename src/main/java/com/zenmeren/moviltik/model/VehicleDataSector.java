/*
 * Row of a vehicle data sector, either empty or filled from its master data JSON entry.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class VehicleDataSector extends BaseVehicleDataSector {

	public VehicleDataSector() {
		super();
	}

	/**
	 * Master data sectors entry: {id, name, city_id}.
	 */
	public VehicleDataSector(JSONObject json) {
		super();
		setOid(json.optLong("id"));
		setName(json.optString("name"));
		// The city is set only when city_id is present and not null.
		if (!json.isNull("city_id"))
			setCityId(json.optLong("city_id"));
	}
}
