/*
 * Exposes a charge point reservation's stored values as typed getters and setters, each delegating
 * to an inherited helper with a column or relationship taken from the table object. The
 * constructor hands ChargePointReservationTable.getCurrent() to the superclass, and thisTable then
 * views the inherited table field as the schema class whose fields the accessors read. The links
 * to a charge point and to a socket each come as an id pair through getKey/setKey and an object
 * pair through getParent/setParent, both on the same key column and relationship, while the three
 * dates are plain columns.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.Date;

/**
 * Generated-style accessors of ChargePointReservation over the columns of BaseChargePointReservationTable.
 */
public abstract class BaseChargePointReservation extends BaseModelObject {

	public static final Parcelable.Creator<ChargePointReservation> CREATOR = creator(ChargePointReservation.class);

	/**
	 * Field initializers run after the superclass constructor returns, so this cast sees the table
	 * passed there; a table not of this schema type fails here with ClassCastException during
	 * construction.
	 */
	private final BaseChargePointReservationTable thisTable = (BaseChargePointReservationTable) table;

	public BaseChargePointReservation() {
		super(ChargePointReservationTable.getCurrent());
	}

	public Long getChargePointId() { return getKey(thisTable.columnChargePointId, thisTable.chargePointRelationship); }
	public void setChargePointId(Long chargePointId) { setKey(thisTable.columnChargePointId, chargePointId, ChargePointTable.getCurrent(), thisTable.chargePointRelationship); }
	public ChargePoint getChargePoint() { return getParent(thisTable.chargePointRelationship, thisTable.columnChargePointId, ChargePointTable.getCurrent()); }
	/**
	 * The string "chargePoint" is the same name given to this relationship in
	 * BaseChargePointReservationTable.initRelationships.
	 */
	public void setChargePoint(ChargePoint chargePoint) { setParent(thisTable.chargePointRelationship, "chargePoint", thisTable.columnChargePointId, ChargePointTable.getCurrent(), chargePoint); }
	public Long getChargePointSocketId() { return getKey(thisTable.columnChargePointSocketId, thisTable.chargePointSocketRelationship); }
	public void setChargePointSocketId(Long chargePointSocketId) { setKey(thisTable.columnChargePointSocketId, chargePointSocketId, ChargePointSocketTable.getCurrent(), thisTable.chargePointSocketRelationship); }
	public ChargePointSocket getChargePointSocket() { return getParent(thisTable.chargePointSocketRelationship, thisTable.columnChargePointSocketId, ChargePointSocketTable.getCurrent()); }
	public void setChargePointSocket(ChargePointSocket chargePointSocket) { setParent(thisTable.chargePointSocketRelationship, "chargePointSocket", thisTable.columnChargePointSocketId, ChargePointSocketTable.getCurrent(), chargePointSocket); }
	public Date getDate() { return get(thisTable.columnDate); }
	public void setDate(Date date) { set(thisTable.columnDate, date); }
	public Date getExpiryDate() { return get(thisTable.columnExpiryDate); }
	public void setExpiryDate(Date expiryDate) { set(thisTable.columnExpiryDate, expiryDate); }
	public Date getCancelDate() { return get(thisTable.columnCancelDate); }
	public void setCancelDate(Date cancelDate) { set(thisTable.columnCancelDate, cancelDate); }
}
