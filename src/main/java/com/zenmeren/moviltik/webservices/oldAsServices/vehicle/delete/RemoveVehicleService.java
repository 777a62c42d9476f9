/*
 * Sends the remove vehicle request through the old-style service base and hands the wrapped reply
 * to one listener. Callers set the listener and then call doRemoveVehicle. The base calls
 * processServiceResponse with the reply, and a RemoveVehicleResponse is built only when a listener
 * is set.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.delete;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class RemoveVehicleService extends BaseMoviltikService {

	private IRemoveVehicleListener mRemoveVehicleListener;

	public RemoveVehicleService() {
		super("REMOVE-VEHICLE", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/remove-vehicle", false);
		// Failures fall back to the unexpected-error text as the general message.
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse response) {
		if (mRemoveVehicleListener != null) {
			mRemoveVehicleListener.onVehicleRemoved(new RemoveVehicleResponse(response));
		}
	}

	public void setRemoveVehicleListener(IRemoveVehicleListener removeVehicleListener) {
		mRemoveVehicleListener = removeVehicleListener;
	}

	public void doRemoveVehicle(RemoveVehicleRequest removeVehicleRequest) {
		// A call made while the shared task is still running is dropped with no callback.
		if (hasFinished()) {
			processServiceRequest(removeVehicleRequest);
		}
	}
}
