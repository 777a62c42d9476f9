/*
 * Builds an underground parking help entry from a master data object. The object must be non-null.
 * A missing underground_parking_id becomes 0, because optLong is read without an isNull check.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class HelpImageUndergroundParking extends BaseHelpImageUndergroundParking {

	public HelpImageUndergroundParking() {
		super();
	}

	/**
	 * Master data underground_help_images entry: {id, underground_parking_id, image, title, text}.
	 */
	public HelpImageUndergroundParking(JSONObject json) {
		super();
		setOid(json.optLong("id"));
		setUndergroundParkingId(json.optLong("underground_parking_id"));
		setImage(json.optString("image"));
		setTitle(json.optString("title"));
		setText(json.optString("text"));
	}
}
