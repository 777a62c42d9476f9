/*
 * Stores translated strings per language and reads or replaces those of the app's current
 * language. Reading turns the current language's rows into a key-to-value map. Saving replaces the
 * rows for the given keys.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.moviltik.MoviltikApplication;

import java.util.Map;

import java9.util.Optional;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

public class TranslationsTable extends BaseTranslationsTable {

	private static TranslationsTable CURRENT;

	public static TranslationsTable getCurrent() {
		return CURRENT;
	}

	public TranslationsTable() {
		super();
		CURRENT = this;
	}

	public static Map<String, String> getCurrentTranslationsTable() {
		// A null result from findWithColumn gives an empty map; Collectors.toMap throws
		// IllegalStateException if two rows share a key.
		return Optional.ofNullable(
				getCurrent().findWithColumn(
						getCurrent().columnTranslationLang,
						MoviltikApplication.getCurrent().getLanguage()))
				.map(StreamSupport::stream).orElse(Stream.empty())
				.collect(Collectors.toMap(Translations::getTranslationKey,
						Translations::getTranslationValue));
	}

	/**
	 * Rows of the current language whose keys are absent from the map are left untouched, and an
	 * empty map changes nothing.
	 */
	public static void saveTranslationsTableForCurrentLanguage(
			Map<String, String> keyTranslationsMap) {
		// The current language's old rows with these keys are deleted first; other languages keep
		// theirs. Then each entry is saved one at a time.
		Optional.ofNullable(
				getCurrent().findWithColumn(
						getCurrent().columnTranslationLang,
						MoviltikApplication.getCurrent().getLanguage()))
				.map(StreamSupport::stream).orElse(Stream.empty())
				.filter(row -> keyTranslationsMap.containsKey(row.getTranslationKey()))
				.forEach(BaseTableObject::delete);

		StreamSupport.stream(keyTranslationsMap.entrySet()).forEach(translation -> {
			// Create a new translation for this key.
			new Translations(MoviltikApplication.getCurrent().getLanguage(),
					translation.getKey(), translation.getValue()).save();
		});
	}
}
