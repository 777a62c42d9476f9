/*
 * Declares the user_discount_voucher schema. initColumns adds the oid column, the discount_id key,
 * the code and shop name text columns, a used date and a float discount price, then the audit
 * columns. initRelationships links discount_id to DiscountVoucherTable.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "user_discount_voucher" (object UserDiscountVoucher): columns, then relationships.
 */
public abstract class BaseUserDiscountVoucherTable extends BaseModelTable<UserDiscountVoucher> {

	public DatabaseColumn columnDiscountId, columnCode, columnUsedDate, columnShopName, columnDiscountPrice;
	protected TableRelationship discountRelationship;

	public BaseUserDiscountVoucherTable() {
		super("UserDiscountVoucher", "user_discount_voucher");
	}

	@Override
	public UserDiscountVoucher createNewObject() {
		return new UserDiscountVoucher();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnDiscountId = keyColumn("discount_id");
		columnCode = textColumn("code");
		columnUsedDate = dateColumn("used_date");
		columnShopName = textColumn("shop_name");
		columnDiscountPrice = floatColumn("discount_price");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// Reads columnDiscountId, so it must run after initColumns has assigned it.
		discountRelationship = manyToOne("discount", DiscountVoucherTable.getCurrent(), columnDiscountId);
	}
}
