/*
 * Gives static access to the last ZonePointTable built; it stays null until one is constructed.
 */
package com.zenmeren.moviltik.model;

public class ZonePointTable extends BaseZonePointTable {

	private static ZonePointTable CURRENT;

	public static ZonePointTable getCurrent() {
		return CURRENT;
	}

	public ZonePointTable() {
		super();
		CURRENT = this;
	}
}
