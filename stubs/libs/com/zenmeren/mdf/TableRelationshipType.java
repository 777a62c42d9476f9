// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

public enum TableRelationshipType {
	/** Seen from the table that holds the foreign key. */
	ManyToOne,
	/** Seen from the table that holds the primary key (the list side). */
	OneToMany
}
