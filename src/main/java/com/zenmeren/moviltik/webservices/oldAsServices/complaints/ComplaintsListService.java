/*
 * Sends the complaints list request through the old-style service base and hands the wrapped reply
 * to one listener. A caller sets the listener first and then calls receiveComplaintsList. The base
 * runs the request and calls processServiceResponse, which builds a ComplaintsListResponse only
 * when a listener is set.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.complaints;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class ComplaintsListService extends BaseMoviltikService {

	private IComplaintsListListener mComplaintsListListener;

	public ComplaintsListService() {
		super("COMPLAINTS-LIST", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/complaint-list", true);
		// On failure the general message is the error-getting-information text.
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse response) {
		// Without a listener the reply is dropped without being parsed.
		if (mComplaintsListListener != null) {
			mComplaintsListListener.onComplaintsListReceived(new ComplaintsListResponse(response));
		}
	}

	public void setComplaintsListListener(IComplaintsListListener complaintsListListener) {
		mComplaintsListListener = complaintsListListener;
	}

	public void receiveComplaintsList(ComplaintsListRequest complaintsListRequest) {
		// A call made while the shared task is still running is dropped with no callback.
		if (hasFinished()) {
			processServiceRequest(complaintsListRequest);
		}
	}
}
