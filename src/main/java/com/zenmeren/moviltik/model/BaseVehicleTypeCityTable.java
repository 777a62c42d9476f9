/*
 * Schema of vehicle_type_city: the oid, two key columns and the audit columns. Each key column
 * also gets a many-to-one link, to the city table and to the vehicle_type table respectively.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "vehicle_type_city" (object VehicleTypeCity): columns, then relationships.
 */
public abstract class BaseVehicleTypeCityTable extends BaseModelTable<VehicleTypeCity> {

	public DatabaseColumn columnCityId, columnVehicleTypeId;
	protected TableRelationship cityRelationship, vehicleTypeRelationship;

	public BaseVehicleTypeCityTable() {
		super("VehicleTypeCity", "vehicle_type_city");
	}

	@Override
	public VehicleTypeCity createNewObject() {
		return new VehicleTypeCity();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		// These use keyColumn rather than longColumn because the relationships declared below are
		// built on these ids.
		columnCityId = keyColumn("city_id");
		columnVehicleTypeId = keyColumn("vehicle_type_id");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// This uses columnCityId, which only initColumns assigns, so initColumns must run first.
		// CityTable.getCurrent() must also already return a table.
		cityRelationship = manyToOne("city", CityTable.getCurrent(), columnCityId);
		vehicleTypeRelationship = manyToOne("vehicleType", VehicleTypeTable.getCurrent(), columnVehicleTypeId);
	}
}
