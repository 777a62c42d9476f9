/*
 * Callback that receives the parsed user-update response when the service finishes.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update;

public interface IUpdateUserListener {
	void onUpdateUserFinished(UserUpdateResponse response);
}
