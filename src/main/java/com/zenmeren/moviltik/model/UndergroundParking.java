package com.zenmeren.moviltik.model;

import java9.util.Optional;

public class UndergroundParking extends BaseUndergroundParking {
	public boolean doesParkingBelongToTheCurrentCity() {
		// False when no current city is selected.
		return Optional.ofNullable(CityTable.getCurrent().getCurrentCity())
				.map(City::getOid).map(currentCityId -> currentCityId.equals(getCityId()))
				.orElse(false);
	}
}
