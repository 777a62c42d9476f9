/*
 * Keeps a static handle to the user complaint table and finds complaints that are paid and already
 * expired.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.moviltik.MoviltikApplication;

import java.util.Date;
import java.util.List;

public class UserComplaintTable extends BaseUserComplaintTable {

	private static UserComplaintTable CURRENT;

	public static UserComplaintTable getCurrent() {
		return CURRENT;
	}

	public UserComplaintTable() {
		super();
		CURRENT = this;
	}

	/**
	 * Returns all the expired user complaints that have been paid.
	 */
	public List<UserComplaint> findInactiveComplaints() {
		// Expiry is measured against the server time from MoviltikApplication, and a complaint
		// expiring exactly now is excluded.
		return findWithCriteria(new Criteria(this)
				.addWhereEquals(columnPaid, true)
				.addWhereLessThan(columnExpirationTime, new Date(MoviltikApplication.getServerTimeInMS())));
	}
}
