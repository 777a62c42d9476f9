/*
 * Gives static access to the last VehicleDataSectorTable built; it stays null until one is
 * constructed.
 */
package com.zenmeren.moviltik.model;

public class VehicleDataSectorTable extends BaseVehicleDataSectorTable {

	private static VehicleDataSectorTable CURRENT;

	public static VehicleDataSectorTable getCurrent() {
		return CURRENT;
	}

	public VehicleDataSectorTable() {
		super();
		CURRENT = this;
	}
}
