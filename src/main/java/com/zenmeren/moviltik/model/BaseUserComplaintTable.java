/*
 * Declares the user_complaint schema. initColumns adds the oid column, then two date, three float,
 * two key, two text and one boolean column, then the audit columns. initRelationships links the
 * two key columns to the UserVehicle and Zone tables.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "user_complaint" (object UserComplaint): columns, then relationships.
 */
public abstract class BaseUserComplaintTable extends BaseModelTable<UserComplaint> {

	public DatabaseColumn columnExpirationTime, columnStartTime, columnReducedAmount, columnPaidAmount, columnAmount, columnUserVehicleId, columnZoneId, columnPositionName, columnPdfUrl, columnPaid;
	protected TableRelationship userVehicleRelationship, zoneRelationship;

	public BaseUserComplaintTable() {
		super("UserComplaint", "user_complaint");
	}

	@Override
	public UserComplaint createNewObject() {
		return new UserComplaint();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnExpirationTime = dateColumn("expiration_time");
		columnStartTime = dateColumn("start_time");
		columnReducedAmount = floatColumn("reduced_amount");
		columnPaidAmount = floatColumn("paid_amount");
		columnAmount = floatColumn("amount");
		columnUserVehicleId = keyColumn("user_vehicle_id");
		columnZoneId = keyColumn("zone_id");
		columnPositionName = textColumn("position_name");
		columnPdfUrl = textColumn("pdf_url");
		columnPaid = booleanColumn("paid");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// The key column fields are read here, so this method depends on initColumns having run
		// before it; otherwise manyToOne receives null columns.
		userVehicleRelationship = manyToOne("userVehicle", UserVehicleTable.getCurrent(), columnUserVehicleId);
		zoneRelationship = manyToOne("zone", ZoneTable.getCurrent(), columnZoneId);
	}
}
