/*
 * Sets a bought pass to archived with auto-renew off by posting to the edit-user-pass endpoint,
 * then turns the JSON reply into a BoughtBonoData. The overrides feed JsonWebServiceTask:
 * getRequest supplies the body, getUrl the address, parseResponse the result and getConfiguration
 * the task settings, which here do not cache the response.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java9.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskArchiveBono extends JsonWebServiceTask<BoughtBonoData> {

	/**
	 * Sent as user_parking_pass_id; when it is null, putOpt leaves the key out of the body.
	 */
	private Long mBoughBonoID;
	
	public TaskArchiveBono(Long boughtBonoID) {
		mBoughBonoID = boughtBonoID;
	}
	
	@Override
	protected JSONObject getRequest() throws JSONException {
		return	LoginUtils.getIdentificationJsonCopy()
							.putOpt("user_parking_pass_id", mBoughBonoID)
							.putOpt("autorenew", false)
							.putOpt("archive", true);
	}

	@Override
	protected BoughtBonoData parseResponse(Object response) throws JSONException {
        // Optional.of requires a non-null response, and the cast throws ClassCastException unless
        // the reply is a JSONObject.
        return Optional.of(response)
                .map(JSONObject.class::cast)
                .map(BoughtBonoData::new)
                .orElse(new BoughtBonoData());
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()+ "/edit-user-pass";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		final WebServiceTaskConfiguration taskConfig = new WebServiceTaskConfiguration();
		taskConfig.setInstantiateMode(1);
		taskConfig.setSaveResponseToCache(false);
		return taskConfig;
	}

}
