/*
 * Callback through which VehicleRegisterService delivers each wrapped registration reply.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register;

public interface IVehicleRegisterListener {
	/**
	 * Called for both successful and failed registrations.
	 */
	void vehicleRegisterFinished(VehicleRegisterResponse response);
}
