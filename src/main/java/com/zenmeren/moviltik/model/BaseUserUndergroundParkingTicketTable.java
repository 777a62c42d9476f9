/*
 * Declares the user_underground_parking_ticket schema. initColumns adds the oid column and three
 * key columns for vehicle, parking and discount. It then adds dates, floats, text for the PDFs and
 * discount code, and two plain long columns for the card and city ids, with the audit columns
 * last. initRelationships turns the three key columns into many-to-one links.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "user_underground_parking_ticket" (object UserUndergroundParkingTicket): columns, then relationships.
 */
public abstract class BaseUserUndergroundParkingTicketTable extends BaseModelTable<UserUndergroundParkingTicket> {

	public DatabaseColumn columnUserVehicleId, columnUndergroundParkingId, columnStartTime, columnEndTime, columnPrice, columnPdfTicket, columnPdfUrl, columnUserCardId, columnCityId, columnPaymentDate, columnDiscountId, columnDiscountCode, columnDiscountPrice;
	protected TableRelationship userVehicleRelationship, undergroundParkingRelationship, discountRelationship;

	public BaseUserUndergroundParkingTicketTable() {
		super("UserUndergroundParkingTicket", "user_underground_parking_ticket");
	}

	@Override
	public UserUndergroundParkingTicket createNewObject() {
		return new UserUndergroundParkingTicket();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnUserVehicleId = keyColumn("user_vehicle_id");
		columnUndergroundParkingId = keyColumn("underground_parking_id");
		columnStartTime = dateColumn("start_time");
		columnEndTime = dateColumn("end_time");
		columnPrice = floatColumn("price");
		columnPdfTicket = textColumn("pdf_ticket");
		columnPdfUrl = textColumn("pdf_url");
		columnUserCardId = longColumn("user_card_id");
		// city_id is a longColumn, not a keyColumn, so it takes part in no relationship below.
		columnCityId = longColumn("city_id");
		columnPaymentDate = dateColumn("payment_date");
		columnDiscountId = keyColumn("discount_id");
		columnDiscountCode = textColumn("discount_code");
		columnDiscountPrice = floatColumn("discount_price");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// Each manyToOne reads a column field set in initColumns, so that method must run first.
		userVehicleRelationship = manyToOne("userVehicle", UserVehicleTable.getCurrent(), columnUserVehicleId);
		undergroundParkingRelationship = manyToOne("undergroundParking", UndergroundParkingTable.getCurrent(), columnUndergroundParkingId);
		discountRelationship = manyToOne("discount", DiscountVoucherTable.getCurrent(), columnDiscountId);
	}
}
