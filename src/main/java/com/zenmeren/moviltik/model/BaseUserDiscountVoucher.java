/*
 * Row object for user_discount_voucher. It holds a code, a shop name, a use date and a Float
 * discount price, plus a many-to-one link to DiscountVoucher kept in discount_id. The link can be
 * reached as a raw Long id or as the parent object, and both paths use the same key column and
 * relationship from the table.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.Date;

/**
 * Generated-style accessors of UserDiscountVoucher over the columns of BaseUserDiscountVoucherTable.
 */
public abstract class BaseUserDiscountVoucher extends BaseModelObject {

	public static final Parcelable.Creator<UserDiscountVoucher> CREATOR = creator(UserDiscountVoucher.class);

	private final BaseUserDiscountVoucherTable thisTable = (BaseUserDiscountVoucherTable) table;

	public BaseUserDiscountVoucher() {
		super(UserDiscountVoucherTable.getCurrent());
	}

	public Long getDiscountId() { return getKey(thisTable.columnDiscountId, thisTable.discountRelationship); }
	public void setDiscountId(Long discountId) { setKey(thisTable.columnDiscountId, discountId, DiscountVoucherTable.getCurrent(), thisTable.discountRelationship); }
	public DiscountVoucher getDiscount() { return getParent(thisTable.discountRelationship, thisTable.columnDiscountId, DiscountVoucherTable.getCurrent()); }
	/**
	 * The name "discount" matches the relationship name in BaseUserDiscountVoucherTable. The
	 * parent table is DiscountVoucherTable, not a table named after the property.
	 */
	public void setDiscount(DiscountVoucher discount) { setParent(thisTable.discountRelationship, "discount", thisTable.columnDiscountId, DiscountVoucherTable.getCurrent(), discount); }
	public String getCode() { return get(thisTable.columnCode); }
	public void setCode(String code) { set(thisTable.columnCode, code); }
	public Date getUsedDate() { return get(thisTable.columnUsedDate); }
	public void setUsedDate(Date usedDate) { set(thisTable.columnUsedDate, usedDate); }
	public String getShopName() { return get(thisTable.columnShopName); }
	public void setShopName(String shopName) { set(thisTable.columnShopName, shopName); }
	public Float getDiscountPrice() { return get(thisTable.columnDiscountPrice); }
	public void setDiscountPrice(Float discountPrice) { set(thisTable.columnDiscountPrice, discountPrice); }
}
