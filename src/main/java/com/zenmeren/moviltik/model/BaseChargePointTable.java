/*
 * Declares the charge_point schema as name, address and a latitude/longitude pair between the oid
 * and audit columns, with one one-to-many link to sockets.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "charge_point" (object ChargePoint): columns, then relationships.
 */
public abstract class BaseChargePointTable extends BaseModelTable<ChargePoint> {

	public DatabaseColumn columnName, columnAddress, columnLocationLatitude, columnLocationLongitude;
	protected TableRelationship socketsRelationship;

	public BaseChargePointTable() {
		super("ChargePoint", "charge_point");
	}

	@Override
	public ChargePoint createNewObject() {
		return new ChargePoint();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		columnAddress = textColumn("address");
		columnLocationLatitude = doubleColumn("location_latitude");
		columnLocationLongitude = doubleColumn("location_longitude");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// The child key is read from ChargePointSocketTable's current instance: the same column
		// that table's chargePoint many-to-one uses, so both sides of the link share one key. If
		// that table's initColumns has not yet run, null is passed.
		socketsRelationship = oneToMany("sockets", ChargePointSocketTable.getCurrent(), ChargePointSocketTable.getCurrent().columnChargePointId);
	}
}
