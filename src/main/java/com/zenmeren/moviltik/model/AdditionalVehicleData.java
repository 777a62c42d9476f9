/*
 * Adds nothing to BaseAdditionalVehicleData but a public no-argument constructor.
 */
package com.zenmeren.moviltik.model;

public class AdditionalVehicleData extends BaseAdditionalVehicleData {

	public AdditionalVehicleData() {
		super();
	}
}
