/*
 * Callback through which EditVehicleService delivers each wrapped edit reply.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit;

public interface IEditVehicleListener {
	/**
	 * Called for both successful and failed edits.
	 */
	void onVehicleEdited(EditVehicleResponse response);
}
