/*
 * Declares the user_vehicle schema: the oid column, eight data columns and the audit columns,
 * followed by two one-to-many links to additional vehicle data and to park tickets. Both links key
 * the child rows by their user_vehicle_id. The logical name UserVehicle and the table name go to
 * the base constructor, and createNewObject supplies the instances.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "user_vehicle" (object UserVehicle): columns, then relationships.
 */
public abstract class BaseUserVehicleTable extends BaseModelTable<UserVehicle> {

	/**
	 * These fields are assigned only in initColumns. Until it runs they are null, and the
	 * accessors of BaseUserVehicle would pass null columns.
	 */
	public DatabaseColumn columnName, columnLicplate, columnAcceptsUndergroundParking, columnAcceptsElectrical, columnVehicleTypeId, columnImage, columnDistintivoAmbiental, columnDistintivoAmbientalImage;
	protected TableRelationship additionalDataListRelationship, userParkTicketsRelationship;

	public BaseUserVehicleTable() {
		super("UserVehicle", "user_vehicle");
	}

	@Override
	public UserVehicle createNewObject() {
		return new UserVehicle();
	}

	@Override
	public void initColumns() {
		// The oid comes first and the audit columns come last, around the data columns; every
		// table in this model keeps that order.
		initOidColumn();
		columnName = textColumn("name");
		columnLicplate = textColumn("licplate");
		columnAcceptsUndergroundParking = booleanColumn("accepts_underground_parking");
		columnAcceptsElectrical = booleanColumn("accepts_electrical");
		// This is a longColumn, not a keyColumn, so no relationship is declared for it in
		// initRelationships.
		columnVehicleTypeId = longColumn("vehicle_type_id");
		columnImage = textColumn("image");
		columnDistintivoAmbiental = textColumn("distintivo_ambiental");
		columnDistintivoAmbientalImage = textColumn("distintivo_ambiental_image");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// This reads each child table through getCurrent and then its key column field. Those
		// tables must already exist with their columns set, or a null table or column reaches
		// oneToMany.
		additionalDataListRelationship = oneToMany("additionalDataList", AdditionalVehicleDataTable.getCurrent(), AdditionalVehicleDataTable.getCurrent().columnUserVehicleId);
		userParkTicketsRelationship = oneToMany("userParkTickets", UserParkTicketTable.getCurrent(), UserParkTicketTable.getCurrent().columnUserVehicleId);
	}
}
