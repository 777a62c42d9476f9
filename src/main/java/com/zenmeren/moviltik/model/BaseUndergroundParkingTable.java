/*
 * Declares the underground_parking schema. initColumns builds the oid column, three text columns,
 * two double columns for the location, the city_id key column and then the audit columns.
 * initRelationships ties city_id to the City table as a many-to-one link.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "underground_parking" (object UndergroundParking): columns, then relationships.
 */
public abstract class BaseUndergroundParkingTable extends BaseModelTable<UndergroundParking> {

	public DatabaseColumn columnName, columnAddress, columnDetail, columnLocationLatitude, columnLocationLongitude, columnCityId;
	protected TableRelationship cityRelationship;

	public BaseUndergroundParkingTable() {
		super("UndergroundParking", "underground_parking");
	}

	@Override
	public UndergroundParking createNewObject() {
		return new UndergroundParking();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		columnAddress = textColumn("address");
		columnDetail = textColumn("detail");
		columnLocationLatitude = doubleColumn("location_latitude");
		columnLocationLongitude = doubleColumn("location_longitude");
		columnCityId = keyColumn("city_id");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// Reads columnCityId, so initColumns must have run first or a null column would reach
		// manyToOne.
		cityRelationship = manyToOne("city", CityTable.getCurrent(), columnCityId);
	}
}
