package com.zenmeren.moviltik.model;

/**
 * Stored translation row: a value for a key in a language, which the second constructor sets in
 * one call.
 */
public class Translations extends BaseTranslations {

	public Translations() {
		super();
	}

	public Translations(String lang, String key, String value) {
		super();
		setTranslationLang(lang);
		setTranslationKey(key);
		setTranslationValue(value);
	}
}
