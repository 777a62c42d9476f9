/*
 * The constructor sets the instance that getCurrent returns; before that, getCurrent returns null.
 */
package com.zenmeren.moviltik.model;

public class HelpImageTable extends BaseHelpImageTable {

	private static HelpImageTable CURRENT;

	public static HelpImageTable getCurrent() {
		return CURRENT;
	}

	public HelpImageTable() {
		super();
		CURRENT = this;
	}
}
