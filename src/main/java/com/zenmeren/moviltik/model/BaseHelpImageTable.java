/*
 * Declares the help_image schema as three text columns, image, title and text, between the oid and
 * audit columns, with no relationships.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "help_image" (object HelpImage): columns, then relationships.
 */
public abstract class BaseHelpImageTable extends BaseModelTable<HelpImage> {

	public DatabaseColumn columnImage, columnTitle, columnText;

	public BaseHelpImageTable() {
		super("HelpImage", "help_image");
	}

	@Override
	public HelpImage createNewObject() {
		return new HelpImage();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnImage = textColumn("image");
		columnTitle = textColumn("title");
		columnText = textColumn("text");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
