/*
 * Row object for user_park_ticket. It holds vehicle and zone links, a duration in minutes and
 * days, start, end and payment dates, and price, commission and original price. It also holds a
 * parking position with a name and coordinates, PDF fields, a card id and a discount code. Zone
 * and vehicle go through key and parent accessors tied to table relationships, while every other
 * value is a direct column read or write.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

/**
 * Generated-style accessors of UserParkTicket over the columns of BaseUserParkTicketTable.
 */
public abstract class BaseUserParkTicket extends BaseModelObject {

	public static final Parcelable.Creator<UserParkTicket> CREATOR = creator(UserParkTicket.class);

	/**
	 * Field initializers run after super() returns, so the inherited table is set. The cast throws
	 * if UserParkTicketTable.getCurrent() is not a BaseUserParkTicketTable.
	 */
	private final BaseUserParkTicketTable thisTable = (BaseUserParkTicketTable) table;

	public BaseUserParkTicket() {
		super(UserParkTicketTable.getCurrent());
	}

	public Long getUserVehicleId() { return getKey(thisTable.columnUserVehicleId, thisTable.userVehicleRelationship); }
	public void setUserVehicleId(Long userVehicleId) { setKey(thisTable.columnUserVehicleId, userVehicleId, UserVehicleTable.getCurrent(), thisTable.userVehicleRelationship); }
	public UserVehicle getUserVehicle() { return getParent(thisTable.userVehicleRelationship, thisTable.columnUserVehicleId, UserVehicleTable.getCurrent()); }
	public void setUserVehicle(UserVehicle userVehicle) { setParent(thisTable.userVehicleRelationship, "userVehicle", thisTable.columnUserVehicleId, UserVehicleTable.getCurrent(), userVehicle); }
	/**
	 * zone_name is a separate text column that is not passed to setParent, so it is kept on its
	 * own beside the zone_id link.
	 */
	public Long getZoneId() { return getKey(thisTable.columnZoneId, thisTable.zoneRelationship); }
	public void setZoneId(Long zoneId) { setKey(thisTable.columnZoneId, zoneId, ZoneTable.getCurrent(), thisTable.zoneRelationship); }
	public Zone getZone() { return getParent(thisTable.zoneRelationship, thisTable.columnZoneId, ZoneTable.getCurrent()); }
	public void setZone(Zone zone) { setParent(thisTable.zoneRelationship, "zone", thisTable.columnZoneId, ZoneTable.getCurrent(), zone); }
	public String getZoneName() { return get(thisTable.columnZoneName); }
	public void setZoneName(String zoneName) { set(thisTable.columnZoneName, zoneName); }
	/**
	 * Minutes and number of days are two separate Integer columns, and no conversion between them
	 * happens here.
	 */
	public Integer getMinutes() { return get(thisTable.columnMinutes); }
	public void setMinutes(Integer minutes) { set(thisTable.columnMinutes, minutes); }
	public Integer getNumDays() { return get(thisTable.columnNumDays); }
	public void setNumDays(Integer numDays) { set(thisTable.columnNumDays, numDays); }
	public Date getStartTime() { return get(thisTable.columnStartTime); }
	public void setStartTime(Date startTime) { set(thisTable.columnStartTime, startTime); }
	public Date getEndTime() { return get(thisTable.columnEndTime); }
	public void setEndTime(Date endTime) { set(thisTable.columnEndTime, endTime); }
	/**
	 * price, commission and original_price are independent Float columns with no computed relation
	 * in this class.
	 */
	public Float getPrice() { return get(thisTable.columnPrice); }
	public void setPrice(Float price) { set(thisTable.columnPrice, price); }
	public Float getCommission() { return get(thisTable.columnCommission); }
	public void setCommission(Float commission) { set(thisTable.columnCommission, commission); }
	public String getPositionName() { return get(thisTable.columnPositionName); }
	public void setPositionName(String positionName) { set(thisTable.columnPositionName, positionName); }
	/**
	 * Position coordinates are stored as two double columns and combined into one LatLng here. The
	 * latitude and longitude accessors below read and write the same columns.
	 */
	public LatLng getPositionLocation() { return getLatLng(thisTable.columnPositionLocationLatitude, thisTable.columnPositionLocationLongitude); }
	public void setPositionLocation(LatLng positionLocation) { setLatLng(thisTable.columnPositionLocationLatitude, thisTable.columnPositionLocationLongitude, positionLocation); }
	public Double getPositionLocationLatitude() { return get(thisTable.columnPositionLocationLatitude); }
	public void setPositionLocationLatitude(Double value) { set(thisTable.columnPositionLocationLatitude, value); }
	public Double getPositionLocationLongitude() { return get(thisTable.columnPositionLocationLongitude); }
	public void setPositionLocationLongitude(Double value) { set(thisTable.columnPositionLocationLongitude, value); }
	public String getPdfTicket() { return get(thisTable.columnPdfTicket); }
	public void setPdfTicket(String pdfTicket) { set(thisTable.columnPdfTicket, pdfTicket); }
	public String getPdfUrl() { return get(thisTable.columnPdfUrl); }
	public void setPdfUrl(String pdfUrl) { set(thisTable.columnPdfUrl, pdfUrl); }
	/**
	 * user_card_id is a plain long column, not a key column, so it has no relationship and no
	 * parent accessor.
	 */
	public Long getUserCardId() { return get(thisTable.columnUserCardId); }
	public void setUserCardId(Long userCardId) { set(thisTable.columnUserCardId, userCardId); }
	public String getDiscountCode() { return get(thisTable.columnDiscountCode); }
	public void setDiscountCode(String discountCode) { set(thisTable.columnDiscountCode, discountCode); }
	public Date getPaymentDate() { return get(thisTable.columnPaymentDate); }
	public void setPaymentDate(Date paymentDate) { set(thisTable.columnPaymentDate, paymentDate); }
	public Float getOriginalPrice() { return get(thisTable.columnOriginalPrice); }
	public void setOriginalPrice(Float originalPrice) { set(thisTable.columnOriginalPrice, originalPrice); }
}
