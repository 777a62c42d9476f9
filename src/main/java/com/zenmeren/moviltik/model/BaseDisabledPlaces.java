/*
 * Gives a group of disabled places typed accessors: a place count, a location readable as one
 * LatLng or as separate latitude and longitude, and a city id, all taking their columns from
 * BaseDisabledPlacesTable through thisTable.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Generated-style accessors of DisabledPlaces over the columns of BaseDisabledPlacesTable.
 */
public abstract class BaseDisabledPlaces extends BaseModelObject {

	public static final Parcelable.Creator<DisabledPlaces> CREATOR = creator(DisabledPlaces.class);

	private final BaseDisabledPlacesTable thisTable = (BaseDisabledPlacesTable) table;

	public BaseDisabledPlaces() {
		super(DisabledPlacesTable.getCurrent());
	}

	public Integer getNumPlaces() { return get(thisTable.columnNumPlaces); }
	public void setNumPlaces(Integer numPlaces) { set(thisTable.columnNumPlaces, numPlaces); }
	public LatLng getLocation() { return getLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude); }
	public void setLocation(LatLng location) { setLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude, location); }
	public Double getLocationLatitude() { return get(thisTable.columnLocationLatitude); }
	public void setLocationLatitude(Double value) { set(thisTable.columnLocationLatitude, value); }
	public Double getLocationLongitude() { return get(thisTable.columnLocationLongitude); }
	public void setLocationLongitude(Double value) { set(thisTable.columnLocationLongitude, value); }
	/**
	 * city_id is a plain long column with no relationship declared, so this pair uses get and set
	 * rather than getKey and setKey and offers no City object.
	 */
	public Long getCityId() { return get(thisTable.columnCityId); }
	public void setCityId(Long cityId) { set(thisTable.columnCityId, cityId); }
}
