/*
 * Posts a JSON request built by the subclass to a web service and turns the JSON reply into the
 * subclass's result. doInBackground checks connectivity first. Offline, it answers from a reply
 * saved earlier for the identical request. Online, it sends the body, checks the status and
 * success code, optionally caches the reply and passes its data part to parseResponse. Every
 * failure leaves as an exception with a translated message, which the base task hands to fail
 * listeners.
 */
package com.zenmeren.moviltik.webservices.newAsTasks;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionException;

import javax.security.auth.login.LoginException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonWebServiceTask<ResultType> extends SimpleSuccessFailTask<ResultType> {

    private HttpURLConnection mConnection;
    private boolean mLogResponse = false;
    private boolean mLogRequest = false;
    /**
     * Simple name of the concrete subclass; it tags log lines and prefixes every cache key, so
     * replies are cached per task class.
     */
    private final String M_ID = this.getClass().getSimpleName();

    protected abstract WebServiceTaskConfiguration getConfiguration();

    protected abstract String getUrl();

    protected abstract JSONObject getRequest() throws JSONException;

    protected abstract ResultType parseResponse(Object responseData) throws JSONException;

    /**
     * Runs the request on CompletableFuture's default async executor instead of the AsyncTask, so
     * listeners, pre/post actions and instance mode are skipped; failures complete the future with
     * a CompletionException.
     */
    public CompletableFuture<ResultType> getAsFuture() {
        return CompletableFuture.supplyAsync(this::doInBackgroundAsRuntime);
    }

    @Override
    protected final ResultType doInBackground() throws Exception {
        // Offline, no HTTP call is made; the reply must be found in the cache under this request's
        // key, as written by cacheResponse.
        if (!NetworkUtils.isNetworkAvailable(MoviltikApplication.getInstance().getApplicationContext())) {
            try {
                // A getRequest failure is caught here, reported to Crashlytics and shown as the
                // could-not-connect message before any cache lookup.
                JSONObject offlineRequest = getRequest();
                if (mLogRequest)
                    LogUtils.d(M_ID + " \tRequest:" + offlineRequest.toString());
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                throw new Exception(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_CONECTAR_CON_EL_SERVICIO));
            }
            if (!isTheResponseCachedFor(getRequest()))
                throw new Exception(I18nUtils.getTranslatedResource(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO));
            try {
                // Only the saved data field is parsed; a saved body without data throws and
                // surfaces as the unexpected-error message.
                return parseResponse(retrieveResponseFromCache(getRequest()).get("data"));
            } catch (Exception e) {
                e.printStackTrace();
                throw new Exception(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
            }
        }

        try {
            URL url = new URL(getUrl());

            // Checked before connecting and again after sending. A null return after cancel
            // reaches no listener, since AsyncTask then calls onCancelled instead of
            // onPostExecute.
            if (isCancelled())
                return null;

            mConnection = (HttpURLConnection) url.openConnection();
            mConnection.setConnectTimeout(10000);
            // Allows writing the body, which makes HttpURLConnection send the request as POST.
            mConnection.setDoOutput(true);

            mConnection.setRequestProperty("Accept-Charset", "UTF-8");
            mConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            mConnection.setRequestProperty("AppLanguage", getLanguage());
            mConnection.setRequestProperty("BUNDLE_ID", "com.moviltik.app");
            mConnection.setRequestProperty("API_VERSION", "2");
            mConnection.setRequestProperty("APP_VERSION", "5.2.7");

            JSONObject jsonRequest = getRequest();

            if (mLogRequest)
                LogUtils.d(M_ID + " \tRequest: " + jsonRequest.toString(1));
            else
                LogUtils.d("\tRequest to: " + M_ID);

            // getOutputStream opens the connection, so the body is sent here and the connect()
            // below has no further effect.
            writeJson(mConnection, jsonRequest);

            if (isCancelled())
                return null;

            mConnection.connect();
            if (mConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception(I18nUtils.getTranslatedResource(getGeneralErrorResponse()));
            }

        } catch (IOException e) {
            e.printStackTrace();
            // IOExceptions above, including the ten-second connect timeout, all become the
            // needs-internet message.
            throw new Exception(I18nUtils.getTranslatedResource(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO));
        }

        try {
            // An IOException while reading is not caught below and reaches the base task
            // unchanged. A body starting with [ is parsed as an array and handed straight to
            // parseResponse, with no success check and no caching.
            String response = readResponse(mConnection);
            if (mLogResponse) LogUtils.d(M_ID + " \tResponse:" + response);
            if (response.startsWith("["))
                return parseResponse(new JSONArray(response));
            else {
                JSONObject jsonResponse = new JSONObject(response);
                // Caching follows the success check, so only successful object replies are saved,
                // and only when the configuration enables it.
                if (!isResponseSuccess(jsonResponse)) throw getErrorFromResponse(jsonResponse);
                if (getConfiguration().isSaveToCacheEnabled())
                    cacheResponse(getRequest(), jsonResponse);
                // Success is already known, so data decides: {"code":"SUCCESS","data":[1]} passes
                // [1], while {"code":"SUCCESS"} passes the whole object.
                return ((isResponseSuccess(jsonResponse) && !jsonResponse.has("data")) ? parseResponse(jsonResponse) : parseResponse(jsonResponse.get("data")));
            }
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
            throw new Exception(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
    }

    protected String getLanguage() {
        return MoviltikApplication.getCurrent().getLanguage();
    }

    @Override
    protected void onCancel() {
        if (mConnection != null){
            // onCancelled runs on the main thread, so disconnect is moved to a new thread to keep
            // network work off it.
            new Thread(() -> mConnection.disconnect()).start();
        }

    }

    private String readResponse(HttpURLConnection connection) throws IOException {
        StringBuilder stringBuilder = new StringBuilder();
        BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
        String inputLine;
        while ((inputLine = in.readLine()) != null)
            stringBuilder.append(inputLine);
        in.close();
        return stringBuilder.toString();
    }

    private void writeJson(HttpURLConnection connection, JSONObject request) throws IOException {
        try (OutputStream os = connection.getOutputStream()) {
            byte[] buffer = new byte[1024];
            InputStream is = new ByteArrayInputStream(request.toString().getBytes("UTF-8"));
            int bytesRead;
            while ((bytesRead = is.read(buffer)) != -1)
                os.write(buffer, 0, bytesRead);
        }
    }

    /**
     * Rewrites the whole cache map with this request's entry added or replaced. Errors are only
     * logged, so caching never fails a request that already succeeded.
     */
    private void cacheResponse(JSONObject request, JSONObject response) {
        try {
            HashMap<String, String> cacheResultMap = MoviltikApplicationCache.getInstance().loadCacheResult();
            cacheResultMap.put(calculateCacheKeyFor(request), response.toString());
            MoviltikApplicationCache.getInstance().saveCacheResult(cacheResultMap);
        } catch (Exception e) {
            LogUtils.d("Error saving response to cache: " + e);
        }
    }

    /**
     * INVALID_PASSWORD gives a LoginException, and SEE_OTHER gives a WebServicePaymentException
     * built from the body. Otherwise a WebServiceException carries errorMessage, else message,
     * else the general text, together with errorType or an empty string.
     */
    private Exception getErrorFromResponse(JSONObject jsonResponse) {
        if (jsonResponse.has("errorType")) {
            if (jsonResponse.optString("errorType").equals("INVALID_PASSWORD")) {
                return new LoginException(jsonResponse.has("errorMessage") ? jsonResponse.optString("errorMessage") : getGeneralErrorResponse());
            } else if (jsonResponse.optString("errorType").equals("SEE_OTHER")) {
                return new WebServicePaymentException(jsonResponse);
            }
        }
        if (jsonResponse.has("errorMessage")) {
            return new WebServiceException(jsonResponse.optString("errorMessage"), jsonResponse.optString("errorType", ""));
        } else if (jsonResponse.has("message")) {
            return new WebServiceException(jsonResponse.optString("message"), jsonResponse.optString("errorType", ""));
        } else {
            return new WebServiceException(jsonResponse.has("errorMessage") ? jsonResponse.optString("errorMessage") : getGeneralErrorResponse(), jsonResponse.optString("errorType", ""));
        }
    }

    /**
     * A code field is required. Any body whose errorType is LICENSE_PLATE_DUPLICATED passes
     * whatever code holds, e.g. {"code":"ERROR","errorType":"LICENSE_PLATE_DUPLICATED"}; otherwise
     * code must equal SUCCESS.
     */
    private boolean isResponseSuccess(JSONObject response) {
        if (response != null && response.has("code") && response.has("errorType") && response.optString("errorType").equals("LICENSE_PLATE_DUPLICATED"))
            return true;
        else return response != null && response.has("code") && response.optString("code").equals("SUCCESS");
    }

    private JSONObject retrieveResponseFromCache(JSONObject request) throws JSONException {
        String key = calculateCacheKeyFor(request);
        HashMap<String, String> resultMap = MoviltikApplicationCache.getInstance().loadCacheResult();
        LogUtils.d(M_ID + " \tResponseFromCache:" + resultMap.get(key));
        return new JSONObject(resultMap.get(key));
    }

    /**
     * Any error loading the cache counts as not cached.
     */
    private boolean isTheResponseCachedFor(JSONObject request) {
        String key = calculateCacheKeyFor(request);
        try {
            HashMap<String, String> resultMap = MoviltikApplicationCache.getInstance().loadCacheResult();
            return resultMap.containsKey(key);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The key is the class simple name, an underscore and the MD5 of the request text, so the same
     * body from the same class finds the same entry; a null request uses the bare name.
     */
    private String calculateCacheKeyFor(JSONObject request) {
        if (request == null)
            return this.M_ID;
        return this.M_ID + "_" + MD5Utils.calculateMD5(request.toString());
    }

    /**
     * Wraps checked exceptions in the unchecked CompletionException so supplyAsync can carry them.
     */
    private ResultType doInBackgroundAsRuntime() {
        try {
            return doInBackground();
        } catch (Exception e) {
            throw new CompletionException(e);
        }
    }

    /**
     * Inner class, so it is created through a task instance. setInstantiateMode returns the base
     * TaskConfiguration, so call setSaveResponseToCache first when chaining.
     */
    public class WebServiceTaskConfiguration extends TaskConfiguration {

        private boolean mSaveResponseToCache;

        public WebServiceTaskConfiguration setSaveResponseToCache(boolean saveResponseToCache) {
            mSaveResponseToCache = saveResponseToCache;
            return this;
        }

        protected boolean isSaveToCacheEnabled() {
            return mSaveResponseToCache;
        }

        public boolean getSaveResponseToCache() {
            return mSaveResponseToCache;
        }

        public boolean isSaveResponseToCache() {
            return mSaveResponseToCache;
        }
    }

    public void setLogResponse(boolean logResponse) {
        mLogResponse = logResponse;
    }

    public void setLogRequest(boolean logRequest) {
        mLogRequest = logRequest;
    }

    // Getters, so Kotlin callers can use the logRequest/isLogRequest property forms.
    public boolean getLogRequest() {
        return mLogRequest;
    }

    public boolean isLogRequest() {
        return mLogRequest;
    }

    public boolean getLogResponse() {
        return mLogResponse;
    }

    public boolean isLogResponse() {
        return mLogResponse;
    }
}
