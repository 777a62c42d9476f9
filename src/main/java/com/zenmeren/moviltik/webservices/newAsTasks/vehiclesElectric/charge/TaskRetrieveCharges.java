/*
 * Builds and parses the JSON web-service call that fetches charges, optionally filtered by one
 * charge id or by a set of charge statuses. The request starts from a copy of the login
 * identification JSON and adds only the filters that were set. The reply's data array becomes a
 * list of Charge objects, and the configuration asks for the response to be cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.charge;

import com.zenmeren.moviltik.model.Charge;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskRetrieveCharges extends JsonWebServiceTask<List<Charge>>{
	private Long mChargeId;
	private Integer[] mChargeStatusId;

    public TaskRetrieveCharges() {
        setLogRequest(true);
        setLogResponse(true);
    }

    public TaskRetrieveCharges(long chargeId){
        this();
        mChargeId = chargeId;
    }

	/**
	 * Each status adds its numeric id, kept in argument order; a call with no statuses still sends
	 * an empty "charge_status_ids" array, because the field is then non-null.
	 */
	public TaskRetrieveCharges(Charge.Status... statuses) {
		this();
		mChargeStatusId = new Integer[statuses.length];
		for (int i = 0; i < statuses.length; i++) {
			mChargeStatusId[i] = statuses[i].mChargeStatusId;
		}

	}

	@Override
	protected JSONObject getRequest() throws JSONException {
		JSONObject request =  LoginUtils.getIdentificationJsonCopy();
		
		// Both filters go into the request when both are set, although the constructors set only
		// one of them.
		if (mChargeId != null){
			request.put("charge_id", mChargeId);
		}

		if (mChargeStatusId != null){
			JSONArray array = new JSONArray();
			for (int i = 0; i < mChargeStatusId.length; i++) {
				array.put(mChargeStatusId[i]);
			}
			request.put("charge_status_ids", array);
		}

		return request;
	}

	@Override
	protected List<Charge> parseResponse(Object data) throws JSONException {
		List<Charge> charges = new ArrayList<Charge>();

		// The data is cast straight to a JSONArray, so any other payload type throws here.
		JSONArray response = (JSONArray) data;
		for (int i = 0; i < response.length(); i++) {
			// optJSONObject gives null for an entry that is not an object, and that null is passed
			// to the Charge constructor.
			JSONObject charge = response.optJSONObject(i);
			charges.add(new Charge(charge));
		}
		return charges;
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-charges";
	}

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration conf = new WebServiceTaskConfiguration();
        conf.setSaveResponseToCache(true);
        conf.setInstantiateMode(0);
        return conf;
    }
}
