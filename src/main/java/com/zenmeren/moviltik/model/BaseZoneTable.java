/*
 * Schema of zone: the oid, a text name, a boolean can_unpark, a key column zone_type_id and the
 * audit columns. It also declares a many-to-one link to zone_type and a one-to-many link to the
 * zone points.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "zone" (object Zone): columns, then relationships.
 */
public abstract class BaseZoneTable extends BaseModelTable<Zone> {

	public DatabaseColumn columnName, columnCanUnpark, columnZoneTypeId;
	protected TableRelationship zoneTypeRelationship, zonePointsRelationship;

	public BaseZoneTable() {
		super("Zone", "zone");
	}

	@Override
	public Zone createNewObject() {
		return new Zone();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		columnCanUnpark = booleanColumn("can_unpark");
		// This uses keyColumn because zoneTypeRelationship is built on it in initRelationships.
		columnZoneTypeId = keyColumn("zone_type_id");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		zoneTypeRelationship = manyToOne("zoneType", ZoneTypeTable.getCurrent(), columnZoneTypeId);
		// This reads ZonePointTable.getCurrent().columnZoneId, which only
		// BaseZonePointTable.initColumns assigns. That method must run before this one, or a null
		// column is passed to oneToMany.
		zonePointsRelationship = oneToMany("zonePoints", ZonePointTable.getCurrent(), ZonePointTable.getCurrent().columnZoneId);
	}
}
