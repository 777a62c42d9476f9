/*
 * Accessors for one vertex of a zone: the owning zone, as an id or as an object, and a location
 * stored in two double columns. The LatLng accessors combine the two columns on read and split
 * them on write. The latitude and longitude accessors read or write each column alone. Both routes
 * use the same columns, so a value set through one is what the other reads.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Generated-style accessors of ZonePoint over the columns of BaseZonePointTable.
 */
public abstract class BaseZonePoint extends BaseModelObject {

	public static final Parcelable.Creator<ZonePoint> CREATOR = creator(ZonePoint.class);

	private final BaseZonePointTable thisTable = (BaseZonePointTable) table;

	public BaseZonePoint() {
		super(ZonePointTable.getCurrent());
	}

	/**
	 * The zone id and the zone object share columnZoneId, so setZone and setZoneId change the same
	 * stored key.
	 */
	public Long getZoneId() { return getKey(thisTable.columnZoneId, thisTable.zoneRelationship); }
	public void setZoneId(Long zoneId) { setKey(thisTable.columnZoneId, zoneId, ZoneTable.getCurrent(), thisTable.zoneRelationship); }
	public Zone getZone() { return getParent(thisTable.zoneRelationship, thisTable.columnZoneId, ZoneTable.getCurrent()); }
	public void setZone(Zone zone) { setParent(thisTable.zoneRelationship, "zone", thisTable.columnZoneId, ZoneTable.getCurrent(), zone); }
	/**
	 * Reads the latitude and then the longitude column; setLocation writes the same pair in the
	 * same order.
	 */
	public LatLng getLocation() { return getLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude); }
	public void setLocation(LatLng location) { setLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude, location); }
	public Double getLocationLatitude() { return get(thisTable.columnLocationLatitude); }
	public void setLocationLatitude(Double value) { set(thisTable.columnLocationLatitude, value); }
	public Double getLocationLongitude() { return get(thisTable.columnLocationLongitude); }
	public void setLocationLongitude(Double value) { set(thisTable.columnLocationLongitude, value); }
}
