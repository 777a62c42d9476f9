/*
 * getCurrent returns the latest instance built, or null if no instance has been built yet.
 */
package com.zenmeren.moviltik.model;

public class ChargePointTable extends BaseChargePointTable {

	private static ChargePointTable CURRENT;

	public static ChargePointTable getCurrent() {
		return CURRENT;
	}

	public ChargePointTable() {
		super();
		CURRENT = this;
	}
}
