/*
 * Gives static access to the last ZoneTypeTable built; it stays null until one is constructed.
 */
package com.zenmeren.moviltik.model;

public class ZoneTypeTable extends BaseZoneTypeTable {

	private static ZoneTypeTable CURRENT;

	public static ZoneTypeTable getCurrent() {
		return CURRENT;
	}

	public ZoneTypeTable() {
		super();
		CURRENT = this;
	}
}
