/*
 * Constructing an instance makes it the one getCurrent returns; getCurrent returns null until
 * then.
 */
package com.zenmeren.moviltik.model;

public class DisabledPlacesTable extends BaseDisabledPlacesTable {

	private static DisabledPlacesTable CURRENT;

	public static DisabledPlacesTable getCurrent() {
		return CURRENT;
	}

	public DisabledPlacesTable() {
		super();
		CURRENT = this;
	}
}
