/*
 * Ends a charge by id at the stop-charge web service and returns the finished charge parsed from
 * the reply object. It matches TaskStartCharge in parsing and configuration: only the instantiate
 * mode is set.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge;

import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stops a charge and pays it; the reply is the finished charge.
 */
public class TaskStopCharge extends JsonWebServiceTask<Charge> {
	/**
	 * A primitive long, so charge_id is always sent.
	 */
	private final long mChargeId;

	public TaskStopCharge(long chargeId) {
		mChargeId = chargeId;
	}

	@Override
	protected JSONObject getRequest() throws JSONException {
		return LoginUtils.getIdentificationJsonCopy().put("charge_id", mChargeId);
	}

	@Override
	protected Charge parseResponse(Object data) {
		// The cast fails with ClassCastException unless the reply is a JSON object.
		return new Charge((JSONObject) data);
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/" + StaticResources.WS_STOP_CHARGE;
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		WebServiceTaskConfiguration conf = new WebServiceTaskConfiguration();
		conf.setInstantiateMode(0);
		return conf;
	}
}
