/*
 * Turns auto-renewal of a bought pass back on by posting user_parking_pass_id with autorenew true
 * and archive false to edit-user-pass, then parses the reply into a BoughtBonoData. It pairs with
 * the cancel task, which sends the same body with autorenew false.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java9.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskReactivateBonoSubscription extends JsonWebServiceTask<BoughtBonoData> {

	/**
	 * Sent as user_parking_pass_id; a null id makes putOpt leave the key out.
	 */
	private Long mBoughBonoID;
	
	public TaskReactivateBonoSubscription(Long boughtBonoID) {
		mBoughBonoID = boughtBonoID;
	}
	
	@Override
	protected JSONObject getRequest() throws JSONException {
		return	LoginUtils.getIdentificationJsonCopy()
							.putOpt("user_parking_pass_id", mBoughBonoID)
							.putOpt("autorenew", true)
                            .putOpt("archive", false);
	}

	@Override
	protected BoughtBonoData parseResponse(Object response) throws JSONException {
        // Needs a non-null JSONObject reply: Optional.of rejects null and the cast rejects other
        // types.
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
