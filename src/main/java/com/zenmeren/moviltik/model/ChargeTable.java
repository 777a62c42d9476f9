/*
 * getCurrent returns the newest instance, or null while none has been built.
 */
package com.zenmeren.moviltik.model;

public class ChargeTable extends BaseChargeTable {

	private static ChargeTable CURRENT;

	public static ChargeTable getCurrent() {
		return CURRENT;
	}

	public ChargeTable() {
		super();
		CURRENT = this;
	}
}
