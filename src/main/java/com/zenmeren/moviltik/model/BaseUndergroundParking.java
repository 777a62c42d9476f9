/*
 * Row object for underground_parking. It has text accessors for name, address and detail, a
 * location stored as two double columns, and a many-to-one link to City through the city_id key.
 * Every accessor uses column and relationship handles from the table passed to the superclass,
 * which that table's initColumns and initRelationships fill in.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Generated-style accessors of UndergroundParking over the columns of BaseUndergroundParkingTable.
 */
public abstract class BaseUndergroundParking extends BaseModelObject {

	/**
	 * Parcelable.Creator for the concrete UndergroundParking type, built by the inherited creator
	 * helper. Android looks up this static field when rebuilding objects from a Parcel.
	 */
	public static final Parcelable.Creator<UndergroundParking> CREATOR = creator(UndergroundParking.class);

	private final BaseUndergroundParkingTable thisTable = (BaseUndergroundParkingTable) table;

	public BaseUndergroundParking() {
		super(UndergroundParkingTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	public String getAddress() { return get(thisTable.columnAddress); }
	public void setAddress(String address) { set(thisTable.columnAddress, address); }
	public String getDetail() { return get(thisTable.columnDetail); }
	public void setDetail(String detail) { set(thisTable.columnDetail, detail); }
	/**
	 * Combines the latitude and longitude columns into one LatLng. The per-coordinate accessors
	 * below use the same two columns, so a write through either path is seen by the other.
	 */
	public LatLng getLocation() { return getLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude); }
	public void setLocation(LatLng location) { setLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude, location); }
	public Double getLocationLatitude() { return get(thisTable.columnLocationLatitude); }
	public void setLocationLatitude(Double value) { set(thisTable.columnLocationLatitude, value); }
	public Double getLocationLongitude() { return get(thisTable.columnLocationLongitude); }
	public void setLocationLongitude(Double value) { set(thisTable.columnLocationLongitude, value); }
	/**
	 * The key accessors pass both the city_id column and cityRelationship, and the setter also
	 * passes the City table. This keeps the raw id and the linked parent on one relationship.
	 */
	public Long getCityId() { return getKey(thisTable.columnCityId, thisTable.cityRelationship); }
	public void setCityId(Long cityId) { setKey(thisTable.columnCityId, cityId, CityTable.getCurrent(), thisTable.cityRelationship); }
	public City getCity() { return getParent(thisTable.cityRelationship, thisTable.columnCityId, CityTable.getCurrent()); }
	/**
	 * The property name "city" matches the name given to manyToOne in
	 * BaseUndergroundParkingTable.initRelationships, so the two strings must change together.
	 */
	public void setCity(City city) { setParent(thisTable.cityRelationship, "city", thisTable.columnCityId, CityTable.getCurrent(), city); }
}
