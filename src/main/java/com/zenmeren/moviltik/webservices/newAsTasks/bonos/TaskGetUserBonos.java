/*
 * Retrieves the passes the identified user has bought. It sends only the identification JSON to
 * retrieve-user-parking-passes and converts each object of the returned array to a BoughtBonoData.
 * Its configuration saves the response to cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.bonos;

import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.JsonUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.List;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetUserBonos extends JsonWebServiceTask<List<BoughtBonoData>> {


	
	@Override
	protected JSONObject getRequest() throws JSONException {
		// No extra fields are added: the object LoginUtils returns is the whole request.
		return LoginUtils.getIdentificationJsonCopy();
	}

	@Override
	protected List<BoughtBonoData> parseResponse(Object response) throws JSONException {

        // A null response gives an empty list. A non-null response must be a JSONArray, whose
        // objects the JsonUtils stream passes straight to BoughtBonoData with no null filter.
        return Optional.ofNullable(response)
                .map(JSONArray.class::cast)
                .map(JsonUtils::jsonArrayOfJsonObectsStream)
                .orElse(Stream.empty())
                .map(BoughtBonoData::new)
                .collect(Collectors.toList());
	}

	@Override
	protected String getUrl() {
		return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL()+ "/retrieve-user-parking-passes";
	}

	@Override
	protected WebServiceTaskConfiguration getConfiguration() {
		final WebServiceTaskConfiguration taskConfig = new WebServiceTaskConfiguration();
		taskConfig.setSaveResponseToCache(true);
		taskConfig.setInstantiateMode(1);
		
		return taskConfig;
	}

}
