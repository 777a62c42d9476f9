/*
 * Schema of vehicle_data_sector: the oid, a text name, a long city_id and the audit columns, with
 * no relationships declared.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "vehicle_data_sector" (object VehicleDataSector): columns, then relationships.
 */
public abstract class BaseVehicleDataSectorTable extends BaseModelTable<VehicleDataSector> {

	public DatabaseColumn columnName, columnCityId;

	public BaseVehicleDataSectorTable() {
		super("VehicleDataSector", "vehicle_data_sector");
	}

	@Override
	public VehicleDataSector createNewObject() {
		return new VehicleDataSector();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		// This uses longColumn rather than keyColumn, so city_id is stored as a number with no
		// link to the city table.
		columnCityId = longColumn("city_id");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
