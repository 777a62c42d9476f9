/*
 * Callback through which ComplaintsListService delivers each wrapped complaints reply to its
 * caller.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.complaints;

public interface IComplaintsListListener {
	/**
	 * Called for both successful and failed requests.
	 */
	void onComplaintsListReceived(ComplaintsListResponse response);
}
