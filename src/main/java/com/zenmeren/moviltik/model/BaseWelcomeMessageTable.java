/*
 * Schema of welcome_message: the oid, text columns for title and message, and the audit columns,
 * with no relationships.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "welcome_message" (object WelcomeMessage): columns, then relationships.
 */
public abstract class BaseWelcomeMessageTable extends BaseModelTable<WelcomeMessage> {

	public DatabaseColumn columnTitle, columnMessage;

	public BaseWelcomeMessageTable() {
		super("WelcomeMessage", "welcome_message");
	}

	@Override
	public WelcomeMessage createNewObject() {
		return new WelcomeMessage();
	}

	@Override
	public void initColumns() {
		// The oid comes first and the audit columns last, bracketing the data columns as in the
		// other tables.
		initOidColumn();
		columnTitle = textColumn("title");
		columnMessage = textColumn("message");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
