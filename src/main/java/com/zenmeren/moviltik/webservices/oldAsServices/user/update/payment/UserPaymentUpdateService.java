package com.zenmeren.moviltik.webservices.oldAsServices.user.update.payment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

/**
 * Web service that must be called when the user updates his/her payment
 * information in the app.
 */
public class UserPaymentUpdateService extends BaseMoviltikService {

	private IUserPaymentUpdateListener mUserPaymentUpdateListener;

	/**
	 * Constructor.
	 */
	public UserPaymentUpdateService() {
		super("UPDATE-USER-PAYMENT", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/moviltik-update-user-payment", false);
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_UPDATE_PAYMENT_WS_ERROR));
	}

	/**
	 * @see com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService#processServiceResponse(com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse)
	 */
	@Override
	protected void processServiceResponse(BaseMoviltikResponse oBaseResponse) {
		//Pass the service response on to the listener
        IUserPaymentUpdateListener oListener = this.mUserPaymentUpdateListener;
        // The field is read once into a local so the null check and the call use the same
        // listener; with no listener set, the response is discarded.
        if (oListener != null) {
            oListener.onPaymentUpdated(new UserPaymentUpdateResponse(oBaseResponse));
        }
	}

	/**
	 * Sets the listener that will be notified every time that the user updates
	 * his/her payment information in the moviltik server.
	 *
	 * @param oListener The new user update listener.
	 */
	public void setUserPaymentUpdateListener(IUserPaymentUpdateListener oListener) {
        this.mUserPaymentUpdateListener = oListener;
    }

	/**
	 * Does the service request for user payment update.
	 *
	 * @param updateRequest Request update payload
	 */
	public void doUpdatePayment(UserPaymentUpdateRequest updateRequest) {
		// The request is sent only when hasFinished() is true; otherwise this call does nothing
		// and no listener hears about it.
		if (hasFinished()) {
			processServiceRequest(updateRequest);
		}
	}
}
