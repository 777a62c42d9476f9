/*
 * Holds a new vehicle's fields, each set by its own setter, and builds the add vehicle request
 * body: identification JSON, current city id and a vehicle object. The static buildVehicleJson
 * makes that object and is also called by the edit request. Changing a key or its null handling
 * here therefore changes the body of both services.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new vehicle of the current user, in their city. The photo, when taken, goes as base64.
 */
public class VehicleRegisterRequest extends BaseMoviltikRequest {
	private String mPlateNumber;
	private String mVehicleName;
	/**
	 * Sent as is_movilidad_reducida; the edit request calls the same flag movilidadReducida.
	 */
	private boolean mDisabled;
	private boolean mHasTarjetaComerciante;
	private List<Long> mSectors;
	private boolean mAcceptsUndergroundParking;
	private boolean mAcceptsElectrical;
	private Long mVehicleTypeId;
	private String mImageB64;

	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject requestObject = LoginUtils.getIdentificationJsonCopy();
		requestObject.put("city_id", LoginUtils.getCurrentUserCityId());
		requestObject.put("vehicle", buildVehicleJson(mPlateNumber, mVehicleName, mDisabled, mHasTarjetaComerciante,
				mSectors, mAcceptsUndergroundParking, mAcceptsElectrical, mVehicleTypeId, mImageB64));
		return requestObject;
	}

	/**
	 * The vehicle object shared with the edit request; a null type or image is sent as JSON null.
	 */
	public static JSONObject buildVehicleJson(String licplate, String name, boolean movilidadReducida,
			boolean hasTarjetaComerciante, List<Long> sectors, boolean acceptsUndergroundParking,
			boolean acceptsElectrical, Long vehicleTypeId, String imageB64) throws JSONException {
		JSONObject vehicleObject = new JSONObject();
		// Plate and name are put as given. A null string removes the key instead of sending JSON
		// null, unlike the type and image below.
		vehicleObject.put("licplate", licplate);
		vehicleObject.put("name", name);
		vehicleObject.put("is_movilidad_reducida", movilidadReducida);
		vehicleObject.put("has_tarjeta_comerciante", hasTarjetaComerciante);
		// A null sector list is sent as an empty array rather than left out. A list such as 3, 7
		// becomes the JSON array [3,7].
		vehicleObject.put("sectors", sectors != null ? new JSONArray(sectors) : new JSONArray());
		vehicleObject.put("accepts_underground_parking", acceptsUndergroundParking);
		vehicleObject.put("accepts_electrical", acceptsElectrical);
		// JSONObject.NULL keeps the key present with a null value, whereas a plain null would drop
		// it. The server therefore always receives vehicle_type_id and image.
		vehicleObject.put("vehicle_type_id", vehicleTypeId != null ? vehicleTypeId : JSONObject.NULL);
		vehicleObject.put("image", imageB64 != null ? imageB64 : JSONObject.NULL);
		return vehicleObject;
	}

	public void setPlateNumber(String plateNumber) {
		mPlateNumber = plateNumber;
	}

	public void setVehicleName(String vehicleName) {
		mVehicleName = vehicleName;
	}

	public void setDisabled(boolean disabled) {
		mDisabled = disabled;
	}

	public void setHasTarjetaComerciante(boolean hasTarjetaComerciante) {
		mHasTarjetaComerciante = hasTarjetaComerciante;
	}

	public void setSectors(List<Long> sectors) {
		mSectors = sectors;
	}

	public void setAcceptsUndergroundParking(boolean acceptsUndergroundParking) {
		mAcceptsUndergroundParking = acceptsUndergroundParking;
	}

	public void setAcceptsElectrical(boolean acceptsElectrical) {
		mAcceptsElectrical = acceptsElectrical;
	}

	public void setVehicleTypeId(Long vehicleTypeId) {
		mVehicleTypeId = vehicleTypeId;
	}

	public void setImageB64(String imageB64) {
		mImageB64 = imageB64;
	}
}
