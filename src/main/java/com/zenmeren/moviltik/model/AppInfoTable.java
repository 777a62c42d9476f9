/*
 * getCurrent returns the last AppInfoTable constructed, or null before any exists.
 */
package com.zenmeren.moviltik.model;

public class AppInfoTable extends BaseAppInfoTable {

	private static AppInfoTable CURRENT;

	public static AppInfoTable getCurrent() {
		return CURRENT;
	}

	public AppInfoTable() {
		super();
		CURRENT = this;
	}
}
