/*
 * Gives BonoData typed accessors over the columns of BaseBonoDataTable. These are booleans for the
 * datepicker, renewable and active flags, dates for activation and expiration, a Float price, and
 * text for the name, image and descriptions. Each getter and setter pair passes one shared column
 * object to the base's get and set.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.Date;

/**
 * Generated-style accessors of BonoData over the columns of BaseBonoDataTable.
 */
public abstract class BaseBonoData extends BaseModelObject {

	/**
	 * Parcelable creator for BonoData from the base helper.
	 */
	public static final Parcelable.Creator<BonoData> CREATOR = creator(BonoData.class);

	/**
	 * Set after super(...) returns, so it reads the table the base constructor was handed as
	 * BonoDataTable.getCurrent().
	 */
	private final BaseBonoDataTable thisTable = (BaseBonoDataTable) table;

	public BaseBonoData() {
		super(BonoDataTable.getCurrent());
	}

	public Boolean getShouldShowDatepickerOnBuy() { return get(thisTable.columnShouldShowDatepickerOnBuy); }
	public void setShouldShowDatepickerOnBuy(Boolean shouldShowDatepickerOnBuy) { set(thisTable.columnShouldShowDatepickerOnBuy, shouldShowDatepickerOnBuy); }
	/**
	 * The parking id is a plain long column, not a key. Unlike BaseCharge's ids it passes no
	 * relationship or parent table, so there is no getter for a parent object.
	 */
	public Long getBonoUndergroundParkingId() { return get(thisTable.columnBonoUndergroundParkingId); }
	public void setBonoUndergroundParkingId(Long bonoUndergroundParkingId) { set(thisTable.columnBonoUndergroundParkingId, bonoUndergroundParkingId); }
	public String getBonoFullDescription() { return get(thisTable.columnBonoFullDescription); }
	public void setBonoFullDescription(String bonoFullDescription) { set(thisTable.columnBonoFullDescription, bonoFullDescription); }
	public String getBonoDescription() { return get(thisTable.columnBonoDescription); }
	public void setBonoDescription(String bonoDescription) { set(thisTable.columnBonoDescription, bonoDescription); }
	public Boolean getBonoIsRenewable() { return get(thisTable.columnBonoIsRenewable); }
	public void setBonoIsRenewable(Boolean bonoIsRenewable) { set(thisTable.columnBonoIsRenewable, bonoIsRenewable); }
	/**
	 * The two dates are independent columns; nothing here checks that expiration follows
	 * activation.
	 */
	public Date getBonoActivationDate() { return get(thisTable.columnBonoActivationDate); }
	public void setBonoActivationDate(Date bonoActivationDate) { set(thisTable.columnBonoActivationDate, bonoActivationDate); }
	public Date getBonoExpirationDate() { return get(thisTable.columnBonoExpirationDate); }
	public void setBonoExpirationDate(Date bonoExpirationDate) { set(thisTable.columnBonoExpirationDate, bonoExpirationDate); }
	public Boolean getBonoIsActive() { return get(thisTable.columnBonoIsActive); }
	public void setBonoIsActive(Boolean bonoIsActive) { set(thisTable.columnBonoIsActive, bonoIsActive); }
	public Float getBonoPrice() { return get(thisTable.columnBonoPrice); }
	public void setBonoPrice(Float bonoPrice) { set(thisTable.columnBonoPrice, bonoPrice); }
	public String getBonoImage() { return get(thisTable.columnBonoImage); }
	public void setBonoImage(String bonoImage) { set(thisTable.columnBonoImage, bonoImage); }
	public String getBonoName() { return get(thisTable.columnBonoName); }
	public void setBonoName(String bonoName) { set(thisTable.columnBonoName, bonoName); }
}
