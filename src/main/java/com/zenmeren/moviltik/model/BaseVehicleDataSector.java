/*
 * Accessors for a sector record holding a name and a city id. Each value is read and written
 * through a vehicle_data_sector column of the table that was current when the object was built.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of VehicleDataSector over the columns of BaseVehicleDataSectorTable.
 */
public abstract class BaseVehicleDataSector extends BaseModelObject {

	public static final Parcelable.Creator<VehicleDataSector> CREATOR = creator(VehicleDataSector.class);

	private final BaseVehicleDataSectorTable thisTable = (BaseVehicleDataSectorTable) table;

	public BaseVehicleDataSector() {
		super(VehicleDataSectorTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	/**
	 * The city id is a plain long column with no relationship, so there is no City accessor and
	 * setting the id links nothing.
	 */
	public Long getCityId() { return get(thisTable.columnCityId); }
	public void setCityId(Long cityId) { set(thisTable.columnCityId, cityId); }
}
