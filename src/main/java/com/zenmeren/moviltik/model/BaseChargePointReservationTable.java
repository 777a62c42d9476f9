/*
 * Declares the charge_point_reservation schema: initColumns builds an oid column, two key columns,
 * three date columns and the audit columns, and initRelationships turns the two key columns into
 * many-to-one links to the charge point and socket tables. initRelationships reads the column
 * fields, so it must run after initColumns, or it passes null columns.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "charge_point_reservation" (object ChargePointReservation): columns, then relationships.
 */
public abstract class BaseChargePointReservationTable extends BaseModelTable<ChargePointReservation> {

	public DatabaseColumn columnChargePointId, columnChargePointSocketId, columnDate, columnExpiryDate, columnCancelDate;
	/**
	 * Protected, unlike the columns; BaseChargePointReservation reaches them through thisTable
	 * from the same package.
	 */
	protected TableRelationship chargePointRelationship, chargePointSocketRelationship;

	public BaseChargePointReservationTable() {
		super("ChargePointReservation", "charge_point_reservation");
	}

	@Override
	public ChargePointReservation createNewObject() {
		return new ChargePointReservation();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnChargePointId = keyColumn("charge_point_id");
		columnChargePointSocketId = keyColumn("charge_point_socket_id");
		columnDate = dateColumn("date");
		columnExpiryDate = dateColumn("expiry_date");
		columnCancelDate = dateColumn("cancel_date");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		chargePointRelationship = manyToOne("chargePoint", ChargePointTable.getCurrent(), columnChargePointId);
		chargePointSocketRelationship = manyToOne("chargePointSocket", ChargePointSocketTable.getCurrent(), columnChargePointSocketId);
	}
}
