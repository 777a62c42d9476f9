/*
 * Declares the translations table: the oid, three text columns for language, key and value, then
 * the audit columns. No relationship or uniqueness rule is declared here, so one language and key
 * pair can appear in more than one row as far as this schema goes.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "translations" (object Translations): columns, then relationships.
 */
public abstract class BaseTranslationsTable extends BaseModelTable<Translations> {

	public DatabaseColumn columnTranslationLang, columnTranslationKey, columnTranslationValue;

	public BaseTranslationsTable() {
		super("Translations", "translations");
	}

	@Override
	public Translations createNewObject() {
		return new Translations();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnTranslationLang = textColumn("translation_lang");
		columnTranslationKey = textColumn("translation_key");
		columnTranslationValue = textColumn("translation_value");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
