/*
 * Declares the city schema between initOidColumn and initAuditColumns. It holds contact texts, a
 * latitude/longitude pair, many Boolean feature flags, two float settings, a logo and two info
 * texts. It adds three one-to-many links to perimeters, vehicle type cities and underground
 * parkings. Each accessor in BaseCity names one of these fields, so a column must be assigned here
 * before its accessor is used.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "city" (object City): columns, then relationships.
 */
public abstract class BaseCityTable extends BaseModelTable<City> {

	/**
	 * Public so BaseCity can pass them to its get and set helpers; each stays null until
	 * initColumns runs.
	 */
	public DatabaseColumn columnName, columnAddress, columnTwitter, columnWeb, columnPhoneNumber, columnFacebook, columnLocationLatitude, columnLocationLongitude, columnEnableMovilidadReducida, columnEnableResidente, columnMessageMinimumTime, columnInfoMovilidadReducida, columnInfoUndergroundParking, columnActive, columnActiveUnderground, columnEnableTarjetaComerciante, columnRetrieveZonesByLocation, columnRetrieveZonesMarginUpdate, columnEnableImportComplaintsWithCode, columnEnableTipoVehiculo, columnCityLogo, columnEnableDiscounts, columnEnableDiscountsQr, columnEnableDiscountsPass, columnEnablePopupLicensePlate, columnCityRadius;
	protected TableRelationship perimetersRelationship, vehicleTypeCitiesRelationship, undergroundParkingsRelationship;

	public BaseCityTable() {
		super("City", "city");
	}

	@Override
	public City createNewObject() {
		return new City();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		columnAddress = textColumn("address");
		columnTwitter = textColumn("twitter");
		columnWeb = textColumn("web");
		columnPhoneNumber = textColumn("phone_number");
		columnFacebook = textColumn("facebook");
		// Latitude and longitude are separate double columns; BaseCity combines them into a
		// LatLng.
		columnLocationLatitude = doubleColumn("location_latitude");
		columnLocationLongitude = doubleColumn("location_longitude");
		columnEnableMovilidadReducida = booleanColumn("enable_movilidad_reducida");
		columnEnableResidente = booleanColumn("enable_residente");
		columnMessageMinimumTime = textColumn("message_minimum_time");
		columnInfoMovilidadReducida = textColumn("info_movilidad_reducida");
		columnInfoUndergroundParking = textColumn("info_underground_parking");
		columnActive = booleanColumn("active");
		columnActiveUnderground = booleanColumn("active_underground");
		columnEnableTarjetaComerciante = booleanColumn("enable_tarjeta_comerciante");
		columnRetrieveZonesByLocation = booleanColumn("retrieve_zones_by_location");
		// retrieve_zones_margin_update and city_radius are the only float columns here; every
		// other setting is text or boolean.
		columnRetrieveZonesMarginUpdate = floatColumn("retrieve_zones_margin_update");
		columnEnableImportComplaintsWithCode = booleanColumn("enable_import_complaints_with_code");
		columnEnableTipoVehiculo = booleanColumn("enable_tipo_vehiculo");
		columnCityLogo = textColumn("city_logo");
		columnEnableDiscounts = booleanColumn("enable_discounts");
		columnEnableDiscountsQr = booleanColumn("enable_discounts_qr");
		columnEnableDiscountsPass = booleanColumn("enable_discounts_pass");
		columnEnablePopupLicensePlate = booleanColumn("enable_popup_license_plate");
		columnCityRadius = floatColumn("city_radius");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// Each child key is read from the child table's current instance at this moment. Those
		// tables must already have run initColumns, or the relationship receives a null key
		// column.
		perimetersRelationship = oneToMany("perimeters", PerimeterTable.getCurrent(), PerimeterTable.getCurrent().columnCityId);
		vehicleTypeCitiesRelationship = oneToMany("vehicleTypeCities", VehicleTypeCityTable.getCurrent(), VehicleTypeCityTable.getCurrent().columnCityId);
		undergroundParkingsRelationship = oneToMany("undergroundParkings", UndergroundParkingTable.getCurrent(), UndergroundParkingTable.getCurrent().columnCityId);
	}
}
