/*
 * Gives static access to the last VehicleTypeTable built; it stays null until one is constructed.
 */
package com.zenmeren.moviltik.model;

public class VehicleTypeTable extends BaseVehicleTypeTable {

	private static VehicleTypeTable CURRENT;

	public static VehicleTypeTable getCurrent() {
		return CURRENT;
	}

	public VehicleTypeTable() {
		super();
		CURRENT = this;
	}
}
