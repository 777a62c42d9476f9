/*
 * Each construction stores the new table in CURRENT, which getCurrent returns; before the first
 * construction it returns null.
 */
package com.zenmeren.moviltik.model;

public class AdditionalVehicleDataTable extends BaseAdditionalVehicleDataTable {

	private static AdditionalVehicleDataTable CURRENT;

	public static AdditionalVehicleDataTable getCurrent() {
		return CURRENT;
	}

	public AdditionalVehicleDataTable() {
		super();
		CURRENT = this;
	}
}
