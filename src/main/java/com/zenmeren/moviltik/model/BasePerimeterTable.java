/*
 * Declares the perimeter table: the oid, a city key, two Double location columns and the audit
 * columns. A many-to-one link to the city table then runs through the key column.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "perimeter" (object Perimeter): columns, then relationships.
 */
public abstract class BasePerimeterTable extends BaseModelTable<Perimeter> {

	public DatabaseColumn columnCityId, columnLocationLatitude, columnLocationLongitude;
	protected TableRelationship cityRelationship;

	public BasePerimeterTable() {
		super("Perimeter", "perimeter");
	}

	@Override
	public Perimeter createNewObject() {
		return new Perimeter();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnCityId = keyColumn("city_id");
		columnLocationLatitude = doubleColumn("location_latitude");
		columnLocationLongitude = doubleColumn("location_longitude");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// Runs after every table's initColumns(), so the city table's oid column is already set
		// when manyToOne reads it.
		cityRelationship = manyToOne("city", CityTable.getCurrent(), columnCityId);
	}
}
