/*
 * Declares the charge_status schema as an oid column, a text name and the audit columns, with no
 * relationships; BaseChargeTable's chargeStatus many-to-one points at ChargeStatusTable.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "charge_status" (object ChargeStatus): columns, then relationships.
 */
public abstract class BaseChargeStatusTable extends BaseModelTable<ChargeStatus> {

	public DatabaseColumn columnName;

	public BaseChargeStatusTable() {
		super("ChargeStatus", "charge_status");
	}

	@Override
	public ChargeStatus createNewObject() {
		return new ChargeStatus();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
