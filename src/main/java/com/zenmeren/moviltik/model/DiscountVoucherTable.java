/*
 * getCurrent returns the last instance constructed, or null before any instance has been
 * constructed.
 */
package com.zenmeren.moviltik.model;

public class DiscountVoucherTable extends BaseDiscountVoucherTable {

	private static DiscountVoucherTable CURRENT;

	public static DiscountVoucherTable getCurrent() {
		return CURRENT;
	}

	public DiscountVoucherTable() {
		super();
		CURRENT = this;
	}
}
