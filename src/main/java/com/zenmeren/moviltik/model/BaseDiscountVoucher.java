/*
 * Gives a discount voucher typed accessors for its name, shop name, price and discount price as
 * Float, number of codes, end date and city id. Each passes the matching BaseDiscountVoucherTable
 * column to the inherited get or set.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.Date;

/**
 * Generated-style accessors of DiscountVoucher over the columns of BaseDiscountVoucherTable.
 */
public abstract class BaseDiscountVoucher extends BaseModelObject {

	public static final Parcelable.Creator<DiscountVoucher> CREATOR = creator(DiscountVoucher.class);

	private final BaseDiscountVoucherTable thisTable = (BaseDiscountVoucherTable) table;

	public BaseDiscountVoucher() {
		super(DiscountVoucherTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	public Float getPrice() { return get(thisTable.columnPrice); }
	public void setPrice(Float price) { set(thisTable.columnPrice, price); }
	public Float getDiscountPrice() { return get(thisTable.columnDiscountPrice); }
	public void setDiscountPrice(Float discountPrice) { set(thisTable.columnDiscountPrice, discountPrice); }
	public Integer getNumCodes() { return get(thisTable.columnNumCodes); }
	public void setNumCodes(Integer numCodes) { set(thisTable.columnNumCodes, numCodes); }
	/**
	 * The city id is an unlinked long column, so only the number is read or written; no City
	 * parent is reachable through these accessors.
	 */
	public Long getCityId() { return get(thisTable.columnCityId); }
	public void setCityId(Long cityId) { set(thisTable.columnCityId, cityId); }
	public Date getEndDate() { return get(thisTable.columnEndDate); }
	public void setEndDate(Date endDate) { set(thisTable.columnEndDate, endDate); }
	public String getShopName() { return get(thisTable.columnShopName); }
	public void setShopName(String shopName) { set(thisTable.columnShopName, shopName); }
}
