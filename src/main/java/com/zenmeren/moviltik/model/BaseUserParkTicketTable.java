/*
 * Declares the user_park_ticket schema. initColumns adds the oid column and two key columns, then
 * text, integer, date, float and double columns for the name, duration, times, prices, position
 * and PDFs, a plain long for the card id, and the audit columns last. initRelationships links only
 * the two key columns, to UserVehicleTable and ZoneTable.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "user_park_ticket" (object UserParkTicket): columns, then relationships.
 */
public abstract class BaseUserParkTicketTable extends BaseModelTable<UserParkTicket> {

	public DatabaseColumn columnUserVehicleId, columnZoneId, columnZoneName, columnMinutes, columnNumDays, columnStartTime, columnEndTime, columnPrice, columnCommission, columnPositionName, columnPositionLocationLatitude, columnPositionLocationLongitude, columnPdfTicket, columnPdfUrl, columnUserCardId, columnDiscountCode, columnPaymentDate, columnOriginalPrice;
	protected TableRelationship userVehicleRelationship, zoneRelationship;

	public BaseUserParkTicketTable() {
		super("UserParkTicket", "user_park_ticket");
	}

	@Override
	public UserParkTicket createNewObject() {
		return new UserParkTicket();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnUserVehicleId = keyColumn("user_vehicle_id");
		columnZoneId = keyColumn("zone_id");
		columnZoneName = textColumn("zone_name");
		columnMinutes = integerColumn("minutes");
		columnNumDays = integerColumn("num_days");
		columnStartTime = dateColumn("start_time");
		columnEndTime = dateColumn("end_time");
		columnPrice = floatColumn("price");
		columnCommission = floatColumn("commission");
		columnPositionName = textColumn("position_name");
		columnPositionLocationLatitude = doubleColumn("position_location_latitude");
		columnPositionLocationLongitude = doubleColumn("position_location_longitude");
		columnPdfTicket = textColumn("pdf_ticket");
		columnPdfUrl = textColumn("pdf_url");
		// A longColumn rather than a keyColumn, which matches the plain get and set used for it in
		// BaseUserParkTicket.
		columnUserCardId = longColumn("user_card_id");
		columnDiscountCode = textColumn("discount_code");
		columnPaymentDate = dateColumn("payment_date");
		columnOriginalPrice = floatColumn("original_price");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// Reads the key column fields, so initColumns must run before this method or manyToOne
		// receives null.
		userVehicleRelationship = manyToOne("userVehicle", UserVehicleTable.getCurrent(), columnUserVehicleId);
		zoneRelationship = manyToOne("zone", ZoneTable.getCurrent(), columnZoneId);
	}
}
