/*
 * Declares the charge schema between the oid and audit columns. It has four key columns naming the
 * charge point, socket, user vehicle and charge status, three dates, float amount, power and
 * percentage readings, a text pdf ticket, and integer charge time and total meter.
 * initRelationships then turns each key column into a many-to-one link to its table.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "charge" (object Charge): columns, then relationships.
 */
public abstract class BaseChargeTable extends BaseModelTable<Charge> {

	public DatabaseColumn columnChargePointId, columnChargePointSocketId, columnUserVehicleId, columnChargeStatusId, columnStartDate, columnEndDate, columnPaymentDate, columnAmount, columnCurrentPower, columnCurrentPercentage, columnPdfTicket, columnChargeTime, columnTotalMeter;
	/**
	 * Each is assigned only in initRelationships, which reads the key columns, so it must follow
	 * initColumns; until then these fields are null.
	 */
	protected TableRelationship chargePointRelationship, chargePointSocketRelationship, userVehicleRelationship, chargeStatusRelationship;

	public BaseChargeTable() {
		super("Charge", "charge");
	}

	@Override
	public Charge createNewObject() {
		return new Charge();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnChargePointId = keyColumn("charge_point_id");
		columnChargePointSocketId = keyColumn("charge_point_socket_id");
		columnUserVehicleId = keyColumn("user_vehicle_id");
		columnChargeStatusId = keyColumn("charge_status_id");
		columnStartDate = dateColumn("start_date");
		columnEndDate = dateColumn("end_date");
		columnPaymentDate = dateColumn("payment_date");
		columnAmount = floatColumn("amount");
		columnCurrentPower = floatColumn("current_power");
		columnCurrentPercentage = floatColumn("current_percentage");
		columnPdfTicket = textColumn("pdf_ticket");
		columnChargeTime = integerColumn("charge_time");
		columnTotalMeter = integerColumn("total_meter");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		chargePointRelationship = manyToOne("chargePoint", ChargePointTable.getCurrent(), columnChargePointId);
		chargePointSocketRelationship = manyToOne("chargePointSocket", ChargePointSocketTable.getCurrent(), columnChargePointSocketId);
		userVehicleRelationship = manyToOne("userVehicle", UserVehicleTable.getCurrent(), columnUserVehicleId);
		chargeStatusRelationship = manyToOne("chargeStatus", ChargeStatusTable.getCurrent(), columnChargeStatusId);
	}
}
