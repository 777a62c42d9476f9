/*
 * Gives static access to the last ParkMachinesTable built; it stays null until one is constructed.
 */
package com.zenmeren.moviltik.model;

public class ParkMachinesTable extends BaseParkMachinesTable {

	private static ParkMachinesTable CURRENT;

	public static ParkMachinesTable getCurrent() {
		return CURRENT;
	}

	public ParkMachinesTable() {
		super();
		CURRENT = this;
	}
}
