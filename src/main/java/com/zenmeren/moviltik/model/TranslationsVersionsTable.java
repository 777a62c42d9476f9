/*
 * Records one translations version string per language and reads or replaces the one for the app's
 * current language.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.moviltik.MoviltikApplication;

import java9.util.Optional;

public class TranslationsVersionsTable extends BaseTranslationsVersionsTable {

	private static TranslationsVersionsTable CURRENT;

	public static TranslationsVersionsTable getCurrent() {
		return CURRENT;
	}

	public TranslationsVersionsTable() {
		super();
		CURRENT = this;
	}

	public static String getCurrentLanguageVersion() {
		// Returns an empty string when the current language has no version row.
		return Optional
				.ofNullable(
						getCurrent().findOneWithColumn(
								getCurrent().columnTranslationLanguage,
								MoviltikApplication.getCurrent().getLanguage()))
				.map(BaseTranslationsVersions::getTranslationVersion)
				.orElse("");
	}

	/**
	 * Only the first row found for the language is deleted before the new one is saved, so there
	 * stays one row per language as long as every write goes through here.
	 */
	public static void saveCurrentLanguageVersion(String version) {
		// Delete previous translations version line for current language.
		Optional.ofNullable(
				getCurrent().findOneWithColumn(
						getCurrent().columnTranslationLanguage,
						MoviltikApplication.getCurrent().getLanguage()))
				.ifPresent(BaseTableObject::delete);

		// Create a new translations version line.
		TranslationsVersions versions = new TranslationsVersions();
		versions.setTranslationLanguage(MoviltikApplication.getCurrent()
				.getLanguage());
		versions.setTranslationVersion(version);
		versions.save();
	}
}
