/*
 * Holds every master data section received from the server, so that the database utilities can
 * store them. AppInfo is the only field that starts null, so readers must check it. The getters
 * return the stored list itself rather than a copy. A setter given null replaces the empty
 * default, so the empty-list guarantee lasts only while setters receive lists.
 */
package com.zenmeren.moviltik.model;

import java.util.LinkedList;
import java.util.List;

/**
 * The master data as the server sends it, before it is stored. Every list starts empty, since
 * MoviltikDatabaseUtils iterates them all; some lists are set under one name and read under
 * another, and both names reach the same field.
 */
public class MasterdataContents {

	/**
	 * This is the only field without a default; it stays null until setAppInfo is called.
	 */
	private AppInfo appInfo;
	private List<WelcomeMessage> welcomeMessages = new LinkedList<>();
	private List<City> cityList = new LinkedList<>();
	private List<DisabledPlaces> disabledPlaces = new LinkedList<>();
	private List<ParkMachines> parkMachines = new LinkedList<>();
	private List<ZoneType> zoneTypeList = new LinkedList<>();
	private List<SuggestionType> suggestionTypes = new LinkedList<>();
	private List<HelpImage> helpImages = new LinkedList<>();
	private List<Zone> zones = new LinkedList<>();
	private List<VehicleType> vehicleTypeList = new LinkedList<>();
	private List<VehicleDataSector> sectors = new LinkedList<>();
	private List<UndergroundParking> undergroundParkings = new LinkedList<>();
	private List<HelpImageUndergroundParking> undergroundHelpImages = new LinkedList<>();

	public AppInfo getAppInfo() { return appInfo; }
	public void setAppInfo(AppInfo appInfo) { this.appInfo = appInfo; }
	/**
	 * The stored list itself is returned, so a caller that adds to it changes this holder.
	 */
	public List<WelcomeMessage> getWelcomeMessages() { return welcomeMessages; }
	public void setWelcomeMessages(List<WelcomeMessage> welcomeMessages) { this.welcomeMessages = welcomeMessages; }
	public List<City> getCityList() { return cityList; }
	public void setCityList(List<City> cityList) { this.cityList = cityList; }
	/**
	 * setDisabledPlaces and getDisabledPlacesList both use the disabledPlaces field.
	 */
	public List<DisabledPlaces> getDisabledPlacesList() { return disabledPlaces; }
	public void setDisabledPlaces(List<DisabledPlaces> disabledPlaces) { this.disabledPlaces = disabledPlaces; }
	/**
	 * setParkMachines pairs with getParkMachinesList over the parkMachines field.
	 */
	public List<ParkMachines> getParkMachinesList() { return parkMachines; }
	public void setParkMachines(List<ParkMachines> parkMachines) { this.parkMachines = parkMachines; }
	public List<ZoneType> getZoneTypeList() { return zoneTypeList; }
	public void setZoneTypeList(List<ZoneType> zoneTypeList) { this.zoneTypeList = zoneTypeList; }
	/**
	 * setSuggestionTypes pairs with getSuggestionTypeList over the suggestionTypes field.
	 */
	public List<SuggestionType> getSuggestionTypeList() { return suggestionTypes; }
	public void setSuggestionTypes(List<SuggestionType> suggestionTypes) { this.suggestionTypes = suggestionTypes; }
	/**
	 * setHelpImages pairs with getHelpImagesList over the helpImages field.
	 */
	public List<HelpImage> getHelpImagesList() { return helpImages; }
	public void setHelpImages(List<HelpImage> helpImages) { this.helpImages = helpImages; }
	/**
	 * setZoneList pairs with getZones; both use the zones field.
	 */
	public List<Zone> getZones() { return zones; }
	public void setZoneList(List<Zone> zones) { this.zones = zones; }
	public List<VehicleType> getVehicleTypeList() { return vehicleTypeList; }
	public void setVehicleTypeList(List<VehicleType> vehicleTypeList) { this.vehicleTypeList = vehicleTypeList; }
	public List<VehicleDataSector> getSectors() { return sectors; }
	public void setSectors(List<VehicleDataSector> sectors) { this.sectors = sectors; }
	/**
	 * Callers must use the spelling getUndergroundParkigns. It returns the same list that
	 * setUndergroundParkings stores.
	 */
	public List<UndergroundParking> getUndergroundParkigns() { return undergroundParkings; }
	public void setUndergroundParkings(List<UndergroundParking> undergroundParkings) { this.undergroundParkings = undergroundParkings; }
	public List<HelpImageUndergroundParking> getUndergroundHelpImages() { return undergroundHelpImages; }
	public void setUndergroundHelpImages(List<HelpImageUndergroundParking> undergroundHelpImages) { this.undergroundHelpImages = undergroundHelpImages; }
}
