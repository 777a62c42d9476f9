/*
 * Keeps the most recently constructed ticket table in a static field and answers whether any
 * stored ticket is still running, that is, has no end time.
 */
package com.zenmeren.moviltik.model;

import java.util.List;

import java9.util.Optional;

public class UserUndergroundParkingTicketTable extends BaseUserUndergroundParkingTicketTable {
	private static UserUndergroundParkingTicketTable CURRENT;

	public static UserUndergroundParkingTicketTable getCurrent() {
		return CURRENT;
	}

	public UserUndergroundParkingTicketTable() {
		UserUndergroundParkingTicketTable.CURRENT = this;
	}

	public static boolean isThereAnyTicketActive() {
		return getActiveParkingTicket() != null;
	}

	public static UserUndergroundParkingTicket getActiveParkingTicket() {
		// Requires a table to have been constructed first; returns the first open ticket in
		// findAll order.
		List<UserUndergroundParkingTicket> tickets = UserUndergroundParkingTicketTable.getCurrent().findAll();
		for(UserUndergroundParkingTicket t : tickets) {
			if(t.getEndTime() == null) {
				return t;
			}
		}
		return null;
	}

	public static boolean isTicketActive(UserUndergroundParkingTicket ticket){
		return Optional.ofNullable(ticket).map(t -> t.isActive()).orElse(false);
	}
}
