// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

/** What deleting a row does to the rows related to it. */
public enum CascadeType {
	/** The related rows are soft-deleted too (status 'D'). */
	CascadeTypeSoftDelete
}
