/*
 * Schema of vehicle_type: the oid, text columns for name and icon, and the audit columns, with no
 * relationships declared here. VehicleTypeCity links to this table through its own manyToOne.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "vehicle_type" (object VehicleType): columns, then relationships.
 */
public abstract class BaseVehicleTypeTable extends BaseModelTable<VehicleType> {

	public DatabaseColumn columnName, columnIcon;

	public BaseVehicleTypeTable() {
		super("VehicleType", "vehicle_type");
	}

	@Override
	public VehicleType createNewObject() {
		return new VehicleType();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		columnIcon = textColumn("icon");
		// The audit columns come last, after the data columns, as in every table of this model.
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
