/*
 * Holds the edited fields of an existing vehicle, each set by its own setter, and builds the edit
 * request body: identification JSON, current city id, vehicle id and a vehicle object. The vehicle
 * object comes from VehicleRegisterRequest.buildVehicleJson, so its keys and null handling match
 * registration exactly.
 */
package com.zenmeren.moviltik.webservices.oldAsServices.vehicle.edit;

import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.BaseMoviltikRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.vehicle.register.VehicleRegisterRequest;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The edited data of one of the user's vehicles. A null photo keeps the stored one.
 */
public class EditVehicleRequest extends BaseMoviltikRequest {
	private String mLicPlate;
	private boolean mHasTarjetaComerciante;
	private String mName;
	/**
	 * A primitive id: if setVehicleId is never called, the request is sent with vehicle_id 0.
	 */
	private long mVehicleId;
	private List<Long> mSectors;
	private boolean mMovilidadReducida;
	private boolean mAcceptsUndergroundParking;
	private boolean mAcceptsElectrical;
	/**
	 * buildVehicleJson sends a null type as JSON null rather than leaving the key out.
	 */
	private Long mVehicleTypeId;
	private String mPhotoB64;

	@Override
	public JSONObject getJSONObject() throws JSONException {
		JSONObject requestObject = LoginUtils.getIdentificationJsonCopy();
		requestObject.put("city_id", LoginUtils.getCurrentUserCityId());
		requestObject.put("vehicle_id", mVehicleId);
		// The arguments follow buildVehicleJson's signature, where movilidadReducida comes before
		// hasTarjetaComerciante. Swapping them would send each flag under the other's key.
		requestObject.put("vehicle", VehicleRegisterRequest.buildVehicleJson(mLicPlate, mName, mMovilidadReducida,
				mHasTarjetaComerciante, mSectors, mAcceptsUndergroundParking, mAcceptsElectrical, mVehicleTypeId, mPhotoB64));
		return requestObject;
	}

	public void setLicPlate(String licPlate) {
		mLicPlate = licPlate;
	}

	public void setHasTarjetaComerciante(boolean hasTarjetaComerciante) {
		mHasTarjetaComerciante = hasTarjetaComerciante;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setVehicleId(long vehicleId) {
		mVehicleId = vehicleId;
	}

	public void setSectors(List<Long> sectors) {
		mSectors = sectors;
	}

	public void setMovilidadReducida(boolean movilidadReducida) {
		mMovilidadReducida = movilidadReducida;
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

	public void setPhotoB64(String photoB64) {
		mPhotoB64 = photoB64;
	}
}
