/*
 * Accessors for a join record that links one city to one vehicle type. Each side has an id form
 * and an object form. The id form goes through getKey and setKey; the object form goes through
 * getParent and setParent. Both forms receive the same key column and relationship, so they work
 * on the same stored id. The parent's table comes from getCurrent on each call.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of VehicleTypeCity over the columns of BaseVehicleTypeCityTable.
 */
public abstract class BaseVehicleTypeCity extends BaseModelObject {

	public static final Parcelable.Creator<VehicleTypeCity> CREATOR = creator(VehicleTypeCity.class);

	private final BaseVehicleTypeCityTable thisTable = (BaseVehicleTypeCityTable) table;

	public BaseVehicleTypeCity() {
		super(VehicleTypeCityTable.getCurrent());
	}

	/**
	 * The key accessors pass the relationship, and the setter also passes the parent table, along
	 * with the column. This is unlike the plain get and set used for unlinked ids such as the one
	 * in VehicleDataSector.
	 */
	public Long getCityId() { return getKey(thisTable.columnCityId, thisTable.cityRelationship); }
	public void setCityId(Long cityId) { setKey(thisTable.columnCityId, cityId, CityTable.getCurrent(), thisTable.cityRelationship); }
	public City getCity() { return getParent(thisTable.cityRelationship, thisTable.columnCityId, CityTable.getCurrent()); }
	/**
	 * The name "city" matches the relationship name declared in
	 * BaseVehicleTypeCityTable.initRelationships.
	 */
	public void setCity(City city) { setParent(thisTable.cityRelationship, "city", thisTable.columnCityId, CityTable.getCurrent(), city); }
	public Long getVehicleTypeId() { return getKey(thisTable.columnVehicleTypeId, thisTable.vehicleTypeRelationship); }
	public void setVehicleTypeId(Long vehicleTypeId) { setKey(thisTable.columnVehicleTypeId, vehicleTypeId, VehicleTypeTable.getCurrent(), thisTable.vehicleTypeRelationship); }
	public VehicleType getVehicleType() { return getParent(thisTable.vehicleTypeRelationship, thisTable.columnVehicleTypeId, VehicleTypeTable.getCurrent()); }
	/**
	 * The name "vehicleType" matches the name given to manyToOne for columnVehicleTypeId.
	 */
	public void setVehicleType(VehicleType vehicleType) { setParent(thisTable.vehicleTypeRelationship, "vehicleType", thisTable.columnVehicleTypeId, VehicleTypeTable.getCurrent(), vehicleType); }
}
