/*
 * Typed accessors for a user vehicle, each reading or writing one column or relationship of the
 * user_vehicle schema through the inherited get, set and child-list helpers. The scalar properties
 * map one-to-one onto the DatabaseColumn fields of BaseUserVehicleTable. The two one-to-many lists
 * pass the child table and that table's user_vehicle_id column, so the children are tied to this
 * vehicle by that key. Every accessor uses the table that UserVehicleTable.getCurrent() returned
 * when the object was built.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Generated-style accessors of UserVehicle over the columns of BaseUserVehicleTable.
 */
public abstract class BaseUserVehicle extends BaseModelObject {

	/**
	 * The creator is built for the concrete UserVehicle class, so an unparcelled object is of that
	 * type and not of this abstract one.
	 */
	public static final Parcelable.Creator<UserVehicle> CREATOR = creator(UserVehicle.class);

	/**
	 * Field initializers run after the super constructor returns, so table already holds the table
	 * passed to super here. The cast gives the accessors below that table's typed column fields.
	 */
	private final BaseUserVehicleTable thisTable = (BaseUserVehicleTable) table;

	public BaseUserVehicle() {
		super(UserVehicleTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	public String getLicplate() { return get(thisTable.columnLicplate); }
	public void setLicplate(String licplate) { set(thisTable.columnLicplate, licplate); }
	/**
	 * Boxed Boolean, not a primitive, so the accessor can carry a column with no value.
	 */
	public Boolean getAcceptsUndergroundParking() { return get(thisTable.columnAcceptsUndergroundParking); }
	public void setAcceptsUndergroundParking(Boolean acceptsUndergroundParking) { set(thisTable.columnAcceptsUndergroundParking, acceptsUndergroundParking); }
	public Boolean getAcceptsElectrical() { return get(thisTable.columnAcceptsElectrical); }
	public void setAcceptsElectrical(Boolean acceptsElectrical) { set(thisTable.columnAcceptsElectrical, acceptsElectrical); }
	/**
	 * The id goes through plain get and set on a long column with no relationship behind it.
	 * Unlike VehicleTypeCity, there is therefore no VehicleType object accessor here.
	 */
	public Long getVehicleTypeId() { return get(thisTable.columnVehicleTypeId); }
	public void setVehicleTypeId(Long vehicleTypeId) { set(thisTable.columnVehicleTypeId, vehicleTypeId); }
	public String getImage() { return get(thisTable.columnImage); }
	public void setImage(String image) { set(thisTable.columnImage, image); }
	public String getDistintivoAmbiental() { return get(thisTable.columnDistintivoAmbiental); }
	public void setDistintivoAmbiental(String distintivoAmbiental) { set(thisTable.columnDistintivoAmbiental, distintivoAmbiental); }
	public String getDistintivoAmbientalImage() { return get(thisTable.columnDistintivoAmbientalImage); }
	public void setDistintivoAmbientalImage(String distintivoAmbientalImage) { set(thisTable.columnDistintivoAmbientalImage, distintivoAmbientalImage); }
	/**
	 * The relationship and the child table's user_vehicle_id column are the same pair declared in
	 * BaseUserVehicleTable.initRelationships. The string "additionalDataList" given to setChildren
	 * and addChild matches the name passed to oneToMany there.
	 */
	public ArrayList<AdditionalVehicleData> getAdditionalDataList() { return getChildren(thisTable.additionalDataListRelationship, AdditionalVehicleDataTable.getCurrent(), AdditionalVehicleDataTable.getCurrent().columnUserVehicleId); }
	public void setAdditionalDataList(ArrayList<AdditionalVehicleData> additionalDataList) { setChildren(thisTable.additionalDataListRelationship, "additionalDataList", additionalDataList); }
	public void addAdditionalVehicleData(AdditionalVehicleData item) { addChild(thisTable.additionalDataListRelationship, "additionalDataList", item); }
	/**
	 * Same pattern as the additional data list, keyed by UserParkTicketTable's user_vehicle_id
	 * column under the relationship name "userParkTickets".
	 */
	public ArrayList<UserParkTicket> getUserParkTickets() { return getChildren(thisTable.userParkTicketsRelationship, UserParkTicketTable.getCurrent(), UserParkTicketTable.getCurrent().columnUserVehicleId); }
	public void setUserParkTickets(ArrayList<UserParkTicket> userParkTickets) { setChildren(thisTable.userParkTicketsRelationship, "userParkTickets", userParkTickets); }
	public void addUserParkTicket(UserParkTicket item) { addChild(thisTable.userParkTicketsRelationship, "userParkTickets", item); }
}
