/*
 * Declares the suggestion type table as the oid, one text name column and the audit columns, with
 * no relationships to other tables.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "suggestion_type" (object SuggestionType): columns, then relationships.
 */
public abstract class BaseSuggestionTypeTable extends BaseModelTable<SuggestionType> {

	public DatabaseColumn columnName;

	public BaseSuggestionTypeTable() {
		super("SuggestionType", "suggestion_type");
	}

	@Override
	public SuggestionType createNewObject() {
		return new SuggestionType();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnName = textColumn("name");
		// Also sets the version, status and date roles, so it must run after the data columns.
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
