/*
 * Gives static access to the last ZoneTable built; it stays null until one is constructed.
 */
package com.zenmeren.moviltik.model;

public class ZoneTable extends BaseZoneTable {

	private static ZoneTable CURRENT;

	public static ZoneTable getCurrent() {
		return CURRENT;
	}

	public ZoneTable() {
		super();
		CURRENT = this;
	}
}
