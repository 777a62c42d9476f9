package com.zenmeren.moviltik.webservices.oldAsServices.user.update.photo;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

/**
 * Web service that must be called when the user changes his/her icon in the
 * app.
 */
public class UpdateUserIconService extends BaseMoviltikService {
	/**
	 * The listener to be notified when the user's icon has been updated in the server.
	 */
	private IIconUpdateListener mIconUpdateListener;
	
	/**
	 * Constructor.
	 */
	public UpdateUserIconService() {
		super("UPDATE-USER-ICON", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/moviltik-update-user-icon", false);
		this.setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_UPDATE_AVATAR_WS_ERROR));
	}
	
	/**
	 * @see com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService#processServiceResponse(com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse)
	 */
	@Override
	protected void processServiceResponse(BaseMoviltikResponse oBaseResponse) {
		//Pass the service response on to the listener
		IIconUpdateListener oListener= this.mIconUpdateListener;
		// Read once into a local so the check and the call see the same listener; with none set,
		// the response is dropped.
		if(oListener != null) {
			oListener.onIconUpdated(new UpdateUserIconResponse(oBaseResponse));
		}
	}
	
	/**
	 * Sets the listener that will be notified every time that the user updates
	 * his/her icon in the moviltik server.
	 * 
	 * @param oListener The new user icon update listener.
	 */
	public void setOnIconUpdated(IIconUpdateListener oListener) {
		this.mIconUpdateListener= oListener;
	}
	
	/**
	 * Does the service request for user icon update.
	 * 
	 * @param oRequest Request update payload
	 */
	public void doUpdateIcon(UpdateUserIconRequest oRequest) {
		// Unlike the payment update, there is no hasFinished() check, so every call goes straight
		// to processServiceRequest.
		this.processServiceRequest(oRequest);
	}
}
