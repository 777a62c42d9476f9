package com.zenmeren.moviltik.model;

import org.json.JSONObject;

/**
 * Row of a suggestion type, either empty or filled from its master data JSON entry.
 */
public class SuggestionType extends BaseSuggestionType {

	public SuggestionType() {
		super();
	}

	/**
	 * Master data suggestion_types entry: {id, name}.
	 */
	public SuggestionType(JSONObject json) {
		super();
		setOid(json.optLong("id"));
		setName(json.optString("name"));
	}
}
