package com.zenmeren.moviltik.model;

import java.util.Date;

/**
 * A street or underground ticket, as the ticket history lists it.
 */
public interface ParkingTicket {

	/**
	 * Methods the ticket history reads, whichever kind of ticket it is.
	 */
	Long getOid();

	Date getStartTime();

	UserVehicle getUserVehicle();

	String getPlace();

	String getPdfUrl();
}
