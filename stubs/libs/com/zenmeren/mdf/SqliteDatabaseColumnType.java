// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

/** Storage type of a column in SQLite; sqlName is the type written in CREATE TABLE. */
public enum SqliteDatabaseColumnType {
	Integer("INTEGER"), Real("REAL"), Text("TEXT"), Char("CHAR");

	private final String sqlName;

	SqliteDatabaseColumnType(String sqlName) {
		this.sqlName = sqlName;
	}

	public String getSqlName() {
		return sqlName;
	}
}
