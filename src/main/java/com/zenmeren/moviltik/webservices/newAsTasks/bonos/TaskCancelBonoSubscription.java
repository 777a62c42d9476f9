/*
 * Turns off auto-renewal of a bought pass and leaves it unarchived: it sends user_parking_pass_id
 * with autorenew false and archive false to edit-user-pass and parses the reply into a
 * BoughtBonoData. The archive and reactivate tasks call the same endpoint with other flag values.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java9.util.Optional;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskCancelBonoSubscription extends JsonWebServiceTask<BoughtBonoData> {

	private Long mBoughBonoID;
	
	public TaskCancelBonoSubscription(Long boughtBonoID) {
		mBoughBonoID = boughtBonoID;
	}
	
	@Override
	protected JSONObject getRequest() throws JSONException {
		// The two flags together choose the edit; here both are false.
		return	LoginUtils.getIdentificationJsonCopy()
							.putOpt("user_parking_pass_id", mBoughBonoID)
							.putOpt("autorenew", false)
							.putOpt("archive", false);
	}

	@Override
	protected BoughtBonoData parseResponse(Object response) throws JSONException {
        // The response must be non-null for Optional.of and must be a JSONObject for the cast.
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
