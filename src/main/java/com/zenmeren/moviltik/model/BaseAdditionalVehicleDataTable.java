/*
 * Declares the columns of additional_vehicle_data and its two links. The first is a many-to-one to
 * the user vehicle through user_vehicle_id. The second is a one-to-many to icon rows that point
 * back through their own additional-data column.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "additional_vehicle_data" (object AdditionalVehicleData): columns, then relationships.
 */
public abstract class BaseAdditionalVehicleDataTable extends BaseModelTable<AdditionalVehicleData> {

	public DatabaseColumn columnResidentialSector, columnNumSectors, columnIsMovilidadReducida, columnHasTarjetaComerciante, columnUserVehicleId;
	protected TableRelationship vehicleRelationship, iconsListRelationship;

	public BaseAdditionalVehicleDataTable() {
		super("AdditionalVehicleData", "additional_vehicle_data");
	}

	@Override
	public AdditionalVehicleData createNewObject() {
		return new AdditionalVehicleData();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnResidentialSector = integerColumn("residential_sector");
		columnNumSectors = integerColumn("num_sectors");
		columnIsMovilidadReducida = booleanColumn("is_movilidad_reducida");
		columnHasTarjetaComerciante = booleanColumn("has_tarjeta_comerciante");
		columnUserVehicleId = keyColumn("user_vehicle_id");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// Both calls read other tables' getCurrent(), so those tables must be built before this
		// runs. The icon table must already have its columns, since its columnAdditionalDataId is
		// read here; a null getCurrent() there throws.
		vehicleRelationship = manyToOne("vehicle", UserVehicleTable.getCurrent(), columnUserVehicleId);
		iconsListRelationship = oneToMany("iconsList", AdditionalVehicleDataIconTable.getCurrent(), AdditionalVehicleDataIconTable.getCurrent().columnAdditionalDataId);
	}
}
