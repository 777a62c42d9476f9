/*
 * Keeps the most recently constructed instance for getCurrent, which returns null before any
 * constructor has run.
 */
package com.zenmeren.moviltik.model;

public class ChargePointReservationTable extends BaseChargePointReservationTable {

	private static ChargePointReservationTable CURRENT;

	public static ChargePointReservationTable getCurrent() {
		return CURRENT;
	}

	public ChargePointReservationTable() {
		super();
		CURRENT = this;
	}
}
