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
		// With no rows for the current language the map is empty. Each key must appear only once,
		// since toMap throws on duplicate keys.
		return Optional.ofNullable(
				getCurrent().findWithColumn(
						getCurrent().columnTranslationLang,
						MoviltikApplication.getCurrent().getLanguage()))
				.map(StreamSupport::stream).orElse(Stream.empty())
				.collect(Collectors.toMap(Translations::getTranslationKey,
						Translations::getTranslationValue));
	}

	public static void saveTranslationsTableForCurrentLanguage(
			Map<String, String> keyTranslationsMap) {
		// Each entry is saved one at a time. The old row is looked up by key alone, whichever
		// language it was stored under.
		StreamSupport.stream(keyTranslationsMap.entrySet()).forEach(translation -> {
			// Delete the old translation with this key, if any.
			Optional.ofNullable(
					getCurrent().findOneWithColumn(
							getCurrent().columnTranslationKey,
							translation.getKey()))
					.ifPresent(BaseTableObject::delete);

			// Create a new translation for this key.
			new Translations(MoviltikApplication.getCurrent().getLanguage(),
					translation.getKey(), translation.getValue()).save();
		});
	}
}
