/*
 * Picks the active parking tickets out of the stored ones, comparing each end time with the server
 * clock rather than the device clock.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.moviltik.MoviltikApplication;

import java.util.Date;
import java.util.List;

import java9.util.stream.Collectors;
import java9.util.stream.StreamSupport;

public class UserParkTicketTable extends BaseUserParkTicketTable {

	private static UserParkTicketTable CURRENT;

	public static UserParkTicketTable getCurrent() {
		return CURRENT;
	}

	public UserParkTicketTable() {
		super();
		CURRENT = this;
	}

	/**
	 * The stored tickets whose end time is after the server clock.
	 */
	public static List<UserParkTicket> getAllActiveTickets() {
		// Uses the java9 stream backport, reading every row and keeping those isTicketActive
		// accepts.
		return StreamSupport.stream(getCurrent().findAll())
				.filter(UserParkTicketTable::isTicketActive)
				.collect(Collectors.toList());
	}

	/**
	 * A null ticket, or one without an end time, is not active.
	 */
	public static boolean isTicketActive(UserParkTicket ticket) {
		// after is strict, so a ticket whose end time equals the server time already counts as
		// ended.
		return ticket != null && ticket.getEndTime() != null
				&& ticket.getEndTime().after(new Date(MoviltikApplication.getServerTimeInMS()));
	}
}
