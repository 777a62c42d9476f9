/*
 * Gives a city typed accessors over the city columns: contact texts, a location, many Boolean
 * feature switches, two Float settings and a logo. It also gives three child lists. Scalar values
 * go through the inherited get and set. The location can be read as one LatLng or as separate
 * latitude and longitude. Perimeters, vehicle type cities and underground parkings come as lists
 * through getChildren and are changed through setChildren or addChild. Every accessor takes its
 * column or relationship from thisTable, the inherited table viewed as BaseCityTable.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * Generated-style accessors of City over the columns of BaseCityTable.
 */
public abstract class BaseCity extends BaseModelObject {

	/**
	 * Android recreates parcelled objects through a public static field named CREATOR; this one is
	 * typed for City and built by creator from City.class.
	 */
	public static final Parcelable.Creator<City> CREATOR = creator(City.class);

	/**
	 * Set after the superclass constructor has received CityTable's current instance; a table of
	 * another schema type would fail this cast with ClassCastException.
	 */
	private final BaseCityTable thisTable = (BaseCityTable) table;

	public BaseCity() {
		super(CityTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	public String getAddress() { return get(thisTable.columnAddress); }
	public void setAddress(String address) { set(thisTable.columnAddress, address); }
	public String getTwitter() { return get(thisTable.columnTwitter); }
	public void setTwitter(String twitter) { set(thisTable.columnTwitter, twitter); }
	public String getWeb() { return get(thisTable.columnWeb); }
	public void setWeb(String web) { set(thisTable.columnWeb, web); }
	public String getPhoneNumber() { return get(thisTable.columnPhoneNumber); }
	public void setPhoneNumber(String phoneNumber) { set(thisTable.columnPhoneNumber, phoneNumber); }
	public String getFacebook() { return get(thisTable.columnFacebook); }
	public void setFacebook(String facebook) { set(thisTable.columnFacebook, facebook); }
	/**
	 * Combines the two double columns into one LatLng through getLatLng; the separate latitude and
	 * longitude accessors below address the same two columns.
	 */
	public LatLng getLocation() { return getLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude); }
	/**
	 * Writes both location columns from one LatLng through setLatLng, so the latitude and
	 * longitude getters below read the same columns it writes to.
	 */
	public void setLocation(LatLng location) { setLatLng(thisTable.columnLocationLatitude, thisTable.columnLocationLongitude, location); }
	public Double getLocationLatitude() { return get(thisTable.columnLocationLatitude); }
	public void setLocationLatitude(Double value) { set(thisTable.columnLocationLatitude, value); }
	public Double getLocationLongitude() { return get(thisTable.columnLocationLongitude); }
	public void setLocationLongitude(Double value) { set(thisTable.columnLocationLongitude, value); }
	/**
	 * The flag getters return Boolean rather than boolean, so a caller that unboxes one in a
	 * condition needs it to be non-null.
	 */
	public Boolean getEnableMovilidadReducida() { return get(thisTable.columnEnableMovilidadReducida); }
	public void setEnableMovilidadReducida(Boolean enableMovilidadReducida) { set(thisTable.columnEnableMovilidadReducida, enableMovilidadReducida); }
	public Boolean getEnableResidente() { return get(thisTable.columnEnableResidente); }
	public void setEnableResidente(Boolean enableResidente) { set(thisTable.columnEnableResidente, enableResidente); }
	public String getMessageMinimumTime() { return get(thisTable.columnMessageMinimumTime); }
	public void setMessageMinimumTime(String messageMinimumTime) { set(thisTable.columnMessageMinimumTime, messageMinimumTime); }
	public String getInfoMovilidadReducida() { return get(thisTable.columnInfoMovilidadReducida); }
	public void setInfoMovilidadReducida(String infoMovilidadReducida) { set(thisTable.columnInfoMovilidadReducida, infoMovilidadReducida); }
	public String getInfoUndergroundParking() { return get(thisTable.columnInfoUndergroundParking); }
	public void setInfoUndergroundParking(String infoUndergroundParking) { set(thisTable.columnInfoUndergroundParking, infoUndergroundParking); }
	public Boolean getActive() { return get(thisTable.columnActive); }
	public void setActive(Boolean active) { set(thisTable.columnActive, active); }
	public Boolean getActiveUnderground() { return get(thisTable.columnActiveUnderground); }
	public void setActiveUnderground(Boolean activeUnderground) { set(thisTable.columnActiveUnderground, activeUnderground); }
	public Boolean getEnableTarjetaComerciante() { return get(thisTable.columnEnableTarjetaComerciante); }
	public void setEnableTarjetaComerciante(Boolean enableTarjetaComerciante) { set(thisTable.columnEnableTarjetaComerciante, enableTarjetaComerciante); }
	public Boolean getRetrieveZonesByLocation() { return get(thisTable.columnRetrieveZonesByLocation); }
	public void setRetrieveZonesByLocation(Boolean retrieveZonesByLocation) { set(thisTable.columnRetrieveZonesByLocation, retrieveZonesByLocation); }
	public Float getRetrieveZonesMarginUpdate() { return get(thisTable.columnRetrieveZonesMarginUpdate); }
	public void setRetrieveZonesMarginUpdate(Float retrieveZonesMarginUpdate) { set(thisTable.columnRetrieveZonesMarginUpdate, retrieveZonesMarginUpdate); }
	public Boolean getEnableImportComplaintsWithCode() { return get(thisTable.columnEnableImportComplaintsWithCode); }
	public void setEnableImportComplaintsWithCode(Boolean enableImportComplaintsWithCode) { set(thisTable.columnEnableImportComplaintsWithCode, enableImportComplaintsWithCode); }
	public Boolean getEnableTipoVehiculo() { return get(thisTable.columnEnableTipoVehiculo); }
	public void setEnableTipoVehiculo(Boolean enableTipoVehiculo) { set(thisTable.columnEnableTipoVehiculo, enableTipoVehiculo); }
	public String getCityLogo() { return get(thisTable.columnCityLogo); }
	public void setCityLogo(String cityLogo) { set(thisTable.columnCityLogo, cityLogo); }
	public Boolean getEnableDiscounts() { return get(thisTable.columnEnableDiscounts); }
	public void setEnableDiscounts(Boolean enableDiscounts) { set(thisTable.columnEnableDiscounts, enableDiscounts); }
	public Boolean getEnableDiscountsQr() { return get(thisTable.columnEnableDiscountsQr); }
	public void setEnableDiscountsQr(Boolean enableDiscountsQr) { set(thisTable.columnEnableDiscountsQr, enableDiscountsQr); }
	public Boolean getEnableDiscountsPass() { return get(thisTable.columnEnableDiscountsPass); }
	public void setEnableDiscountsPass(Boolean enableDiscountsPass) { set(thisTable.columnEnableDiscountsPass, enableDiscountsPass); }
	public Boolean getEnablePopupLicensePlate() { return get(thisTable.columnEnablePopupLicensePlate); }
	public void setEnablePopupLicensePlate(Boolean enablePopupLicensePlate) { set(thisTable.columnEnablePopupLicensePlate, enablePopupLicensePlate); }
	public Float getCityRadius() { return get(thisTable.columnCityRadius); }
	public void setCityRadius(Float cityRadius) { set(thisTable.columnCityRadius, cityRadius); }
	/**
	 * Besides the relationship, getChildren receives the child table and its city key column, the
	 * same pair BaseCityTable.initRelationships used to build perimetersRelationship.
	 */
	public ArrayList<Perimeter> getPerimeters() { return getChildren(thisTable.perimetersRelationship, PerimeterTable.getCurrent(), PerimeterTable.getCurrent().columnCityId); }
	/**
	 * The name "perimeters" matches the relationship name in BaseCityTable; this method passes a
	 * whole list to setChildren.
	 */
	public void setPerimeters(ArrayList<Perimeter> perimeters) { setChildren(thisTable.perimetersRelationship, "perimeters", perimeters); }
	/**
	 * Passes a single item to addChild under the same relationship and name that setPerimeters
	 * uses.
	 */
	public void addPerimeter(Perimeter item) { addChild(thisTable.perimetersRelationship, "perimeters", item); }
	/**
	 * Same pattern as perimeters, with VehicleTypeCityTable's current instance and its
	 * columnCityId as the child table and key.
	 */
	public ArrayList<VehicleTypeCity> getVehicleTypeCities() { return getChildren(thisTable.vehicleTypeCitiesRelationship, VehicleTypeCityTable.getCurrent(), VehicleTypeCityTable.getCurrent().columnCityId); }
	public void setVehicleTypeCities(ArrayList<VehicleTypeCity> vehicleTypeCities) { setChildren(thisTable.vehicleTypeCitiesRelationship, "vehicleTypeCities", vehicleTypeCities); }
	public void addVehicleTypeCity(VehicleTypeCity item) { addChild(thisTable.vehicleTypeCitiesRelationship, "vehicleTypeCities", item); }
	/**
	 * Same pattern again, with UndergroundParkingTable's current instance and its columnCityId.
	 */
	public ArrayList<UndergroundParking> getUndergroundParkings() { return getChildren(thisTable.undergroundParkingsRelationship, UndergroundParkingTable.getCurrent(), UndergroundParkingTable.getCurrent().columnCityId); }
	public void setUndergroundParkings(ArrayList<UndergroundParking> undergroundParkings) { setChildren(thisTable.undergroundParkingsRelationship, "undergroundParkings", undergroundParkings); }
	public void addUndergroundParking(UndergroundParking item) { addChild(thisTable.undergroundParkingsRelationship, "undergroundParkings", item); }
}
