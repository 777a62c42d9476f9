/*
 * Gives ChargePoint typed access to its name, address and location columns and to its list of
 * sockets, which are ChargePointSocket rows pointing back through their columnChargePointId.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Generated-style accessors of ChargePoint over the columns of BaseChargePointTable.
 */
public abstract class BaseChargePoint extends BaseModelObject {

	public static final Parcelable.Creator<ChargePoint> CREATOR = creator(ChargePoint.class);

	/**
	 * Read after super(...) returns, from the table handed in as ChargePointTable.getCurrent().
	 */
	private final BaseChargePointTable thisTable = (BaseChargePointTable) table;

	public BaseChargePoint() {
		super(ChargePointTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	public String getAddress() { return get(thisTable.columnAddress); }
	public void setAddress(String address) { set(thisTable.columnAddress, address); }
	/**
	 * Location is not a column of its own: getLatLng and setLatLng combine the latitude and
	 * longitude columns. setLocation and setLocationLatitude therefore write the same stored
	 * latitude.
	 */
	public LatLng getLocation() { return getLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude); }
	public void setLocation(LatLng location) { setLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude, location); }
	public Double getLocationLatitude() { return get(thisTable.columnLocationLatitude); }
	public void setLocationLatitude(Double value) { set(thisTable.columnLocationLatitude, value); }
	public Double getLocationLongitude() { return get(thisTable.columnLocationLongitude); }
	public void setLocationLongitude(Double value) { set(thisTable.columnLocationLongitude, value); }
	/**
	 * The children are found through the socket table's columnChargePointId. setSockets and
	 * addChargePointSocket pass the same relationship with the property name sockets.
	 */
	public ArrayList<ChargePointSocket> getSockets() { return getChildren(thisTable.socketsRelationship, ChargePointSocketTable.getCurrent(), ChargePointSocketTable.getCurrent().columnChargePointId); }
	public void setSockets(ArrayList<ChargePointSocket> sockets) { setChildren(thisTable.socketsRelationship, "sockets", sockets); }
	public void addChargePointSocket(ChargePointSocket item) { addChild(thisTable.socketsRelationship, "sockets", item); }
}
