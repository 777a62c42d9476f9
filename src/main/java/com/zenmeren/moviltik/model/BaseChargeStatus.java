/*
 * Wraps a charge status whose only own value is a name, read and written through the inherited get
 * and set with the column held by BaseChargeStatusTable.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of ChargeStatus over the columns of BaseChargeStatusTable.
 */
public abstract class BaseChargeStatus extends BaseModelObject {

	public static final Parcelable.Creator<ChargeStatus> CREATOR = creator(ChargeStatus.class);

	private final BaseChargeStatusTable thisTable = (BaseChargeStatusTable) table;

	public BaseChargeStatus() {
		super(ChargeStatusTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
}
