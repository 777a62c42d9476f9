/*
 * Sends a request's JSON by HTTP POST on a background AsyncTask, turns the reply into a
 * BaseMoviltikResponse, and hands it to the subclass through processServiceResponse on the main
 * thread. When the network is unavailable, it answers from a cache keyed by the inherited id plus
 * an MD5 of the request JSON. Successful live replies are written to that cache only when the
 * subclass asked for caching. A null background result becomes a network-error or a general-error
 * response. The running task is kept in a static field, so hasFinished and cancelRequest see the
 * latest task started by any subclass instance.
 */
package com.zenmeren.moviltik.webservices.oldAsServices;

import android.content.Context;
import android.os.AsyncTask;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.HttpClientBuilderManager;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.webservice.BaseService;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseMoviltikService extends BaseService {

	public static final String JSON_KEY_DATA = "data";
	public static final String JSON_KEY_CODE = "code";
	public static final String JSON_KEY_ERROR = "errorMessage";
	private static final String JSON_KEY_MESSAGE = "message";
	public static final String JSON_RESULT_SUCCESS_VALUE = "SUCCESS";

	private String mGeneralErrorMessage;
	private final boolean mSaveCache;
	/**
	 * Static and volatile, so it is shared by all services, and each new request replaces the
	 * reference seen by every instance.
	 */
	private static volatile AsyncTask<BaseMoviltikRequest, Void, BaseMoviltikResponse> mTaskProcess;

	public BaseMoviltikService(String tag, String urlServicio, boolean saveCache) {
		super(tag);

		this.mSaveCache = saveCache;
		this.setServiceUrl(urlServicio);
	}

	public void cancelRequest() {
		if (mTaskProcess != null) {
			mTaskProcess.cancel(true);
		}
	}

	public boolean hasFinished() {
		return (mTaskProcess == null)|| mTaskProcess.getStatus().equals(AsyncTask.Status.FINISHED);
	}

	/**
	 * AsyncTask.execute must be called on the main thread, and the result reaches
	 * processServiceResponse there as well.
	 */
	protected void processServiceRequest(BaseMoviltikRequest request) {
		mTaskProcess = new TaskProcessServiceRequest().execute(request);
	}

	private class TaskProcessServiceRequest extends AsyncTask<BaseMoviltikRequest, Void, BaseMoviltikResponse> {

		@Override
		protected BaseMoviltikResponse doInBackground(BaseMoviltikRequest... requests) {
			// Only the first request passed to execute is used.
			BaseMoviltikRequest request = requests[0];
			JSONObject data = null;

			try {
				LogUtils.d(id + " Request:" + request.getJSONObject().toString());

				Context context = MoviltikApplication.getInstance().getApplicationContext();
				if (NetworkUtils.isNetworkAvailable(context)) {

					StringEntity entity = new StringEntity(request.getJSONObject().toString(), "UTF-8");
					entity.setContentType("application/json;charset=UTF-8");
					
					HttpPost httpPost = new HttpPost(getServiceUrl());
		
					httpPost.addHeader("AppLanguage",MoviltikApplication.getCurrent().getLanguage());
					httpPost.addHeader("BUNDLE_ID", "com.moviltik.app");
					httpPost.addHeader("API_VERSION", "2");
					httpPost.addHeader("APP_VERSION", "5.2.7");
					httpPost.setEntity(entity);

					
					HttpResponse response = HttpClientBuilderManager.buildHttpClient().execute(httpPost);
					String responseData = EntityUtils.toString(response.getEntity());
					LogUtils.d(id + " Response:" + responseData);

					data = new JSONObject(responseData);
					BaseMoviltikResponse baseMoviltikResponse = createResponse(data);
					// Only successful replies are cached, so a failure code never replaces an
					// earlier good cached reply.
					if (mSaveCache && baseMoviltikResponse.isSuccess()) {
						cacheResponse(request, data);
					}
					return baseMoviltikResponse;
				}
				else {
					// The offline path returns the cached response, or null when the key is
					// absent.
					return retrieveResponseFromCache(request);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(BaseMoviltikResponse response) {
			// The network is checked again here: for example, offline with no cache hit gives
			// null, which yields the network-error message rather than the general one.
			if (response != null) {
				processServiceResponse(response);
			} else if (!NetworkUtils.isNetworkAvailable(MoviltikApplication.getCurrent())) {
				processServiceResponse(createNetworkErrorResponse());
			} else {
				processServiceResponse(createGeneralErrorResponse());
			}
		}
	}

	protected abstract void processServiceResponse(BaseMoviltikResponse response);

	/**
	 * A null params gives the bare id; otherwise the key is the id, an underscore and the MD5 of
	 * the JSON text, so only identical JSON text gives the same key.
	 */
	private String generateCacheKey(JSONObject params) {
		
		if (params == null){
			return id;
		}
		return id+ "_" + MD5Utils.calculateMD5(params.toString());
	}

	public String getGeneralErrorMessage() {
		
		return mGeneralErrorMessage;
	}

	public void setGeneralErrorMessage(String mGeneralErrorMessage) { 
		this.mGeneralErrorMessage = mGeneralErrorMessage;
	}

	private BaseMoviltikResponse createGeneralErrorResponse() {
		BaseMoviltikResponse baseMoviltikResponse = new BaseMoviltikResponse();
		baseMoviltikResponse.setSuccess(false);
		baseMoviltikResponse.setErrorMessage(getGeneralErrorMessage());
		return baseMoviltikResponse;
	}

	private BaseMoviltikResponse createNetworkErrorResponse() {
		BaseMoviltikResponse baseMoviltikResponse = new BaseMoviltikResponse();
		baseMoviltikResponse.setSuccess(false);
		baseMoviltikResponse.setErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO));
		return baseMoviltikResponse;
	}

	private BaseMoviltikResponse retrieveResponseFromCache(BaseMoviltikRequest request) throws JSONException {
		String cacheKey = generateCacheKey(request.getJSONObject());
		HashMap<String, String> cacheResult = MoviltikApplicationCache.getInstance().loadCacheResult();
		if (cacheResult.containsKey(cacheKey)){
			String responseFromCache = cacheResult.get(cacheKey);
			LogUtils.d(id+ " ResponseFromCache:" + responseFromCache);
			return createResponse(new JSONObject(responseFromCache));
		}
		else{
			return null;
		}
	}

	private void cacheResponse(BaseMoviltikRequest request, JSONObject response) throws JSONException{
		// Loads the whole cache map, adds or replaces this entry, then saves the whole map back.
		HashMap<String, String> cacheResult = MoviltikApplicationCache.getInstance().loadCacheResult();
		cacheResult.put(generateCacheKey(request.getJSONObject()), response.toString());
		MoviltikApplicationCache.getInstance().saveCacheResult(cacheResult);
	}

	private BaseMoviltikResponse createResponse(JSONObject result) throws JSONException{
		BaseMoviltikResponse response = new BaseMoviltikResponse();
		// Success means "code" equals "SUCCESS" ignoring case; a missing "code" throws, and a
		// missing error message becomes an empty string.
		response.setSuccess(result.getString(JSON_KEY_CODE).equalsIgnoreCase(JSON_RESULT_SUCCESS_VALUE));
		response.setErrorMessage(result.has(JSON_KEY_ERROR) ? result.getString(JSON_KEY_ERROR) : "");

		// The payload comes from "data", else from "message", else it is null.
		Object dataObject = result.has(JSON_KEY_DATA) ? result.get(JSON_KEY_DATA) : result.has(JSON_KEY_MESSAGE) ? result.get(JSON_KEY_MESSAGE) : null;
		response.setData(dataObject);
		return response;
	}

}
