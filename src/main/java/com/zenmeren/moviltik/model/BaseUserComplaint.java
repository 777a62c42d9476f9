/*
 * Row object for user_complaint. It holds start and expiration dates, three Float amounts, a paid
 * flag, a position name and a PDF URL, plus many-to-one links to UserVehicle and Zone. Each link
 * has an id pair through getKey and setKey and an object pair through getParent and setParent.
 * Both pairs take the key column together with the relationship the table built, so the stored id
 * and the linked parent stay tied to one column.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.Date;

/**
 * Generated-style accessors of UserComplaint over the columns of BaseUserComplaintTable.
 */
public abstract class BaseUserComplaint extends BaseModelObject {

	/**
	 * Static Parcelable.Creator for UserComplaint, from the inherited creator helper, which
	 * Android looks up when rebuilding objects from a Parcel.
	 */
	public static final Parcelable.Creator<UserComplaint> CREATOR = creator(UserComplaint.class);

	private final BaseUserComplaintTable thisTable = (BaseUserComplaintTable) table;

	public BaseUserComplaint() {
		super(UserComplaintTable.getCurrent());
	}

	public Date getExpirationTime() { return get(thisTable.columnExpirationTime); }
	public void setExpirationTime(Date expirationTime) { set(thisTable.columnExpirationTime, expirationTime); }
	public Date getStartTime() { return get(thisTable.columnStartTime); }
	public void setStartTime(Date startTime) { set(thisTable.columnStartTime, startTime); }
	/**
	 * The reduced, paid and full amounts are separate Float columns, and this class derives none
	 * of them from the others.
	 */
	public Float getReducedAmount() { return get(thisTable.columnReducedAmount); }
	public void setReducedAmount(Float reducedAmount) { set(thisTable.columnReducedAmount, reducedAmount); }
	public Float getPaidAmount() { return get(thisTable.columnPaidAmount); }
	public void setPaidAmount(Float paidAmount) { set(thisTable.columnPaidAmount, paidAmount); }
	public Float getAmount() { return get(thisTable.columnAmount); }
	public void setAmount(Float amount) { set(thisTable.columnAmount, amount); }
	public Long getUserVehicleId() { return getKey(thisTable.columnUserVehicleId, thisTable.userVehicleRelationship); }
	public void setUserVehicleId(Long userVehicleId) { setKey(thisTable.columnUserVehicleId, userVehicleId, UserVehicleTable.getCurrent(), thisTable.userVehicleRelationship); }
	public UserVehicle getUserVehicle() { return getParent(thisTable.userVehicleRelationship, thisTable.columnUserVehicleId, UserVehicleTable.getCurrent()); }
	/**
	 * The names "userVehicle" and "zone" in these setParent calls match the relationship names
	 * passed to manyToOne in BaseUserComplaintTable.initRelationships.
	 */
	public void setUserVehicle(UserVehicle userVehicle) { setParent(thisTable.userVehicleRelationship, "userVehicle", thisTable.columnUserVehicleId, UserVehicleTable.getCurrent(), userVehicle); }
	public Long getZoneId() { return getKey(thisTable.columnZoneId, thisTable.zoneRelationship); }
	public void setZoneId(Long zoneId) { setKey(thisTable.columnZoneId, zoneId, ZoneTable.getCurrent(), thisTable.zoneRelationship); }
	public Zone getZone() { return getParent(thisTable.zoneRelationship, thisTable.columnZoneId, ZoneTable.getCurrent()); }
	public void setZone(Zone zone) { setParent(thisTable.zoneRelationship, "zone", thisTable.columnZoneId, ZoneTable.getCurrent(), zone); }
	public String getPositionName() { return get(thisTable.columnPositionName); }
	public void setPositionName(String positionName) { set(thisTable.columnPositionName, positionName); }
	public String getPdfUrl() { return get(thisTable.columnPdfUrl); }
	public void setPdfUrl(String pdfUrl) { set(thisTable.columnPdfUrl, pdfUrl); }
	public Boolean getPaid() { return get(thisTable.columnPaid); }
	public void setPaid(Boolean paid) { set(thisTable.columnPaid, paid); }
}
