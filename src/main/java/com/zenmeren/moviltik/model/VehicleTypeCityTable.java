/*
 * Gives static access to the last VehicleTypeCityTable built; it stays null until one is
 * constructed.
 */
package com.zenmeren.moviltik.model;

public class VehicleTypeCityTable extends BaseVehicleTypeCityTable {

	private static VehicleTypeCityTable CURRENT;

	public static VehicleTypeCityTable getCurrent() {
		return CURRENT;
	}

	public VehicleTypeCityTable() {
		super();
		CURRENT = this;
	}
}
