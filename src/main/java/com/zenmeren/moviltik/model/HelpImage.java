/*
 * Builds a help entry from a master data object. The object must be non-null, and missing strings
 * become empty text through optString.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

public class HelpImage extends BaseHelpImage {

	public HelpImage() {
		super();
	}

	/**
	 * Master data help_images entry: {id, image, title, text}.
	 */
	public HelpImage(JSONObject json) {
		super();
		setOid(json.optLong("id"));
		setImage(json.optString("image"));
		setTitle(json.optString("title"));
		setText(json.optString("text"));
	}
}
