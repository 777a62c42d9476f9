/*
 * Registers each new instance as the one that getCurrent returns; getCurrent gives null until the
 * first instance is built.
 */
package com.zenmeren.moviltik.model;

public class BonoDataTable extends BaseBonoDataTable {

	private static BonoDataTable CURRENT;

	public static BonoDataTable getCurrent() {
		return CURRENT;
	}

	public BonoDataTable() {
		super();
		// A later construction overwrites this value.
		CURRENT = this;
	}
}
