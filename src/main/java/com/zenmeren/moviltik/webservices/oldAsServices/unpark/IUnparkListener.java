/*
 * Callbacks for an unpark request: one when it is sent, one with the raw response, and separate
 * failure and success outcomes.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.unpark;

import com.zenmeren.moviltik.model.UserParkTicket;

public interface IUnparkListener {
	public void requestSent();
	public void onUnpark(UnparkResponse baseMoviltikResponse);
	public void onUnparkFailed(Exception e);
	public void onUnparkSuccess(UserParkTicket userParkTicket);
}
