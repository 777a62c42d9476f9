/*
 * Schema of zone_type: the oid, text columns for name and color, and the audit columns, with no
 * relationships. Zones link to it through their zone_type_id key.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "zone_type" (object ZoneType): columns, then relationships.
 */
public abstract class BaseZoneTypeTable extends BaseModelTable<ZoneType> {

	public DatabaseColumn columnName, columnColor;

	public BaseZoneTypeTable() {
		super("ZoneType", "zone_type");
	}

	@Override
	public ZoneType createNewObject() {
		return new ZoneType();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		columnColor = textColumn("color");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
