/*
 * Names the AppInfo object and its app_info table and declares ten columns, nine text and one
 * boolean, placed between the oid and the audit columns. AppInfo rows link to no other table.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "app_info" (object AppInfo): columns, then relationships.
 */
public abstract class BaseAppInfoTable extends BaseModelTable<AppInfo> {

	public DatabaseColumn columnLegalInfo, columnComplaintInfo, columnPaylandAndroidClientId, columnPaylandAndroidKey, columnPaylandAndroidGatewayId, columnPaylandTestMode, columnInfoVehiculoElectrico, columnLegalInfoSummary, columnCommercialInfo, columnPaymentServiceId;

	public BaseAppInfoTable() {
		super("AppInfo", "app_info");
	}

	@Override
	public AppInfo createNewObject() {
		return new AppInfo();
	}

	@Override
	public void initColumns() {
		// The public column fields stay null until this runs, and BaseAppInfo reads them on every
		// accessor call.
		initOidColumn();
		columnLegalInfo = textColumn("legal_info");
		columnComplaintInfo = textColumn("complaint_info");
		columnPaylandAndroidClientId = textColumn("payland_android_client_id");
		columnPaylandAndroidKey = textColumn("payland_android_key");
		columnPaylandAndroidGatewayId = textColumn("payland_android_gateway_id");
		columnPaylandTestMode = booleanColumn("payland_test_mode");
		columnInfoVehiculoElectrico = textColumn("info_vehiculo_electrico");
		columnLegalInfoSummary = textColumn("legal_info_summary");
		columnCommercialInfo = textColumn("commercial_info");
		columnPaymentServiceId = textColumn("payment_service_id");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
