/*
 * Row of a zone type, either empty or filled from its master data JSON entry.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class ZoneType extends BaseZoneType {

	public ZoneType() {
		super();
	}

	/**
	 * Master data zone_types entry: {id, name, color ("RRGGBB", no #)}.
	 */
	public ZoneType(JSONObject json) {
		super();
		setOid(json.optLong("id"));
		setName(json.optString("name"));
		setColor(json.optString("color"));
	}
}
