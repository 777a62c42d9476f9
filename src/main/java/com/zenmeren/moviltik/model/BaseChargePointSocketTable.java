/*
 * Declares the charge_point_socket schema as an oid column, a charge point key, name, connector
 * type image, power and a last status key, then the audit columns. It ties the two keys to
 * ChargePointTable and SocketStatusTable as many-to-one links.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "charge_point_socket" (object ChargePointSocket): columns, then relationships.
 */
public abstract class BaseChargePointSocketTable extends BaseModelTable<ChargePointSocket> {

	public DatabaseColumn columnChargePointId, columnName, columnConnectorTypeImage, columnPower, columnLastStatusId;
	protected TableRelationship chargePointRelationship, lastStatusRelationship;

	public BaseChargePointSocketTable() {
		super("ChargePointSocket", "charge_point_socket");
	}

	@Override
	public ChargePointSocket createNewObject() {
		return new ChargePointSocket();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		// BaseChargePointTable.initRelationships reads this field for its sockets link, so this
		// table's initColumns must run before that call.
		columnChargePointId = keyColumn("charge_point_id");
		columnName = textColumn("name");
		columnConnectorTypeImage = textColumn("connector_type_image");
		columnPower = floatColumn("power");
		columnLastStatusId = keyColumn("last_status_id");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		chargePointRelationship = manyToOne("chargePoint", ChargePointTable.getCurrent(), columnChargePointId);
		lastStatusRelationship = manyToOne("lastStatus", SocketStatusTable.getCurrent(), columnLastStatusId);
	}
}
