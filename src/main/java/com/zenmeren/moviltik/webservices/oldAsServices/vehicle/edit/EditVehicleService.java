/*
 * Sends the edit vehicle request through the old-style service base and hands the wrapped reply to
 * one listener. Callers set the listener and then call editVehicle. The base calls
 * processServiceResponse, which builds an EditVehicleResponse only when a listener is set.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class EditVehicleService extends BaseMoviltikService {

	private IEditVehicleListener mEditVehicleListener;

	public EditVehicleService() {
		super("EDIT-VEHICLE", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/edit-vehicle", false);
		// Failures fall back to the unexpected-error text as the general message.
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse response) {
		if (mEditVehicleListener != null) {
			mEditVehicleListener.onVehicleEdited(new EditVehicleResponse(response));
		}
	}

	public void setEditVehicleListener(IEditVehicleListener editVehicleListener) {
		mEditVehicleListener = editVehicleListener;
	}

	public void editVehicle(EditVehicleRequest editVehicleRequest) {
		// A call made while the shared task is still running is dropped with no callback.
		if (hasFinished()) {
			processServiceRequest(editVehicleRequest);
		}
	}
}
