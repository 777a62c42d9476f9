/*
 * Callback through which RemoveVehicleService delivers each wrapped removal reply.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete;

public interface IRemoveVehicleListener {
	/**
	 * Called for both successful and failed removals.
	 */
	void onVehicleRemoved(RemoveVehicleResponse response);
}
