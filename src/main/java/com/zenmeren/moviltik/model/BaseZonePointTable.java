/*
 * Schema of zone_point: the oid, a key column zone_id, double columns for latitude and longitude,
 * the audit columns, and a many-to-one link back to the zone table.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "zone_point" (object ZonePoint): columns, then relationships.
 */
public abstract class BaseZonePointTable extends BaseModelTable<ZonePoint> {

	public DatabaseColumn columnZoneId, columnLocationLatitude, columnLocationLongitude;
	protected TableRelationship zoneRelationship;

	public BaseZonePointTable() {
		super("ZonePoint", "zone_point");
	}

	@Override
	public ZonePoint createNewObject() {
		return new ZonePoint();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnZoneId = keyColumn("zone_id");
		// A location is kept as two separate double columns rather than one compound value, so
		// BaseZonePoint builds a new LatLng from them on every read.
		columnLocationLatitude = doubleColumn("location_latitude");
		columnLocationLongitude = doubleColumn("location_longitude");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// This needs ZoneTable to exist. BaseZoneTable declares its oneToMany on this same zone_id
		// column, so the link is declared from both ends.
		zoneRelationship = manyToOne("zone", ZoneTable.getCurrent(), columnZoneId);
	}
}
