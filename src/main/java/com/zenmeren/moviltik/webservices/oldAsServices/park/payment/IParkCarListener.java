/*
 * Three callbacks for a park request: one when the request is sent, then either the issued ticket
 * on success or the exception that ended it.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.park.payment;

import com.zenmeren.moviltik.model.UserParkTicket;

/**
 * Callbacks of a park request, from sending through its outcome.
 */
public interface IParkCarListener {
	void parkRequestSent();
	void parkSuccess(UserParkTicket parkTicket);
	void parkFailed(Exception e);
}
