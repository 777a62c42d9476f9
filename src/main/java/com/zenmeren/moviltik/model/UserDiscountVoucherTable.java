/*
 * Gives static access to the last UserDiscountVoucherTable built; it stays null until one is
 * constructed.
 */
package com.zenmeren.moviltik.model;

public class UserDiscountVoucherTable extends BaseUserDiscountVoucherTable {

	private static UserDiscountVoucherTable CURRENT;

	public static UserDiscountVoucherTable getCurrent() {
		return CURRENT;
	}

	public UserDiscountVoucherTable() {
		super();
		CURRENT = this;
	}
}
