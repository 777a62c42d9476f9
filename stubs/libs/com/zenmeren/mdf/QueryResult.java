// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

/** Outcome of a statement: success, rows affected, the id an insert got, or the failure. */
public class QueryResult {
	private final boolean success;
	private final int rowsAffected;
	private final Long insertedId;
	private final Exception exception;

	public QueryResult(boolean success, int rowsAffected, Long insertedId, Exception exception) {
		this.success = success;
		this.rowsAffected = rowsAffected;
		this.insertedId = insertedId;
		this.exception = exception;
	}

	public boolean isSuccess() {
		return success;
	}

	public int getRowsAffected() {
		return rowsAffected;
	}

	public Long getInsertedId() {
		return insertedId;
	}

	public Exception getException() {
		return exception;
	}
}
