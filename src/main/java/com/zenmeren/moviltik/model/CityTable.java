/*
 * Keeps a static handle to the city table and answers lookups across all stored cities. It finds
 * the logged-in user's city, the nearest city whose radius covers a location and the first city
 * whose perimeter contains it. It also lists active cities and tells whether any city enables
 * underground parking.
 */
package com.zenmeren.moviltik.model;

import android.location.Location;

import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.moviltik.utils.LoginUtils;

import java.util.ArrayList;
import java.util.Objects;

import java9.util.stream.StreamSupport;

public class CityTable extends BaseCityTable {

	private static CityTable CURRENT;

	public static CityTable getCurrent() {
		return CURRENT;
	}

	public CityTable() {
		super();
		// Each construction replaces the shared handle, so getCurrent returns the latest table,
		// and null before one is built.
		CURRENT = this;
	}

	public static City getCurrentCity() {
		return CityTable.getCurrent().findOneWithColumn(
				CityTable.getCurrent().columnOid,
				LoginUtils.getCurrentUserCityId());
	}

	/**
	 * Get the nearest City (from CityTable) whose bounds include the given
	 * location.
	 */
	public static City getCityWithLocationInBounds(Location inLocation) {
		return StreamSupport.stream(getCurrent().findAll())
				.filter(city -> city.isLocationInBounds(inLocation))
				.min((city1, city2) -> {
					// Only cities that passed isLocationInBounds reach here, and that test is
					// false for a null distance, so requireNonNull does not fail. Example: A at 2
					// km and B at 4 km, both in range, gives A.
					final Float float1 = Objects.requireNonNull(city1
							.getDistanceFromLocationInKM(inLocation));
					final Float float2 = Objects.requireNonNull(city2
							.getDistanceFromLocationInKM(inLocation));
					return Float.compare(float1, float2);
				}).orElse(null);
	}

	public static City getCityWithLocationInPerimeter(Location location) {
		// Returns the first match in findAll order, not the nearest.
		return StreamSupport
				.stream(getCurrent().findAll())
				.filter(city -> city.isLocationInCityPerimeter(location))
				.findFirst().orElse(null);
	}

	public ArrayList<City> getActives() {
		return findWithColumn(columnActive, 1);
	}

	public static boolean isThereAnyCityWithUndergroundParkingEnabled() {
		Criteria criteria = new Criteria(getCurrent());
		criteria.addWhereEquals(getCurrent().columnActiveUnderground, true);

		// Counts over all cities, active or not.
		return getCurrent().countWithCriteria(criteria) > 0;
	}
}
