/*
 * Each constructor stores its instance as the one getCurrent hands out; before the first
 * construction, getCurrent returns null.
 */
package com.zenmeren.moviltik.model;

public class ChargePointSocketTable extends BaseChargePointSocketTable {

	private static ChargePointSocketTable CURRENT;

	public static ChargePointSocketTable getCurrent() {
		return CURRENT;
	}

	public ChargePointSocketTable() {
		super();
		CURRENT = this;
	}
}
