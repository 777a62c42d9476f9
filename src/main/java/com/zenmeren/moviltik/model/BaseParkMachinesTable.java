/*
 * Declares the park machine columns between the oid and the audit columns: a name, a location
 * split into two Double columns, and a city id stored as a plain Long. No relationship is defined,
 * so the city id links to nothing.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "park_machines" (object ParkMachines): columns, then relationships.
 */
public abstract class BaseParkMachinesTable extends BaseModelTable<ParkMachines> {

	public DatabaseColumn columnName, columnLocationLatitude, columnLocationLongitude, columnCityId;

	public BaseParkMachinesTable() {
		super("ParkMachines", "park_machines");
	}

	@Override
	public ParkMachines createNewObject() {
		return new ParkMachines();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		columnLocationLatitude = doubleColumn("location_latitude");
		columnLocationLongitude = doubleColumn("location_longitude");
		// A long column rather than keyColumn, so it holds a Long and not an MDFTableKey.
		columnCityId = longColumn("city_id");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
