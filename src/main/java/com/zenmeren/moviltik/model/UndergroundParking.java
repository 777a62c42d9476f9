/*
 * Maps a master-data JSON entry to an underground parking row and tells whether it lies in the
 * logged-in user's city.
 */
package com.zenmeren.moviltik.model;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONObject;

import java9.util.Optional;

public class UndergroundParking extends BaseUndergroundParking {
	public UndergroundParking() {
		super();
	}

	/**
	 * Master data underground_parkings entry: {id, name, address, detail, city_id,
	 * location_latitude, location_longitude}.
	 */
	public UndergroundParking(JSONObject json) {
		super();
		setOid(json.optLong("id"));
		setName(json.optString("name"));
		setAddress(json.optString("address"));
		setDetail(json.optString("detail"));
		setCityId(json.optLong("city_id"));
		// Missing coordinates become NaN, the org.json default, and a missing id or city_id
		// becomes 0.
		setLocation(new LatLng(json.optDouble("location_latitude"), json.optDouble("location_longitude")));
	}

	public boolean doesParkingBelongToTheCurrentCity() {
		// False when there is no current city.
		return Optional.ofNullable(CityTable.getCurrent().getCurrentCity())
				.map(City::getOid).map(currentCityId -> currentCityId.equals(getCityId()))
				.orElse(false);
	}
}
