package com.zenmeren.moviltik.model;

import org.json.JSONObject;

/**
 * One connector of a charge point, with the last status the server saw.
 */
public class ChargePointSocket extends BaseChargePointSocket {

	public ChargePointSocket() {
		super();
	}

	/**
	 * {id, charge_point_id, name, connector_type_image, power, last_status:{id, name, map_icon}};
	 * a null object leaves it empty.
	 */
	public ChargePointSocket(JSONObject json) {
		super();
		if (json == null)
			return;
		setOid(json.optLong("id"));
		if (!json.isNull("charge_point_id"))
			setChargePointId(json.optLong("charge_point_id"));
		setName(json.optString("name"));
		setConnectorTypeImage(json.optString("connector_type_image"));
		setPower((float) json.optDouble("power", 0));
		if (json.optJSONObject("last_status") != null)
			setLastStatus(new SocketStatus(json.optJSONObject("last_status")));
	}

	/** The last status; an unknown one reads as unavailable. */
	public SocketStatus.Status getSocketStatus() {
		Long statusId = getLastStatusId();
		return SocketStatus.Status.fromId(statusId == null ? -1 : statusId);
	}
}
