/*
 * Keeps a static handle to the underground parking table and offers whole-table queries: a count
 * check and the list of all known locations.
 */
package com.zenmeren.moviltik.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class UndergroundParkingTable extends BaseUndergroundParkingTable {

	private static UndergroundParkingTable CURRENT;

	public static UndergroundParkingTable getCurrent() {
		return CURRENT;
	}

	public UndergroundParkingTable() {
		super();
		CURRENT = this;
	}

	public static boolean isActive(UserUndergroundParkingTicket entraParking) {
		// Returns true only for a non-null ticket that has an end time.
		return Optional.ofNullable(entraParking).map(userUndergroundParkingTicket -> userUndergroundParkingTicket.getEndTime() != null).orElse(false);
	}

	public static boolean isThereAnyUndergroundParking() {
		return getCurrent().countAll() > 0;
	}

	public static List<LatLng> getAllPositions() {
		// Parkings without a location are skipped, so the list can be shorter than the table.
		return StreamSupport.stream(getCurrent().findAll())
				.map(UndergroundParking::getLocation)
				.filter(Objects::nonNull)
				.collect(Collectors.toList());
	}
}
