/*
 * Typed getters and setters for a park machine row, each reading or writing the object's value map
 * through the columns of its table. The location is exposed both as one LatLng and as its two
 * Double parts, and both forms use the same two columns, so either form changes the other. The
 * city id is a plain Long value, not a key, so no City object is linked.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Generated-style accessors of ParkMachines over the columns of BaseParkMachinesTable.
 */
public abstract class BaseParkMachines extends BaseModelObject {

	public static final Parcelable.Creator<ParkMachines> CREATOR = creator(ParkMachines.class);

	/**
	 * Field initializers run after super(), so table is already set when this cast runs.
	 */
	private final BaseParkMachinesTable thisTable = (BaseParkMachinesTable) table;

	public BaseParkMachines() {
		super(ParkMachinesTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	public LatLng getLocation() { return getLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude); }
	public void setLocation(LatLng location) { setLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude, location); }
	public Double getLocationLatitude() { return get(thisTable.columnLocationLatitude); }
	public void setLocationLatitude(Double value) { set(thisTable.columnLocationLatitude, value); }
	public Double getLocationLongitude() { return get(thisTable.columnLocationLongitude); }
	public void setLocationLongitude(Double value) { set(thisTable.columnLocationLongitude, value); }
	public Long getCityId() { return get(thisTable.columnCityId); }
	public void setCityId(Long cityId) { set(thisTable.columnCityId, cityId); }
}
