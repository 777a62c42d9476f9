/*
 * Accessors for a zone type's name and color text, each bound to a column of the zone_type table
 * that was current at construction.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of ZoneType over the columns of BaseZoneTypeTable.
 */
public abstract class BaseZoneType extends BaseModelObject {

	public static final Parcelable.Creator<ZoneType> CREATOR = creator(ZoneType.class);

	private final BaseZoneTypeTable thisTable = (BaseZoneTypeTable) table;

	public BaseZoneType() {
		super(ZoneTypeTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	/**
	 * The color is kept as text and nothing here parses it.
	 */
	public String getColor() { return get(thisTable.columnColor); }
	public void setColor(String color) { set(thisTable.columnColor, color); }
}
