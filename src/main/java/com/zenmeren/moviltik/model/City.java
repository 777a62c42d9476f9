/*
 * Wraps a stored city row with flag getters that treat a missing value as false, plus location
 * tests. isLocationInBounds compares the straight-line distance in kilometres with the city
 * radius, and the radius falls back to 5 km. isLocationInCityPerimeter tests the point against a
 * polygon built from the city's perimeter points. CityTable uses both tests to pick a city for a
 * location. isCurrentCity compares ids with the city looked up from the logged-in user's city id.
 */
package com.zenmeren.moviltik.model;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

import java9.util.Objects;
import java9.util.Optional;
import java9.util.stream.Stream;

public class City extends BaseCity {
    private static final Float DEFAULT_CITY_RADIUS = 5f;

    @Override
    public Boolean getActiveUnderground() {
        // A null stored flag reads as false, so callers can unbox the result without a null check;
        // the five getters below follow the same rule.
        return super.getActiveUnderground() != null && super.getActiveUnderground();
    }

    @Override
    public Boolean getEnableTipoVehiculo() {
        return super.getEnableTipoVehiculo() != null && super.getEnableTipoVehiculo();
    }

    @Override
    public Boolean getEnableTarjetaComerciante() {
        return super.getEnableTarjetaComerciante() != null && super.getEnableTarjetaComerciante();
    }

    @Override
    public Boolean getEnableMovilidadReducida() {
        return super.getEnableMovilidadReducida() != null && super.getEnableMovilidadReducida();
    }

    @Override
    public Boolean getEnableResidente() {
        return super.getEnableResidente() != null && super.getEnableResidente();
    }

    @Override
    public Boolean getEnableDiscountsPass() {
        return super.getEnableDiscountsPass() != null && super.getEnableDiscountsPass();
    }

    /**
     * Tells if there are any parking machines stored.
     */
    public Boolean hasAnyParkingMachines() {
        // Counts every row in the parking machine table, with no filter on this city.
        return ParkMachinesTable.getCurrent().countAll() > 0;
    }

    /**
     * Tells if this City has any underground parkings.
     */
    public Boolean hasAnyUndergroundParkingMachines() {
        return !getUndergroundParkings().isEmpty();
    }

    /**
     * Tells if the given location is inside the City's circle of influence.
     */
    public boolean isLocationInBounds(Location inLocation) {
        // getSafeCityRadius never returns null, so false comes only from a null distance: a null
        // location or missing city coordinates. Example: radius 0 becomes 5, and a point 3.2 km
        // away gives 3.2 < 5, true.
        return Optional.ofNullable(getSafeCityRadius()).map(cityRadius ->
                Optional.ofNullable(getDistanceFromLocationInKM(inLocation)).map(distance ->
                        distance < cityRadius
                ).orElse(false)
        ).orElse(false);
    }

    public boolean isLocationInCityPerimeter(Location location) {
        List<Perimeter> perimeters = getPerimeters();

        // Points are joined in the order getPerimeters returns them and tested with geodesic
        // edges; a city with no perimeter points never contains a location.
        if (perimeters.size() > 0) {
            List<LatLng> perimeterLatLngList = new ArrayList<>();
            for (Perimeter perimeter : perimeters) {
                perimeterLatLngList.add(perimeter.getLocation());
            }
            return PolyUtil.containsLocation(new LatLng(location.getLatitude(), location.getLongitude()), perimeterLatLngList, true);
        }

        return false;
    }

    private Float getSafeCityRadius() {
        // Null, zero and negative radii fall back to DEFAULT_CITY_RADIUS, which is in kilometres
        // because it is compared with getDistanceFromLocationInKM.
        if (getCityRadius() != null && getCityRadius() > 0) {
            return getCityRadius();
        }

        return DEFAULT_CITY_RADIUS;
    }


    /**
     * Gets the distance from this City to the given location.
     */
    public Float getDistanceFromLocationInKM(Location inLocation) {
        if (Stream.of(inLocation, getLocationLatitude(), getLocationLongitude()).anyMatch(Objects::isNull)) {
            return null;
        }
        float[] results = new float[1];
        Location.distanceBetween(inLocation.getLatitude(), inLocation.getLongitude(), getLocationLatitude(), getLocationLongitude(), results);
        // distanceBetween writes metres into results[0]; for example 2500 m becomes 2.5 km.
        return results[0] / 1000;
    }

    /**
     * Tells if the given City is currently the one the user selected as the current one.
     */
    public boolean isCurrentCity() {
        // False when no current city is found; otherwise the two oids are compared with equals.
        return Optional.ofNullable(CityTable.getCurrentCity())
                .map(City::getOid)
                .map(getOid()::equals)
                .orElse(false);
    }

    @Override
    public Boolean getEnablePopupLicensePlate() {
        // Checks the raw column entry, so a column with no stored value reads as false before the
        // base getter is reached.
        if (valuesByColumn.get(CityTable.getCurrent().columnEnablePopupLicensePlate) != null)
            return super.getEnablePopupLicensePlate();

        return false;
    }
}
