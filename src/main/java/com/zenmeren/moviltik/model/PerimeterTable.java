/*
 * Keeps a static handle to the most recently constructed perimeter table.
 */
package com.zenmeren.moviltik.model;

public class PerimeterTable extends BasePerimeterTable {

	private static PerimeterTable CURRENT;

	public static PerimeterTable getCurrent() {
		return CURRENT;
	}

	public PerimeterTable() {
		super();
		CURRENT = this;
	}

}
