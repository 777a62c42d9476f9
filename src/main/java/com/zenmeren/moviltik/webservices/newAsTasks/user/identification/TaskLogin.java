/*
 * Logs a user in with email and password and turns the reply into IdentificationData holding the
 * user profile and their vehicles. getRequest sends the credentials kept in mLoginData.
 * parseResponse passes the reply object to parseUser for the top-level profile fields and to
 * parseVehicleList for the "vehicles" array. The configuration explicitly turns response caching
 * off.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.user.identification;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.AdditionalVehicleData;
import com.zenmeren.moviltik.model.IdentificationData;
import com.zenmeren.moviltik.model.User;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskLogin extends JsonWebServiceTask<IdentificationData> {

    /**
     * Credentials given by the caller; only getEmail and getPassword are read from it.
     */
    private User mLoginData;

    public TaskLogin(User loginData) {
        mLoginData = loginData;
        setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_LOGIN_WS_ERROR));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        // The email is sent under the key "username".
        jsonObject.put("username", mLoginData.getEmail());
        jsonObject.put("password", mLoginData.getPassword());
        return jsonObject;
    }

    @Override
    protected IdentificationData parseResponse(Object responseObject) throws JSONException {
        // The reply must be a JSON object; any other type throws ClassCastException.
        JSONObject responseJsonObject = (JSONObject) responseObject;
        IdentificationData identificationData = new IdentificationData();
        identificationData.setUser(parseUser(responseJsonObject));
        identificationData.setVehicleList(parseVehicleList(responseJsonObject));
        return identificationData;
    }

    private List<UserVehicle> parseVehicleList(JSONObject responseJsonObject) {
        List<UserVehicle> list = new ArrayList<>();
        // optJSONArray returns null when "vehicles" is missing or not an array. The loop condition
        // checks for that null, so such a reply gives an empty list instead of an exception.
        JSONArray vehiclesArray = responseJsonObject.optJSONArray("vehicles");

        for (int i = 0; vehiclesArray != null && i < vehiclesArray.length(); i++) {
            JSONObject vehicleJsonObject = vehiclesArray.optJSONObject(i);
            AdditionalVehicleData additionalVehicleData = new AdditionalVehicleData();
            // optBoolean yields false when the flag is missing.
            additionalVehicleData.setIsMovilidadReducida(vehicleJsonObject.optBoolean("is_movilidad_reducida"));
            // The residential sector is the first entry of "sectors", as in UserVehicle. It is -1
            // when the array is empty. Example: sectors [3, 7] gives residential
            // sector 3 and numSectors 2; sectors [3] gives 3 and 1.
            int residentialSector = vehicleJsonObject.optJSONArray("sectors") != null ? vehicleJsonObject.optJSONArray("sectors").optInt(0, -1) : -1;
            additionalVehicleData.setResidentialSector(residentialSector);
            additionalVehicleData.setNumSectors(vehicleJsonObject.optJSONArray("sectors") != null ? vehicleJsonObject.optJSONArray("sectors").length() : 0);
            UserVehicle vehicle = new UserVehicle();
            // A missing id gives 0, and a missing name or licplate gives an empty string. Every
            // array element therefore produces a vehicle, even a sparse one.
            vehicle.setOid(vehicleJsonObject.optLong("id"));
            vehicle.setName(vehicleJsonObject.optString("name", ""));
            vehicle.setLicplate(vehicleJsonObject.optString("licplate", ""));
            vehicle.setAdditionalData(additionalVehicleData);
            list.add(vehicle);
        }

        return list;
    }

    private User parseUser(JSONObject responseJsonObject) {
        User user = new User();
        // Missing profile fields fall back to 0, empty strings or false, so an absent key never
        // makes parseUser fail.
        user.setOid(responseJsonObject.optLong("id"));
        user.setName(responseJsonObject.optString("name", ""));
        user.setLastName(responseJsonObject.optString("last_name", ""));
        user.setDni(responseJsonObject.optString("dni", ""));
        user.setEmail(responseJsonObject.optString("email", ""));
        user.setPhone(responseJsonObject.optString("phone", ""));
        user.setIcon(responseJsonObject.optString("icon", ""));
        user.setCanPurchaseDiscounts(responseJsonObject.optBoolean("can_purchase_discounts", false));
        if(responseJsonObject.has("city_ids_purchase_discounts")){
            // The array is stored as its JSON text, so [2,5] becomes the string "[2,5]". When the
            // key is absent the setter is not called, and the User keeps whatever it had on
            // construction.
            user.setCityIdsPurchaseDiscounts(responseJsonObject.optJSONArray("city_ids_purchase_discounts").toString());
        }
        return user;
    }

    @Override
    protected String getUrl() {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/moviltik-login";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration configuration = new WebServiceTaskConfiguration();
        configuration.setSaveResponseToCache(false);
        configuration.setInstantiateMode(2);
        return configuration;
    }
}
