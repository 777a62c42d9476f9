package com.zenmeren.moviltik.model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An electric charge point with its sockets.
 */
public class ChargePoint extends BaseChargePoint {

	public ChargePoint() {
		super();
	}

	/**
	 * {id, name, address, location_latitude, location_longitude, sockets:[ChargePointSocket]}; a
	 * null object leaves it empty.
	 */
	public ChargePoint(JSONObject json) {
		super();
		if (json == null)
			return;
		setOid(json.optLong("id"));
		setName(json.optString("name"));
		setAddress(json.optString("address"));
		setLocation(new LatLng(json.optDouble("location_latitude"), json.optDouble("location_longitude")));
		ArrayList<ChargePointSocket> sockets = new ArrayList<>();
		JSONArray jsonSockets = json.optJSONArray("sockets");
		for (int i = 0; jsonSockets != null && i < jsonSockets.length(); i++) {
			ChargePointSocket socket = new ChargePointSocket(jsonSockets.optJSONObject(i));
			socket.setChargePoint(this);
			sockets.add(socket);
		}
		setSockets(sockets);
	}

	public Location getMapsLocation() {
		Location location = new Location("");
		location.setLatitude(getLocationLatitude());
		location.setLongitude(getLocationLongitude());
		return location;
	}

	/**
	 * Available when any socket is; else charging, reserved or unavailable, in that order.
	 */
	public SocketStatus.Status getSocketAvailability() {
		SocketStatus.Status result = SocketStatus.Status.UNAVAILABLE;
		for (ChargePointSocket socket : getSockets()) {
			SocketStatus.Status status = socket.getSocketStatus();
			if (status == SocketStatus.Status.AVAILABLE)
				return status;
			if (status == SocketStatus.Status.CHARGING || (status == SocketStatus.Status.RESERVED && result == SocketStatus.Status.UNAVAILABLE))
				result = status;
		}
		return result;
	}

	/** The connector images of its sockets, each once. */
	public ArrayList<String> getConnectorTypesImages() {
		ArrayList<String> images = new ArrayList<>();
		for (ChargePointSocket socket : getSockets()) {
			String image = socket.getConnectorTypeImage();
			if (image != null && !image.isEmpty() && !images.contains(image))
				images.add(image);
		}
		return images;
	}
}
