/*
 * Reads a charge status from an {id, name} object. A missing name becomes empty text through
 * optString, and a missing id becomes 0.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

/**
 * State of a charge; its ids are those of Charge.Status.
 */
public class ChargeStatus extends BaseChargeStatus {

	public ChargeStatus() {
		super();
	}

	/**
	 * {id, name}; a null object leaves it empty.
	 */
	public ChargeStatus(JSONObject json) {
		super();
		if (json == null)
			return;
		setOid(json.optLong("id"));
		setName(json.optString("name"));
	}
}
