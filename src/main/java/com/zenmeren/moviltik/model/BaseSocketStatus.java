/*
 * Typed accessors for a socket status row, whose name and map icon are strings read from and
 * written to the object's value map by column.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of SocketStatus over the columns of BaseSocketStatusTable.
 */
public abstract class BaseSocketStatus extends BaseModelObject {

	public static final Parcelable.Creator<SocketStatus> CREATOR = creator(SocketStatus.class);

	/**
	 * Set after super(), from the table given there.
	 */
	private final BaseSocketStatusTable thisTable = (BaseSocketStatusTable) table;

	public BaseSocketStatus() {
		super(SocketStatusTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	public String getMapIcon() { return get(thisTable.columnMapIcon); }
	public void setMapIcon(String mapIcon) { set(thisTable.columnMapIcon, mapIcon); }
}
