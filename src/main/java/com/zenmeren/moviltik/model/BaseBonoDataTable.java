/*
 * Names BonoData and its bono_data table and declares eleven columns between the oid and audit
 * columns, with no relationships.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "bono_data" (object BonoData): columns, then relationships.
 */
public abstract class BaseBonoDataTable extends BaseModelTable<BonoData> {

	public DatabaseColumn columnShouldShowDatepickerOnBuy, columnBonoUndergroundParkingId, columnBonoFullDescription, columnBonoDescription, columnBonoIsRenewable, columnBonoActivationDate, columnBonoExpirationDate, columnBonoIsActive, columnBonoPrice, columnBonoImage, columnBonoName;

	public BaseBonoDataTable() {
		super("BonoData", "bono_data");
	}

	@Override
	public BonoData createNewObject() {
		return new BonoData();
	}

	@Override
	public void initColumns() {
		// Oid first and audit columns last, as in the other tables.
		initOidColumn();
		columnShouldShowDatepickerOnBuy = booleanColumn("should_show_datepicker_on_buy");
		// longColumn rather than keyColumn, and initRelationships below is empty, so this id links
		// to no table here.
		columnBonoUndergroundParkingId = longColumn("bono_underground_parking_id");
		columnBonoFullDescription = textColumn("bono_full_description");
		columnBonoDescription = textColumn("bono_description");
		columnBonoIsRenewable = booleanColumn("bono_is_renewable");
		columnBonoActivationDate = dateColumn("bono_activation_date");
		columnBonoExpirationDate = dateColumn("bono_expiration_date");
		columnBonoIsActive = booleanColumn("bono_is_active");
		// A float column, matching the Float getter and setter of BaseBonoData.
		columnBonoPrice = floatColumn("bono_price");
		columnBonoImage = textColumn("bono_image");
		columnBonoName = textColumn("bono_name");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
