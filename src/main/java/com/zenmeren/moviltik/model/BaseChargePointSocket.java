/*
 * Gives a charge point socket typed accessors over the charge_point_socket columns. Name,
 * connector type image and power go straight through get and set. The charge point and last status
 * links each come as a key-id pair through getKey/setKey and an object pair through
 * getParent/setParent, both on the same column and relationship. thisTable views the inherited
 * table as BaseChargePointSocketTable so these accessors can reach its fields.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of ChargePointSocket over the columns of BaseChargePointSocketTable.
 */
public abstract class BaseChargePointSocket extends BaseModelObject {

	public static final Parcelable.Creator<ChargePointSocket> CREATOR = creator(ChargePointSocket.class);

	/**
	 * Assigned only after the superclass constructor has taken ChargePointSocketTable's current
	 * instance, so the cast checks that this instance has this schema type.
	 */
	private final BaseChargePointSocketTable thisTable = (BaseChargePointSocketTable) table;

	public BaseChargePointSocket() {
		super(ChargePointSocketTable.getCurrent());
	}

	public Long getChargePointId() { return getKey(thisTable.columnChargePointId, thisTable.chargePointRelationship); }
	public void setChargePointId(Long chargePointId) { setKey(thisTable.columnChargePointId, chargePointId, ChargePointTable.getCurrent(), thisTable.chargePointRelationship); }
	public ChargePoint getChargePoint() { return getParent(thisTable.chargePointRelationship, thisTable.columnChargePointId, ChargePointTable.getCurrent()); }
	public void setChargePoint(ChargePoint chargePoint) { setParent(thisTable.chargePointRelationship, "chargePoint", thisTable.columnChargePointId, ChargePointTable.getCurrent(), chargePoint); }
	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	public String getConnectorTypeImage() { return get(thisTable.columnConnectorTypeImage); }
	public void setConnectorTypeImage(String connectorTypeImage) { set(thisTable.columnConnectorTypeImage, connectorTypeImage); }
	public Float getPower() { return get(thisTable.columnPower); }
	public void setPower(Float power) { set(thisTable.columnPower, power); }
	public Long getLastStatusId() { return getKey(thisTable.columnLastStatusId, thisTable.lastStatusRelationship); }
	/**
	 * The target table passed here is SocketStatusTable's current instance, the same one
	 * lastStatusRelationship was built against in BaseChargePointSocketTable.
	 */
	public void setLastStatusId(Long lastStatusId) { setKey(thisTable.columnLastStatusId, lastStatusId, SocketStatusTable.getCurrent(), thisTable.lastStatusRelationship); }
	public SocketStatus getLastStatus() { return getParent(thisTable.lastStatusRelationship, thisTable.columnLastStatusId, SocketStatusTable.getCurrent()); }
	public void setLastStatus(SocketStatus lastStatus) { setParent(thisTable.lastStatusRelationship, "lastStatus", thisTable.columnLastStatusId, SocketStatusTable.getCurrent(), lastStatus); }
}
