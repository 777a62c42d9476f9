/*
 * Gives static access to the last SuggestionTypeTable built; it stays null until one is
 * constructed.
 */
package com.zenmeren.moviltik.model;

public class SuggestionTypeTable extends BaseSuggestionTypeTable {

	private static SuggestionTypeTable CURRENT;

	public static SuggestionTypeTable getCurrent() {
		return CURRENT;
	}

	public SuggestionTypeTable() {
		super();
		CURRENT = this;
	}
}
