/*
 * Row object for user_underground_parking_ticket. It holds links to UserVehicle,
 * UndergroundParking and DiscountVoucher, start, end and payment dates, price and discount price,
 * PDF fields, a card id, a city id and a discount code. Each link has a Long id pair through
 * getKey and setKey and an object pair through getParent and setParent, both keyed on the same
 * column and relationship. All other fields are plain column reads and writes.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.Date;

/**
 * Generated-style accessors of UserUndergroundParkingTicket over the columns of BaseUserUndergroundParkingTicketTable.
 */
public abstract class BaseUserUndergroundParkingTicket extends BaseModelObject {

	public static final Parcelable.Creator<UserUndergroundParkingTicket> CREATOR = creator(UserUndergroundParkingTicket.class);

	/**
	 * Set after super() returns, when the inherited table exists. The cast throws if
	 * UserUndergroundParkingTicketTable.getCurrent() is not a
	 * BaseUserUndergroundParkingTicketTable.
	 */
	private final BaseUserUndergroundParkingTicketTable thisTable = (BaseUserUndergroundParkingTicketTable) table;

	public BaseUserUndergroundParkingTicket() {
		super(UserUndergroundParkingTicketTable.getCurrent());
	}

	public Long getUserVehicleId() { return getKey(thisTable.columnUserVehicleId, thisTable.userVehicleRelationship); }
	public void setUserVehicleId(Long userVehicleId) { setKey(thisTable.columnUserVehicleId, userVehicleId, UserVehicleTable.getCurrent(), thisTable.userVehicleRelationship); }
	public UserVehicle getUserVehicle() { return getParent(thisTable.userVehicleRelationship, thisTable.columnUserVehicleId, UserVehicleTable.getCurrent()); }
	public void setUserVehicle(UserVehicle userVehicle) { setParent(thisTable.userVehicleRelationship, "userVehicle", thisTable.columnUserVehicleId, UserVehicleTable.getCurrent(), userVehicle); }
	public Long getUndergroundParkingId() { return getKey(thisTable.columnUndergroundParkingId, thisTable.undergroundParkingRelationship); }
	public void setUndergroundParkingId(Long undergroundParkingId) { setKey(thisTable.columnUndergroundParkingId, undergroundParkingId, UndergroundParkingTable.getCurrent(), thisTable.undergroundParkingRelationship); }
	public UndergroundParking getUndergroundParking() { return getParent(thisTable.undergroundParkingRelationship, thisTable.columnUndergroundParkingId, UndergroundParkingTable.getCurrent()); }
	/**
	 * The property name "undergroundParking" matches the relationship name declared in
	 * BaseUserUndergroundParkingTicketTable.initRelationships.
	 */
	public void setUndergroundParking(UndergroundParking undergroundParking) { setParent(thisTable.undergroundParkingRelationship, "undergroundParking", thisTable.columnUndergroundParkingId, UndergroundParkingTable.getCurrent(), undergroundParking); }
	public Date getStartTime() { return get(thisTable.columnStartTime); }
	public void setStartTime(Date startTime) { set(thisTable.columnStartTime, startTime); }
	public Date getEndTime() { return get(thisTable.columnEndTime); }
	public void setEndTime(Date endTime) { set(thisTable.columnEndTime, endTime); }
	public Float getPrice() { return get(thisTable.columnPrice); }
	public void setPrice(Float price) { set(thisTable.columnPrice, price); }
	public String getPdfTicket() { return get(thisTable.columnPdfTicket); }
	public void setPdfTicket(String pdfTicket) { set(thisTable.columnPdfTicket, pdfTicket); }
	public String getPdfUrl() { return get(thisTable.columnPdfUrl); }
	public void setPdfUrl(String pdfUrl) { set(thisTable.columnPdfUrl, pdfUrl); }
	public Long getUserCardId() { return get(thisTable.columnUserCardId); }
	public void setUserCardId(Long userCardId) { set(thisTable.columnUserCardId, userCardId); }
	/**
	 * city_id is a plain long column here, unlike in UndergroundParking, so it is read with get
	 * and there is no City accessor.
	 */
	public Long getCityId() { return get(thisTable.columnCityId); }
	public void setCityId(Long cityId) { set(thisTable.columnCityId, cityId); }
	public Date getPaymentDate() { return get(thisTable.columnPaymentDate); }
	public void setPaymentDate(Date paymentDate) { set(thisTable.columnPaymentDate, paymentDate); }
	/**
	 * The discount is kept both as the discount_id link and as a separate discount_code text
	 * column. setDiscount passes only the key column, so the code column is set on its own.
	 */
	public Long getDiscountId() { return getKey(thisTable.columnDiscountId, thisTable.discountRelationship); }
	public void setDiscountId(Long discountId) { setKey(thisTable.columnDiscountId, discountId, DiscountVoucherTable.getCurrent(), thisTable.discountRelationship); }
	public DiscountVoucher getDiscount() { return getParent(thisTable.discountRelationship, thisTable.columnDiscountId, DiscountVoucherTable.getCurrent()); }
	public void setDiscount(DiscountVoucher discount) { setParent(thisTable.discountRelationship, "discount", thisTable.columnDiscountId, DiscountVoucherTable.getCurrent(), discount); }
	public String getDiscountCode() { return get(thisTable.columnDiscountCode); }
	public void setDiscountCode(String discountCode) { set(thisTable.columnDiscountCode, discountCode); }
	/**
	 * discount_price is its own Float column, and it is not computed here from price or from the
	 * linked DiscountVoucher.
	 */
	public Float getDiscountPrice() { return get(thisTable.columnDiscountPrice); }
	public void setDiscountPrice(Float discountPrice) { set(thisTable.columnDiscountPrice, discountPrice); }
}
