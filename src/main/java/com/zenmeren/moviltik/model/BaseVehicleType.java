/*
 * Accessors for a vehicle type's name and icon text, each mapped to one column of the vehicle_type
 * table that was current when the object was built.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of VehicleType over the columns of BaseVehicleTypeTable.
 */
public abstract class BaseVehicleType extends BaseModelObject {

	public static final Parcelable.Creator<VehicleType> CREATOR = creator(VehicleType.class);

	/**
	 * A typed handle on the table passed to super, which gives the accessors access to columnName
	 * and columnIcon.
	 */
	private final BaseVehicleTypeTable thisTable = (BaseVehicleTypeTable) table;

	public BaseVehicleType() {
		super(VehicleTypeTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	public String getIcon() { return get(thisTable.columnIcon); }
	public void setIcon(String icon) { set(thisTable.columnIcon, icon); }
}
