/*
 * Sends the add vehicle request through the old-style service base and hands the wrapped reply to
 * one listener. Callers set the listener and then call doVehicleRegister. The base calls
 * processServiceResponse, which builds a VehicleRegisterResponse only when a listener is set.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikService;

public class VehicleRegisterService extends BaseMoviltikService {

	private IVehicleRegisterListener mVehicleRegisterListener;

	public VehicleRegisterService() {
		super("VEHICLE-REGISTER", AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/add-vehicle", false);
		// Failures fall back to the unexpected-error text as the general message.
		setGeneralErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
	}

	@Override
	protected void processServiceResponse(BaseMoviltikResponse response) {
		if (mVehicleRegisterListener != null) {
			mVehicleRegisterListener.vehicleRegisterFinished(new VehicleRegisterResponse(response));
		}
	}

	public void setVehicleRegisterListener(IVehicleRegisterListener vehicleRegisterListener) {
		mVehicleRegisterListener = vehicleRegisterListener;
	}

	public void doVehicleRegister(VehicleRegisterRequest vehicleRegisterRequest) {
		// A call made while the shared task is still running is dropped with no callback.
		if (hasFinished()) {
			processServiceRequest(vehicleRegisterRequest);
		}
	}
}
