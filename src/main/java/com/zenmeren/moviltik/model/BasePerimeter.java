/*
 * Typed accessors for a perimeter point, which belongs to one city and holds a location. The city
 * is reachable both as its id and as a City object. Both go through the same key column and cached
 * relationship, so setting the id drops the cached City, and setting the City rewrites the id. The
 * location is kept in two Double columns and can be read as a LatLng or as its parts.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Generated-style accessors of Perimeter over the columns of BasePerimeterTable.
 */
public abstract class BasePerimeter extends BaseModelObject {

	public static final Parcelable.Creator<Perimeter> CREATOR = creator(Perimeter.class);

	private final BasePerimeterTable thisTable = (BasePerimeterTable) table;

	public BasePerimeter() {
		super(PerimeterTable.getCurrent());
	}

	public Long getCityId() { return getKey(thisTable.columnCityId, thisTable.cityRelationship); }
	public void setCityId(Long cityId) { setKey(thisTable.columnCityId, cityId, CityTable.getCurrent(), thisTable.cityRelationship); }
	/**
	 * A database lookup happens only when no City matching the current key is cached.
	 */
	public City getCity() { return getParent(thisTable.cityRelationship, thisTable.columnCityId, CityTable.getCurrent()); }
	public void setCity(City city) { setParent(thisTable.cityRelationship, "city", thisTable.columnCityId, CityTable.getCurrent(), city); }
	public LatLng getLocation() { return getLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude); }
	public void setLocation(LatLng location) { setLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude, location); }
	public Double getLocationLatitude() { return get(thisTable.columnLocationLatitude); }
	public void setLocationLatitude(Double value) { set(thisTable.columnLocationLatitude, value); }
	public Double getLocationLongitude() { return get(thisTable.columnLocationLongitude); }
	public void setLocationLongitude(Double value) { set(thisTable.columnLocationLongitude, value); }
}
