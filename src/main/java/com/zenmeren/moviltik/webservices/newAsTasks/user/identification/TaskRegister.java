/*
 * Registers a new account and returns the User built from the service's reply. getRequest wraps
 * the profile from mRegisterData and the commercial-communications choice inside a "user" object.
 * parseResponse reads the same profile fields that TaskLogin.parseUser reads. The configuration
 * explicitly turns response caching off.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.identification;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskRegister extends JsonWebServiceTask<User> {

    private User mRegisterData;
    /**
     * Whether the user accepted commercial communications. It is sent as its own field because
     * User does not carry it.
     */
    private boolean mCommercialCommunications;

    public TaskRegister(User registerData, boolean commercialCommunications) {
        mRegisterData = registerData;
        mCommercialCommunications = commercialCommunications;
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_REGISTER_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject registerUserJsonObject = new JSONObject();
        // The email goes under "username", the same key TaskLogin uses. org.json's put removes the
        // key when the value is null, so a null getter result leaves that field out of the
        // request.
        registerUserJsonObject.put("username", mRegisterData.getEmail());
        registerUserJsonObject.put("name", mRegisterData.getName());
        registerUserJsonObject.put("last_name", mRegisterData.getLastName());
        registerUserJsonObject.put("dni", mRegisterData.getDni());
        registerUserJsonObject.put("phone", mRegisterData.getPhone());
        registerUserJsonObject.put("password", mRegisterData.getPassword());
        registerUserJsonObject.put("accepts_commercial_communications", mCommercialCommunications);
        JSONObject requestJsonObject = new JSONObject();
        // The fields are nested one level down, as in {"user":{"username":...,"name":...}}, not
        // placed at the top level.
        requestJsonObject.put("user", registerUserJsonObject);
        return requestJsonObject;
    }

    @Override
    protected User parseResponse(Object responseObject) throws JSONException {
        // The reply must be a JSON object; any other type throws ClassCastException.
        JSONObject responseJsonObject = (JSONObject) responseObject;
        User user = new User();
        user.setOid(responseJsonObject.optLong("id"));
        // optString without a default also returns an empty string for a missing key, so name,
        // email, phone and icon behave like the fields with an explicit "" default. The password
        // is not read back, so the returned User gets none from the reply.
        user.setName(responseJsonObject.optString("name"));
        user.setLastName(responseJsonObject.optString("last_name", ""));
        user.setDni(responseJsonObject.optString("dni", ""));
        user.setEmail(responseJsonObject.optString("email"));
        user.setPhone(responseJsonObject.optString("phone"));
        user.setIcon(responseJsonObject.optString("icon"));
        user.setCanPurchaseDiscounts(responseJsonObject.optBoolean("can_purchase_discounts", false));
        if(responseJsonObject.has("city_ids_purchase_discounts")){
            user.setCityIdsPurchaseDiscounts(responseJsonObject.optJSONArray("city_ids_purchase_discounts").toString());
        }
        return user;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/moviltik-register";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(2);
        return configuration;
    }
}
