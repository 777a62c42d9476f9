/*
 * Declares the discount_voucher schema as name, price, discount price, code count, city id, end
 * date and shop name between the oid and audit columns; it declares no relationships.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "discount_voucher" (object DiscountVoucher): columns, then relationships.
 */
public abstract class BaseDiscountVoucherTable extends BaseModelTable<DiscountVoucher> {

	public DatabaseColumn columnName, columnPrice, columnDiscountPrice, columnNumCodes, columnCityId, columnEndDate, columnShopName;

	public BaseDiscountVoucherTable() {
		super("DiscountVoucher", "discount_voucher");
	}

	@Override
	public DiscountVoucher createNewObject() {
		return new DiscountVoucher();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		columnPrice = floatColumn("price");
		columnDiscountPrice = floatColumn("discount_price");
		columnNumCodes = integerColumn("num_codes");
		// As in disabled_places, city_id is a long column rather than a key column, so no link to
		// the city table is built for it.
		columnCityId = longColumn("city_id");
		columnEndDate = dateColumn("end_date");
		columnShopName = textColumn("shop_name");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
