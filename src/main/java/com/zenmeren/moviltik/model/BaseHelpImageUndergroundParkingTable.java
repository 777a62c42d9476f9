/*
 * Describes the schema of one table whose rows carry an image, a title and a text, each tied by a
 * foreign key to an underground parking row. Columns come first, the oid first and the audit
 * columns last. The many-to-one link is built later, in initRelationships().
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

/**
 * Generated-style schema of the table "help_image_underground_parking" (object HelpImageUndergroundParking): columns, then relationships.
 */
public abstract class BaseHelpImageUndergroundParkingTable extends BaseModelTable<HelpImageUndergroundParking> {

	public DatabaseColumn columnUndergroundParkingId, columnImage, columnTitle, columnText;
	protected TableRelationship undergroundParkingRelationship;

	public BaseHelpImageUndergroundParkingTable() {
		super("HelpImageUndergroundParking", "help_image_underground_parking");
	}

	@Override
	public HelpImageUndergroundParking createNewObject() {
		return new HelpImageUndergroundParking();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		// A key column, so the value held here is an MDFTableKey rather than a plain Long.
		columnUndergroundParkingId = keyColumn("underground_parking_id");
		columnImage = textColumn("image");
		columnTitle = textColumn("title");
		columnText = textColumn("text");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
		// manyToOne reads the parent table's columnOid, so this works only after the underground
		// parking table has run initColumns().
		undergroundParkingRelationship = manyToOne("undergroundParking", UndergroundParkingTable.getCurrent(), columnUndergroundParkingId);
	}
}
