/*
 * Fetches the app's master data from the web service and turns the JSON reply into a
 * MasterdataContents. The base task calls getUrl, getRequest and getConfiguration to build the
 * call, and parseResponse to read the reply. The parsed result holds the app settings, welcome
 * messages and cities, each city with optional perimeters. The remaining lists are filled in
 * empty, and the reply is not cached.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.masterdata;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.AppInfo;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.MasterdataContents;
import com.zenmeren.moviltik.model.Perimeter;
import com.zenmeren.moviltik.model.WelcomeMessage;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskGetAppInfo extends JsonWebServiceTask<MasterdataContents> {

    public TaskGetAppInfo() {
        // The generic message is set in the constructor, so it is in place before the task ever
        // runs.
        this.setGeneralErrorResponse(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
    }

    @Override
    protected JSONObject getRequest() throws JSONException {
        JSONObject request = new JSONObject();
        // The request body carries only a version number of 2, e.g. {"version":2}, and no user or
        // city filter.
        request.put("version", 2);
        return request;
    }

    @Override
    protected MasterdataContents parseResponse(Object response) throws JSONException {
        MasterdataContents ret = new MasterdataContents();
        JSONObject jo = (JSONObject)response;
        JSONObject jsonAppInfo = jo.optJSONObject("appinfo");
        AppInfo appInfo = new AppInfo();
        // optString returns "" and optBoolean returns false for a missing key, so absent app-info
        // fields become empty or false rather than failing.
        appInfo.setLegalInfo(jsonAppInfo.optString("legal_info"));
        appInfo.setComplaintInfo(jsonAppInfo.optString("complaint_info"));
        appInfo.setPaylandAndroidClientId(jsonAppInfo.optString("payland_android_client_id"));
        appInfo.setPaylandAndroidKey(jsonAppInfo.optString("payland_android_key"));
        appInfo.setPaylandAndroidGatewayId(jsonAppInfo.optString("payland_android_gateway_id"));
        appInfo.setPaylandTestMode(jsonAppInfo.optBoolean("payland_test_mode"));
        appInfo.setInfoVehiculoElectrico(jsonAppInfo.optString("info_vehiculo_electrico", ""));
        appInfo.setLegalInfoSummary(jsonAppInfo.optString("legal_info_summary"));
        appInfo.setCommercialInfo(jsonAppInfo.optString("commercial_info"));
        appInfo.setPaymentServiceId(jsonAppInfo.optString("payment_service_id"));
        ret.setAppInfo(appInfo);

        JSONArray jsonWelcomeMessages = jo.getJSONArray("welcome_messages");
        List<WelcomeMessage> welcomeMessages = new LinkedList<WelcomeMessage>();
        for (int i = 0; i < jsonWelcomeMessages.length(); i++) {
            WelcomeMessage welcomeMessage = new WelcomeMessage();
            JSONObject jsonWelcomeMessage = jsonWelcomeMessages.getJSONObject(i);
            // Every welcome message must have "id", "title" and "message". One incomplete entry
            // throws JSONException and fails the whole parse.
            welcomeMessage.setOid(jsonWelcomeMessage.getLong("id"));
            welcomeMessage.setTitle(jsonWelcomeMessage.getString("title"));
            welcomeMessage.setMessage(jsonWelcomeMessage.getString("message"));
            welcomeMessages.add(welcomeMessage);
        }
        ret.setWelcomeMessages(welcomeMessages);

        JSONArray jsonCities = jo.getJSONArray("cities");
        List<City> cities = new LinkedList<City>();
        for (int i = 0; i < jsonCities.length(); i++) {
            JSONObject jsonCity = jsonCities.getJSONObject(i);
            City city = new City();
            city.setAddress(jsonCity.optString("address"));
            // optDouble with no default returns NaN when the key is missing. A city without
            // coordinates therefore gets NaN latitude and longitude, not 0.
            city.setLocationLongitude(jsonCity.optDouble("location_longitude"));
            // The id is set before the perimeters are built further down, because each Perimeter
            // receives city.getOid().
            city.setOid(jsonCity.optLong("id"));
            city.setTwitter(jsonCity.optString("twitter"));
            city.setWeb(jsonCity.optString("web"));
            city.setLocationLatitude(jsonCity.optDouble("location_latitude"));
            city.setPhoneNumber(jsonCity.optString("phone_number"));
            city.setName(jsonCity.optString("name"));
            city.setFacebook(jsonCity.optString("facebook"));
            city.setEnableMovilidadReducida(jsonCity.optBoolean("enable_movilidad_reducida", false));
            city.setEnableResidente(jsonCity.optBoolean("enable_residente", false));
            city.setMessageMinimumTime(jsonCity.optString("message_minimum_time"));
            city.setInfoMovilidadReducida(jsonCity.optString("info_movilidad_reducida"));
            city.setInfoUndergroundParking(jsonCity.optString("info_underground_parking"));
            city.setActive(jsonCity.optBoolean("active", false));
            city.setActiveUnderground(jsonCity.optBoolean("active_underground", false));
            city.setEnableTarjetaComerciante(jsonCity.optBoolean("enable_tarjeta_comerciante"));
            city.setRetrieveZonesByLocation(jsonCity.optBoolean("retrieve_zones_by_location"));
            city.setRetrieveZonesMarginUpdate((float)jsonCity.optDouble("retrieve_zones_margin_update"));
            city.setEnableImportComplaintsWithCode(jsonCity.optBoolean("enable_import_complaints_with_code"));
            city.setEnableTipoVehiculo(jsonCity.optBoolean("enable_tipo_vehiculo"));
            city.setCityLogo(jsonCity.optString("city_logo"));
            city.setEnableDiscounts(jsonCity.optBoolean("enable_discounts"));
            city.setEnableDiscountsQr(jsonCity.optBoolean("enable_qr_discounts"));
            city.setEnableDiscountsPass(jsonCity.optBoolean("enable_discounts_pass"));
            city.setEnablePopupLicensePlate(jsonCity.optBoolean("enable_popup_license_plate", false));
            city.setCityRadius((float)jsonCity.optDouble("radius", 0));
            JSONArray perimeters = jsonCity.optJSONArray("perimeter");
            // If the "perimeter" key is absent, setPerimeters is not called and the city keeps
            // whatever perimeters it had by default.
            if (perimeters != null) {
                ArrayList<Perimeter> perimeterList = new ArrayList<Perimeter>();
                for (int j = 0; j < perimeters.length(); j++) {
                    // Each element is passed on as a nested array. An element that is not an array
                    // reaches the Perimeter constructor as null.
                    perimeterList.add(new Perimeter(perimeters.optJSONArray(j), city.getOid()));
                }
                city.setPerimeters(perimeterList);
            }
            cities.add(city);
        }
        ret.setCityList(cities);

        // This reply carries none of these categories, so each one is given its own empty list.
        ret.setDisabledPlaces(new LinkedList<>());
        ret.setParkMachines(new LinkedList<>());
        ret.setZoneTypeList(new LinkedList<>());
        ret.setSuggestionTypes(new LinkedList<>());
        ret.setHelpImages(new LinkedList<>());
        ret.setZoneList(new LinkedList<>());

        return ret;
    }

    @Override
    protected String getUrl()  {
        return AppSettings.getInstance().getCOMoviltikWebserviceBaseURL() + "/retrieve-master-data";
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration conf = new WebServiceTaskConfiguration();
        // The fetched master data is not written to the response cache.
        conf.setSaveResponseToCache(false);
        conf.setInstantiateMode(1);
        return conf;
    }
}
