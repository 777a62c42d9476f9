/*
 * Sends user updates to the update-user endpoint without caching. Each reply is wrapped in a
 * UserUpdateResponse and passed to the registered listener.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.user.update;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class UserUpdateService extends BaseMoviltikService {

	private IUpdateUserListener mUpdateUserListener;
	
	public UserUpdateService() {
		super("USER-UPDATE", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/moviltik-update-user", false);
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_UPDATE_USER_WS_ERROR));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse response) {
		// With no listener set, the reply is dropped.
		if (mUpdateUserListener != null) {
			mUpdateUserListener.onUpdateUserFinished(new UserUpdateResponse(response));
		}
	}

	public void setUserUpdateListener(IUpdateUserListener updateUserListener) {
		mUpdateUserListener = updateUserListener;
	}

	/**
	 * A call made while the shared task from any service is still running is ignored without
	 * notice, because hasFinished checks that static task.
	 */
	public void doUserUpdate(UserUpdateRequest userUpdateRequest) {
		if (hasFinished()) {
			processServiceRequest(userUpdateRequest);
		}
	}
}
