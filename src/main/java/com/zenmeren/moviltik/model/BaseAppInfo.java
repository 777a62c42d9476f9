/*
 * Gives AppInfo typed getters and setters, each reading or writing one column of BaseAppInfoTable
 * through the base class's get and set. The column objects are the ones created by that table's
 * initColumns, so they are null until it has run. Every value is a String except the test-mode
 * flag, which is a Boolean.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of AppInfo over the columns of BaseAppInfoTable.
 */
public abstract class BaseAppInfo extends BaseModelObject {

	/**
	 * Parcelable creator for AppInfo, built by the base helper from the class.
	 */
	public static final Parcelable.Creator<AppInfo> CREATOR = creator(AppInfo.class);

	/**
	 * Field initializers run after super(...) returns, so this cast sees the table the base
	 * constructor left in table, which it was handed as AppInfoTable.getCurrent().
	 */
	private final BaseAppInfoTable thisTable = (BaseAppInfoTable) table;

	public BaseAppInfo() {
		super(AppInfoTable.getCurrent());
	}

	/**
	 * The getter and setter of each pair pass the same column object, so they address one stored
	 * value.
	 */
	public String getLegalInfo() { return get(thisTable.columnLegalInfo); }
	public void setLegalInfo(String legalInfo) { set(thisTable.columnLegalInfo, legalInfo); }
	public String getComplaintInfo() { return get(thisTable.columnComplaintInfo); }
	public void setComplaintInfo(String complaintInfo) { set(thisTable.columnComplaintInfo, complaintInfo); }
	public String getPaylandAndroidClientId() { return get(thisTable.columnPaylandAndroidClientId); }
	public void setPaylandAndroidClientId(String paylandAndroidClientId) { set(thisTable.columnPaylandAndroidClientId, paylandAndroidClientId); }
	public String getPaylandAndroidKey() { return get(thisTable.columnPaylandAndroidKey); }
	public void setPaylandAndroidKey(String paylandAndroidKey) { set(thisTable.columnPaylandAndroidKey, paylandAndroidKey); }
	public String getPaylandAndroidGatewayId() { return get(thisTable.columnPaylandAndroidGatewayId); }
	public void setPaylandAndroidGatewayId(String paylandAndroidGatewayId) { set(thisTable.columnPaylandAndroidGatewayId, paylandAndroidGatewayId); }
	/**
	 * Boxed Boolean: if get returns null, unboxing it in a caller throws NullPointerException.
	 */
	public Boolean getPaylandTestMode() { return get(thisTable.columnPaylandTestMode); }
	public void setPaylandTestMode(Boolean paylandTestMode) { set(thisTable.columnPaylandTestMode, paylandTestMode); }
	public String getInfoVehiculoElectrico() { return get(thisTable.columnInfoVehiculoElectrico); }
	public void setInfoVehiculoElectrico(String infoVehiculoElectrico) { set(thisTable.columnInfoVehiculoElectrico, infoVehiculoElectrico); }
	public String getLegalInfoSummary() { return get(thisTable.columnLegalInfoSummary); }
	public void setLegalInfoSummary(String legalInfoSummary) { set(thisTable.columnLegalInfoSummary, legalInfoSummary); }
	public String getCommercialInfo() { return get(thisTable.columnCommercialInfo); }
	public void setCommercialInfo(String commercialInfo) { set(thisTable.columnCommercialInfo, commercialInfo); }
	public String getPaymentServiceId() { return get(thisTable.columnPaymentServiceId); }
	public void setPaymentServiceId(String paymentServiceId) { set(thisTable.columnPaymentServiceId, paymentServiceId); }
}
