/*
 * Every new instance replaces the one that getCurrent returns. getCurrent returns null until the
 * first instance is constructed.
 */
package com.zenmeren.moviltik.model;

public class HelpImageUndergroundParkingTable extends BaseHelpImageUndergroundParkingTable {

	private static HelpImageUndergroundParkingTable CURRENT;

	public static HelpImageUndergroundParkingTable getCurrent() {
		return CURRENT;
	}

	public HelpImageUndergroundParkingTable() {
		super();
		CURRENT = this;
	}
}
