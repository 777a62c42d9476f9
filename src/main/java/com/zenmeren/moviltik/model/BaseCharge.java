/*
 * Gives Charge typed access to its own columns and to four parent rows: the charge point, the
 * socket, the user vehicle and the charge status. Each parent has an id pair, which calls getKey
 * and setKey with the key column and the relationship. It also has an object pair, which calls
 * getParent and setParent with the same relationship, the same key column and the parent table's
 * getCurrent(). The id and the object are thus two ways into one key column, while plain values
 * use get and set.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.Date;

/**
 * Generated-style accessors of Charge over the columns of BaseChargeTable.
 */
public abstract class BaseCharge extends BaseModelObject {

	/**
	 * Parcelable creator for Charge from the base helper.
	 */
	public static final Parcelable.Creator<Charge> CREATOR = creator(Charge.class);

	/**
	 * Set after super(...) returns, so it sees the table the base constructor was handed as
	 * ChargeTable.getCurrent(). The relationship fields read through it are null until that table
	 * has set them.
	 */
	private final BaseChargeTable thisTable = (BaseChargeTable) table;

	public BaseCharge() {
		super(ChargeTable.getCurrent());
	}

	public Long getChargePointId() { return getKey(thisTable.columnChargePointId, thisTable.chargePointRelationship); }
	/**
	 * setKey also receives the parent table, read from ChargePointTable.getCurrent() at the time
	 * of the call.
	 */
	public void setChargePointId(Long chargePointId) { setKey(thisTable.columnChargePointId, chargePointId, ChargePointTable.getCurrent(), thisTable.chargePointRelationship); }
	public ChargePoint getChargePoint() { return getParent(thisTable.chargePointRelationship, thisTable.columnChargePointId, ChargePointTable.getCurrent()); }
	/**
	 * The string names the property being set; each parent setter passes its own, such as
	 * chargeStatus for the status.
	 */
	public void setChargePoint(ChargePoint chargePoint) { setParent(thisTable.chargePointRelationship, "chargePoint", thisTable.columnChargePointId, ChargePointTable.getCurrent(), chargePoint); }
	public Long getChargePointSocketId() { return getKey(thisTable.columnChargePointSocketId, thisTable.chargePointSocketRelationship); }
	public void setChargePointSocketId(Long chargePointSocketId) { setKey(thisTable.columnChargePointSocketId, chargePointSocketId, ChargePointSocketTable.getCurrent(), thisTable.chargePointSocketRelationship); }
	public ChargePointSocket getChargePointSocket() { return getParent(thisTable.chargePointSocketRelationship, thisTable.columnChargePointSocketId, ChargePointSocketTable.getCurrent()); }
	public void setChargePointSocket(ChargePointSocket chargePointSocket) { setParent(thisTable.chargePointSocketRelationship, "chargePointSocket", thisTable.columnChargePointSocketId, ChargePointSocketTable.getCurrent(), chargePointSocket); }
	public Long getUserVehicleId() { return getKey(thisTable.columnUserVehicleId, thisTable.userVehicleRelationship); }
	public void setUserVehicleId(Long userVehicleId) { setKey(thisTable.columnUserVehicleId, userVehicleId, UserVehicleTable.getCurrent(), thisTable.userVehicleRelationship); }
	public UserVehicle getUserVehicle() { return getParent(thisTable.userVehicleRelationship, thisTable.columnUserVehicleId, UserVehicleTable.getCurrent()); }
	public void setUserVehicle(UserVehicle userVehicle) { setParent(thisTable.userVehicleRelationship, "userVehicle", thisTable.columnUserVehicleId, UserVehicleTable.getCurrent(), userVehicle); }
	public Long getChargeStatusId() { return getKey(thisTable.columnChargeStatusId, thisTable.chargeStatusRelationship); }
	public void setChargeStatusId(Long chargeStatusId) { setKey(thisTable.columnChargeStatusId, chargeStatusId, ChargeStatusTable.getCurrent(), thisTable.chargeStatusRelationship); }
	public ChargeStatus getChargeStatus() { return getParent(thisTable.chargeStatusRelationship, thisTable.columnChargeStatusId, ChargeStatusTable.getCurrent()); }
	public void setChargeStatus(ChargeStatus chargeStatus) { setParent(thisTable.chargeStatusRelationship, "chargeStatus", thisTable.columnChargeStatusId, ChargeStatusTable.getCurrent(), chargeStatus); }
	/**
	 * From here on, each value is a single column read with get and written with set, with no
	 * relationship.
	 */
	public Date getStartDate() { return get(thisTable.columnStartDate); }
	public void setStartDate(Date startDate) { set(thisTable.columnStartDate, startDate); }
	public Date getEndDate() { return get(thisTable.columnEndDate); }
	public void setEndDate(Date endDate) { set(thisTable.columnEndDate, endDate); }
	public Date getPaymentDate() { return get(thisTable.columnPaymentDate); }
	public void setPaymentDate(Date paymentDate) { set(thisTable.columnPaymentDate, paymentDate); }
	/**
	 * The types follow the table's columns: Float for amount, power and percentage, Integer for
	 * charge time and meter total.
	 */
	public Float getAmount() { return get(thisTable.columnAmount); }
	public void setAmount(Float amount) { set(thisTable.columnAmount, amount); }
	public Float getCurrentPower() { return get(thisTable.columnCurrentPower); }
	public void setCurrentPower(Float currentPower) { set(thisTable.columnCurrentPower, currentPower); }
	public Float getCurrentPercentage() { return get(thisTable.columnCurrentPercentage); }
	public void setCurrentPercentage(Float currentPercentage) { set(thisTable.columnCurrentPercentage, currentPercentage); }
	public String getPdfTicket() { return get(thisTable.columnPdfTicket); }
	public void setPdfTicket(String pdfTicket) { set(thisTable.columnPdfTicket, pdfTicket); }
	public Integer getChargeTime() { return get(thisTable.columnChargeTime); }
	public void setChargeTime(Integer chargeTime) { set(thisTable.columnChargeTime, chargeTime); }
	public Integer getTotalMeter() { return get(thisTable.columnTotalMeter); }
	public void setTotalMeter(Integer totalMeter) { set(thisTable.columnTotalMeter, totalMeter); }
}
