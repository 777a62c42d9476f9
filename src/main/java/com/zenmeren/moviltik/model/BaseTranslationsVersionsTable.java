/*
 * Declares the translations_versions schema. The object and table names go to the superclass.
 * initColumns builds the oid column, two text columns and the audit columns, and createNewObject
 * makes the row type used by BaseTranslationsVersions.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "translations_versions" (object TranslationsVersions): columns, then relationships.
 */
public abstract class BaseTranslationsVersionsTable extends BaseModelTable<TranslationsVersions> {

	public DatabaseColumn columnTranslationLanguage, columnTranslationVersion;

	public BaseTranslationsVersionsTable() {
		super("TranslationsVersions", "translations_versions");
	}

	@Override
	public TranslationsVersions createNewObject() {
		return new TranslationsVersions();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnTranslationLanguage = textColumn("translation_language");
		columnTranslationVersion = textColumn("translation_version");
		initAuditColumns();
	}

	/**
	 * No key columns are declared, so there is no relationship to build.
	 */
	@Override
	public void initRelationships() {
	}
}
