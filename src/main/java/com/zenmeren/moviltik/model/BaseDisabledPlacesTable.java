/*
 * Declares the disabled_places schema as an integer count, a latitude/longitude pair and a long
 * city id between the oid and audit columns, with no relationships.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "disabled_places" (object DisabledPlaces): columns, then relationships.
 */
public abstract class BaseDisabledPlacesTable extends BaseModelTable<DisabledPlaces> {

	public DatabaseColumn columnNumPlaces, columnLocationLatitude, columnLocationLongitude, columnCityId;

	public BaseDisabledPlacesTable() {
		super("DisabledPlaces", "disabled_places");
	}

	@Override
	public DisabledPlaces createNewObject() {
		return new DisabledPlaces();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnNumPlaces = integerColumn("num_places");
		columnLocationLatitude = doubleColumn("location_latitude");
		columnLocationLongitude = doubleColumn("location_longitude");
		// longColumn rather than keyColumn, so city_id is stored as a number with no link declared
		// to the city table.
		columnCityId = longColumn("city_id");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
