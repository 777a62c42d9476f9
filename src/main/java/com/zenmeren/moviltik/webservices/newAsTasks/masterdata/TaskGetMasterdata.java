/*
 * Extends the app-info request with the current city id. After TaskGetAppInfo has parsed its part
 * of the reply, the same MasterdataContents is filled with the vehicle type links of each city and
 * with every master data list. parseList treats each list key the same tolerant way, while the
 * cities array stays required. The configuration marks the reply for the cache.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.masterdata;

import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.DisabledPlaces;
import com.zenmeren.moviltik.model.HelpImage;
import com.zenmeren.moviltik.model.HelpImageUndergroundParking;
import com.zenmeren.moviltik.model.MasterdataContents;
import com.zenmeren.moviltik.model.ParkMachines;
import com.zenmeren.moviltik.model.SuggestionType;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.VehicleDataSector;
import com.zenmeren.moviltik.model.VehicleType;
import com.zenmeren.moviltik.model.VehicleTypeCity;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.model.ZoneType;
import com.zenmeren.moviltik.utils.LoginUtils;

import java.util.ArrayList;

import java9.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the whole master data of the current city: what TaskGetAppInfo reads, plus zones and
 * their types, park machines, disabled places, suggestion types, help images, vehicle types,
 * sectors and underground parkings. Every list is set, empty when the reply lacks it.
 */
public class TaskGetMasterdata extends TaskGetAppInfo {

    @Override
    protected JSONObject getRequest() throws JSONException {
        // JSONObject.put returns the same object, so the city id is added to the request built by
        // TaskGetAppInfo.
        return super.getRequest().put("city_id", LoginUtils.getCurrentUserCityId());
    }

    @Override
    protected MasterdataContents parseResponse(Object response) throws JSONException {
        MasterdataContents ret = super.parseResponse(response);
        JSONObject jo = (JSONObject) response;

        // Cities keep the order of the array, so each one is matched with its JSON by index.
        JSONArray jsonCities = jo.getJSONArray("cities");
        for (int i = 0; i < jsonCities.length(); i++) {
            City city = ret.getCityList().get(i);
            // Each VehicleTypeCity is built with the oid of the city it belongs to; the lambda
            // captures the city of its own iteration.
            city.setVehicleTypeCities(parseList(jsonCities.getJSONObject(i), "vehicle_type_cities",
                    json -> new VehicleTypeCity(json, city.getOid())));
        }

        ret.setZoneList(parseList(jo, "zones", Zone.Companion::fromJSONObject));
        ret.setZoneTypeList(parseList(jo, "zone_types", ZoneType::new));
        ret.setParkMachines(parseList(jo, "park_machines", ParkMachines::new));
        ret.setDisabledPlaces(parseList(jo, "disabled_places", DisabledPlaces::new));
        ret.setSuggestionTypes(parseList(jo, "suggestion_types", SuggestionType::new));
        ret.setHelpImages(parseList(jo, "help_images", HelpImage::new));
        ret.setVehicleTypeList(parseList(jo, "vehicle_types", VehicleType::new));
        ret.setSectors(parseList(jo, "sectors", VehicleDataSector::new));
        ret.setUndergroundParkings(parseList(jo, "underground_parkings", UndergroundParking::new));
        ret.setUndergroundHelpImages(parseList(jo, "underground_help_images", HelpImageUndergroundParking::new));
        return ret;
    }

    /**
     * A missing key gives an empty list; an element that is not an object fails the parse.
     */
    private static <T> ArrayList<T> parseList(JSONObject json, String key, Function<JSONObject, T> parser) throws JSONException {
        ArrayList<T> list = new ArrayList<>();
        // optJSONArray gives null both for a missing key and for a value that is not an array, and
        // the loop condition turns that null into an empty list.
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
            // Elements keep the array order; a parser that returns null adds a null entry.
            list.add(parser.apply(array.getJSONObject(i)));
        }
        return list;
    }

    @Override
    protected WebServiceTaskConfiguration getConfiguration() {
        WebServiceTaskConfiguration conf = new WebServiceTaskConfiguration();
        conf.setSaveResponseToCache(true);
        conf.setInstantiateMode(1);
        return conf;
    }
}
