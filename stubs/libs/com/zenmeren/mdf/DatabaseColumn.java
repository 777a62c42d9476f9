// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

/** A column of a table; compared by identity (a map key in the objects' values). */
public class DatabaseColumn {
	private String sqlName, propertyName, label, dbTypeString;
	private DatabaseColumnType dbType;
	private SqliteDatabaseColumnType sqliteType;
	private boolean pk, nullable = true, autoincrement;
	BaseTable table;
	/** For a key column, the table its keys belong to (found from the relationships on first read). */
	BaseTable keyTable;

	public DatabaseColumn() {
	}

	public String getSqlName() { return sqlName; }
	public void setSqlName(String sqlName) { this.sqlName = sqlName; }
	public String getPropertyName() { return propertyName; }
	public void setPropertyName(String propertyName) { this.propertyName = propertyName; }
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
	public DatabaseColumnType getDbType() { return dbType; }
	public void setDbType(DatabaseColumnType dbType) { this.dbType = dbType; }
	public String getDbTypeString() { return dbTypeString; }
	public void setDbTypeString(String dbTypeString) { this.dbTypeString = dbTypeString; }
	public SqliteDatabaseColumnType getSqliteType() { return sqliteType; }
	public void setSqliteType(SqliteDatabaseColumnType sqliteType) { this.sqliteType = sqliteType; }
	public boolean isPk() { return pk; }
	public void setPk(boolean pk) { this.pk = pk; }
	public boolean isNullable() { return nullable; }
	public void setNullable(boolean nullable) { this.nullable = nullable; }
	public boolean isAutoincrement() { return autoincrement; }
	public void setAutoincrement(boolean autoincrement) { this.autoincrement = autoincrement; }

	/** The table the column was added to. */
	public BaseTable getTable() { return table; }

	/** A primary or foreign key: the value is an MDFTableKey (the USER_* audit columns are plain Longs). */
	boolean isKey() {
		return dbType == DatabaseColumnType.PKInteger && "PKINT".equals(dbTypeString);
	}
}
