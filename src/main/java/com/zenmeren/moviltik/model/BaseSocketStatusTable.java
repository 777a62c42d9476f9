/*
 * Declares the socket status table as the oid, two text columns (name and map_icon) and the audit
 * columns, with no relationships to other tables.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "socket_status" (object SocketStatus): columns, then relationships.
 */
public abstract class BaseSocketStatusTable extends BaseModelTable<SocketStatus> {

	public DatabaseColumn columnName, columnMapIcon;

	public BaseSocketStatusTable() {
		super("SocketStatus", "socket_status");
	}

	@Override
	public SocketStatus createNewObject() {
		return new SocketStatus();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		columnMapIcon = textColumn("map_icon");
		// Must stay in initColumns, since it also sets the version, status and date roles the base
		// table relies on.
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
