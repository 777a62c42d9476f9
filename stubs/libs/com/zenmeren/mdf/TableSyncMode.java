// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

/** How a table would be synced with a server; the app syncs nothing, so it is only kept. */
public enum TableSyncMode {
	TableSyncModeReadWrite
}
