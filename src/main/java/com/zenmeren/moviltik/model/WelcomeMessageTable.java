/*
 * Gives static access to the last WelcomeMessageTable built; it stays null until one is
 * constructed.
 */
package com.zenmeren.moviltik.model;

public class WelcomeMessageTable extends BaseWelcomeMessageTable {

	private static WelcomeMessageTable CURRENT;

	public static WelcomeMessageTable getCurrent() {
		return CURRENT;
	}

	public WelcomeMessageTable() {
		super();
		CURRENT = this;
	}
}
