package com.zenmeren.moviltik.webservices.newAsTasks.masterdata;

import com.google.android.gms.maps.model.LatLng;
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
import java.util.List;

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
            city.setVehicleTypeCities(parseList(jsonCities.getJSONObject(i), "vehicle_type_cities", json -> {
                VehicleTypeCity vehicleTypeCity = new VehicleTypeCity();
                vehicleTypeCity.setOid(json.optLong("id"));
                vehicleTypeCity.setCityId(city.getOid());
                vehicleTypeCity.setVehicleTypeId(json.optLong("vehicle_type_id"));
                return vehicleTypeCity;
            }));
        }

        ret.setZoneList(parseList(jo, "zones", Zone.Companion::fromJSONObject));
        ret.setZoneTypeList(parseList(jo, "zone_types", json -> {
            ZoneType zoneType = new ZoneType();
            zoneType.setOid(json.optLong("id"));
            zoneType.setName(json.optString("name"));
            zoneType.setColor(json.optString("color"));
            return zoneType;
        }));
        ret.setParkMachines(parseList(jo, "park_machines", json -> {
            ParkMachines parkMachine = new ParkMachines();
            parkMachine.setOid(json.optLong("id"));
            parkMachine.setLocation(location(json));
            return parkMachine;
        }));
        ret.setDisabledPlaces(parseList(jo, "disabled_places", json -> {
            DisabledPlaces disabledPlace = new DisabledPlaces();
            disabledPlace.setOid(json.optLong("id"));
            disabledPlace.setLocation(location(json));
            disabledPlace.setNumPlaces(json.optInt("num_places", 1));
            return disabledPlace;
        }));
        ret.setSuggestionTypes(parseList(jo, "suggestion_types", json -> {
            SuggestionType suggestionType = new SuggestionType();
            suggestionType.setOid(json.optLong("id"));
            suggestionType.setName(json.optString("name"));
            return suggestionType;
        }));
        ret.setHelpImages(parseList(jo, "help_images", json -> {
            HelpImage helpImage = new HelpImage();
            helpImage.setOid(json.optLong("id"));
            helpImage.setImage(json.optString("image"));
            helpImage.setTitle(json.optString("title"));
            helpImage.setText(json.optString("text"));
            return helpImage;
        }));
        ret.setVehicleTypeList(parseList(jo, "vehicle_types", json -> {
            VehicleType vehicleType = new VehicleType();
            vehicleType.setOid(json.optLong("id"));
            vehicleType.setName(json.optString("name"));
            vehicleType.setIcon(json.optString("icon"));
            return vehicleType;
        }));
        ret.setSectors(parseList(jo, "sectors", json -> {
            VehicleDataSector sector = new VehicleDataSector();
            sector.setOid(json.optLong("id"));
            sector.setName(json.optString("name"));
            return sector;
        }));
        ret.setUndergroundParkings(parseList(jo, "underground_parkings", json -> {
            UndergroundParking parking = new UndergroundParking();
            parking.setOid(json.optLong("id"));
            parking.setName(json.optString("name"));
            parking.setAddress(json.optString("address"));
            parking.setDetail(json.optString("detail"));
            parking.setCityId(json.optLong("city_id"));
            parking.setLocation(location(json));
            return parking;
        }));
        ret.setUndergroundHelpImages(parseList(jo, "underground_help_images", json -> {
            HelpImageUndergroundParking helpImage = new HelpImageUndergroundParking();
            helpImage.setOid(json.optLong("id"));
            helpImage.setUndergroundParkingId(json.optLong("underground_parking_id"));
            helpImage.setImage(json.optString("image"));
            helpImage.setTitle(json.optString("title"));
            helpImage.setText(json.optString("text"));
            return helpImage;
        }));
        return ret;
    }

    private static LatLng location(JSONObject json) {
        return new LatLng(json.optDouble("location_latitude"), json.optDouble("location_longitude"));
    }

    /**
     * A missing key gives an empty list; an element that is not an object fails the parse.
     */
    private static <T> ArrayList<T> parseList(JSONObject json, String key, Function<JSONObject, T> parser) throws JSONException {
        ArrayList<T> list = new ArrayList<>();
        JSONArray array = json.optJSONArray(key);
        for (int i = 0; array != null && i < array.length(); i++) {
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
