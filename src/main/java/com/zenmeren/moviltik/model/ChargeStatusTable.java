/*
 * getCurrent yields the last instance constructed, or null before the first one is constructed.
 */
package com.zenmeren.moviltik.model;

public class ChargeStatusTable extends BaseChargeStatusTable {

	private static ChargeStatusTable CURRENT;

	public static ChargeStatusTable getCurrent() {
		return CURRENT;
	}

	public ChargeStatusTable() {
		super();
		CURRENT = this;
	}
}
