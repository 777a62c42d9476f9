package com.zenmeren.moviltik.model;

/**
 * Row type adding nothing to its base but a public no-argument constructor.
 */
public class TranslationsVersions extends BaseTranslationsVersions {

	public TranslationsVersions() {
		super();
	}
}
