// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * A table: its typed columns, the primary key (SQL "id"), relationships, the root columns that
 * save() and delete() keep (status, dates, version), and the queries on it. Rows whose status is
 * 'D' are soft-deleted: no finder or count returns them.
 */
public abstract class BaseTable {
	public static final String STATUS_ACTIVE = "A";
	public static final String STATUS_DELETED = "D";

	protected BaseDatabase database;
	protected String name, sqlTableName, label;
	protected TableSyncMode syncMode;
	protected DatabaseColumn versionColumn, createdAtColumn, modifiedAtColumn, deletedAtColumn, statusColumn;

	private Long databaseSchemaVersion;
	private final ArrayList<DatabaseColumn> columns = new ArrayList<DatabaseColumn>();
	private final ArrayList<TableRelationship> relationships = new ArrayList<TableRelationship>();

	public BaseTable() {
	}

	public abstract BaseTableObject createNewObject();

	/** Builds the columns; runs for every table before any initRelationships(). */
	public abstract void initColumns();

	public abstract void initRelationships();

	public abstract BaseTableObject buildObjectFromNativeQueryCursor(Cursor cursor);

	public abstract BaseTableObject buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias);

	public BaseDatabase getDatabase() { return database; }
	public String getName() { return name; }
	public String getSqlTableName() { return sqlTableName; }
	public String getLabel() { return label; }
	public TableSyncMode getSyncMode() { return syncMode; }
	public Long getDatabaseSchemaVersion() { return databaseSchemaVersion; }
	public void setDatabaseSchemaVersion(Long version) { databaseSchemaVersion = version; }
	public ArrayList<DatabaseColumn> getColumns() { return columns; }
	public ArrayList<TableRelationship> getRelationships() { return relationships; }
	public DatabaseColumn getStatusColumn() { return statusColumn; }
	public DatabaseColumn getVersionColumn() { return versionColumn; }
	public DatabaseColumn getCreatedAtColumn() { return createdAtColumn; }
	public DatabaseColumn getModifiedAtColumn() { return modifiedAtColumn; }
	public DatabaseColumn getDeletedAtColumn() { return deletedAtColumn; }

	public DatabaseColumn getPrimaryKeyColumn() {
		for (DatabaseColumn column : columns)
			if (column.isPk())
				return column;
		return null;
	}

	/** Appends a column (declaration order is the SQL column order) and makes this table its owner. */
	public void addColumn(DatabaseColumn column) {
		column.table = this;
		columns.add(column);
	}

	public void addRelationship(TableRelationship relationship) {
		relationships.add(relationship);
	}

	/** Ends the finders' SQL: rows in primary key order, which is insertion order for generated keys. */
	public String getOrderByPart() {
		return "ORDER BY " + getPrimaryKeyColumn().getSqlName() + " ASC";
	}

	// ---- reading rows

	public boolean cursorHasPrimaryKeyAndAlias(Cursor cursor) {
		return cursorHasPrimaryKeyAndAlias(cursor, null);
	}

	/** The cursor holds this table's key (named alias_id with an alias) and it is not null. */
	public boolean cursorHasPrimaryKeyAndAlias(Cursor cursor, String alias) {
		int index = cursor.getColumnIndex(cursorName(getPrimaryKeyColumn(), alias));
		return index >= 0 && !cursor.isNull(index);
	}

	public void fillObjectWithNativeQueryCursor(BaseTableObject object, Cursor cursor) {
		fillObjectWithNativeQueryCursor(object, cursor, null);
	}

	/** Puts each column the cursor holds into the object, converted to its Java type; the object is then stored. */
	public void fillObjectWithNativeQueryCursor(BaseTableObject object, Cursor cursor, String alias) {
		for (DatabaseColumn column : columns) {
			int index = cursor.getColumnIndex(cursorName(column, alias));
			if (index >= 0)
				object.valuesByColumn.put(column, cursor.isNull(index) ? null : readValue(column, cursor, index));
		}
		object.persisted = true;
	}

	private static String cursorName(DatabaseColumn column, String alias) {
		return alias == null ? column.getSqlName() : alias + "_" + column.getSqlName();
	}

	private Object readValue(DatabaseColumn column, Cursor cursor, int index) {
		switch (column.getDbType()) {
		case PKInteger:
			return column.isKey() ? new MDFTableKey(cursor.getLong(index), keyTable(column)) : (Object) cursor.getLong(index);
		case Integer:
			return cursor.getInt(index);
		case Long:
			return cursor.getLong(index);
		case Float:
			return cursor.getFloat(index);
		case Double:
			return cursor.getDouble(index);
		case Boolean:
			return cursor.getLong(index) != 0;
		case DateTime:
			return new Date(cursor.getLong(index));
		default:
			return cursor.getString(index);
		}
	}

	/** The table a key column points at: its own for the primary key, the parent's for a foreign key. */
	BaseTable keyTable(DatabaseColumn column) {
		if (column.keyTable == null) {
			column.keyTable = this;
			if (!column.isPk() && database != null)
				for (BaseTable table : database.getTables())
					for (TableRelationship relationship : table.relationships)
						if (relationship.getForeignKeyColumns().contains(column))
							column.keyTable = relationship.getPrimaryKeyTable();
		}
		return column.keyTable;
	}

	// ---- queries

	/** Runs the criteria and adds a built object per row (soft-deleted rows left out). */
	@SuppressWarnings({"rawtypes", "unchecked"})
	public void fillArrayObjectsWithCriteria(Criteria criteria, List list) {
		Cursor cursor = database.executeSelect(criteria.getSelectSql(), criteria.getArguments());
		try {
			while (cursor.moveToNext())
				list.add(buildObjectFromNativeQueryCursor(cursor));
		} finally {
			cursor.close();
		}
	}

	/** The row with this key, or null; the key may be a Long, an Integer, a String or an MDFTableKey. */
	public BaseTableObject findOneByPk(Object pk) {
		if (pk == null)
			return null;
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != ?", sqlTableName,
				getPrimaryKeyColumn().getSqlName(), statusColumn.getSqlName()), new String[]{toSqlArgument(pk), STATUS_DELETED});
		try {
			return cursor.moveToNext() ? buildObjectFromNativeQueryCursor(cursor) : null;
		} finally {
			cursor.close();
		}
	}

	public int countAll() {
		return count(String.format("SELECT COUNT(*) FROM %s WHERE %s != ?", sqlTableName, statusColumn.getSqlName()),
				new String[]{STATUS_DELETED});
	}

	public int countWithCriteria(Criteria criteria) {
		return count("SELECT COUNT(*) FROM (" + criteria.getSelectSql() + ")", criteria.getArguments());
	}

	private int count(String sql, String[] args) {
		Cursor cursor = database.executeSelect(sql, args);
		try {
			return cursor.moveToNext() ? cursor.getInt(0) : 0;
		} finally {
			cursor.close();
		}
	}

	/** Removes every row (a physical delete). */
	public QueryResult truncate() {
		return database.executeUpdate("DELETE FROM " + sqlTableName, null);
	}

	/** Removes the rows whose column holds the value (a physical delete). */
	public QueryResult hardDeleteWithColumn(DatabaseColumn column, Object value) {
		Object sqlValue = toSqlValue(value);
		if (sqlValue == null)
			return database.executeUpdate(String.format("DELETE FROM %s WHERE %s IS NULL", sqlTableName, column.getSqlName()), null);
		return database.executeUpdate(String.format("DELETE FROM %s WHERE %s = ?", sqlTableName, column.getSqlName()),
				new Object[]{sqlValue});
	}

	// ---- writing rows

	/**
	 * Updates a stored object; inserts a new one (INSERT OR REPLACE when it carries its own key, so
	 * a server id already stored is replaced). A null status becomes "A"; the creation date is set
	 * on insert, the modification date and the version on every save.
	 */
	QueryResult save(BaseTableObject object) {
		Map<DatabaseColumn, Object> values = object.valuesByColumn;
		long now = System.currentTimeMillis();
		if (statusColumn != null && values.get(statusColumn) == null)
			values.put(statusColumn, STATUS_ACTIVE);
		if (modifiedAtColumn != null)
			values.put(modifiedAtColumn, now);
		if (versionColumn != null) {
			Integer version = (Integer) values.get(versionColumn);
			values.put(versionColumn, version == null ? 1 : version + 1);
		}
		for (TableRelationship relationship : relationships) {
			// A foreign key left unset takes the key of the parent object set on the relationship.
			Object parent = object.getValue(relationship);
			if (relationship.getForeignKeyTable() == this && parent instanceof BaseTableObject && !relationship.getPrimaryKeyColumns().isEmpty())
				for (DatabaseColumn column : relationship.getForeignKeyColumns())
					if (values.get(column) == null) {
						Object parentKey = ((BaseTableObject) parent).valuesByColumn.get(relationship.getPrimaryKeyColumns().get(0));
						if (parentKey != null)
							values.put(column, parentKey);
					}
		}
		DatabaseColumn pk = getPrimaryKeyColumn();
		Object key = toSqlValue(values.get(pk));
		ArrayList<DatabaseColumn> written = new ArrayList<DatabaseColumn>(columns);
		written.remove(pk);
		if (object.persisted && key != null) {
			StringBuilder sql = new StringBuilder("UPDATE ").append(sqlTableName).append(" SET ");
			Object[] args = new Object[written.size() + 1];
			for (int i = 0; i < written.size(); i++) {
				sql.append(i == 0 ? "" : ", ").append(written.get(i).getSqlName()).append(" = ?");
				args[i] = toSqlValue(values.get(written.get(i)));
			}
			sql.append(" WHERE ").append(pk.getSqlName()).append(" = ?");
			args[written.size()] = key;
			QueryResult result = database.executeUpdate(sql.toString(), args);
			if (!result.isSuccess() || result.getRowsAffected() > 0)
				return result;
			// The row is gone (truncated since it was read): written anew below.
		}
		if (createdAtColumn != null && values.get(createdAtColumn) == null)
			values.put(createdAtColumn, now);
		if (key != null)
			written.add(0, pk);
		StringBuilder sql = new StringBuilder(key != null ? "INSERT OR REPLACE INTO " : "INSERT INTO ").append(sqlTableName).append(" (");
		StringBuilder marks = new StringBuilder();
		Object[] args = new Object[written.size()];
		for (int i = 0; i < written.size(); i++) {
			sql.append(i == 0 ? "" : ", ").append(written.get(i).getSqlName());
			marks.append(i == 0 ? "?" : ", ?");
			args[i] = toSqlValue(values.get(written.get(i)));
		}
		sql.append(") VALUES (").append(marks).append(")");
		QueryResult result = database.executeInsert(sql.toString(), args);
		if (result.isSuccess()) {
			if (key == null)
				values.put(pk, new MDFTableKey(result.getInsertedId(), this));
			object.persisted = true;
		}
		return result;
	}

	/**
	 * Soft delete: status 'D' and the deletion date on the row, then on the rows that point at it
	 * through relationships that cascade as soft delete (in any table, down the whole tree).
	 */
	QueryResult delete(BaseTableObject object) {
		Object key = toSqlValue(object.valuesByColumn.get(getPrimaryKeyColumn()));
		if (key == null)
			return new QueryResult(false, 0, null, null);
		long now = System.currentTimeMillis();
		object.valuesByColumn.put(statusColumn, STATUS_DELETED);
		if (deletedAtColumn != null)
			object.valuesByColumn.put(deletedAtColumn, now);
		return softDeleteWhere(getPrimaryKeyColumn(), key, now);
	}

	private QueryResult softDeleteWhere(DatabaseColumn column, Object value, long now) {
		ArrayList<Long> keys = new ArrayList<Long>();
		Cursor cursor = database.executeSelect(String.format("SELECT %s FROM %s WHERE %s = ? AND %s != ?",
				getPrimaryKeyColumn().getSqlName(), sqlTableName, column.getSqlName(), statusColumn.getSqlName()),
				new String[]{value.toString(), STATUS_DELETED});
		try {
			while (cursor.moveToNext())
				keys.add(cursor.getLong(0));
		} finally {
			cursor.close();
		}
		QueryResult result = database.executeUpdate(deletedAtColumn == null
				? String.format("UPDATE %s SET %s = ? WHERE %s = ?", sqlTableName, statusColumn.getSqlName(), column.getSqlName())
				: String.format("UPDATE %s SET %s = ?, %s = ? WHERE %s = ?", sqlTableName, statusColumn.getSqlName(),
						deletedAtColumn.getSqlName(), column.getSqlName()),
				deletedAtColumn == null ? new Object[]{STATUS_DELETED, value} : new Object[]{STATUS_DELETED, now, value});
		if (!result.isSuccess() || keys.isEmpty())
			return result;
		HashSet<DatabaseColumn> done = new HashSet<DatabaseColumn>();
		for (BaseTable table : database.getTables())
			for (TableRelationship relationship : table.relationships) {
				if (relationship.getPrimaryKeyTable() != this || relationship.getCascadeType() != CascadeType.CascadeTypeSoftDelete)
					continue;
				BaseTable child = relationship.getForeignKeyTable();
				for (DatabaseColumn foreignKey : relationship.getForeignKeyColumns())
					if (child != null && child != this && done.add(foreignKey))
						for (Long key : keys)
							child.softDeleteWhere(foreignKey, key, now);
			}
		return result;
	}

	/** True when a row with this key is stored (deleted or not). */
	boolean exists(Object key) {
		Cursor cursor = database.executeSelect(String.format("SELECT 1 FROM %s WHERE %s = ?", sqlTableName,
				getPrimaryKeyColumn().getSqlName()), new String[]{key.toString()});
		try {
			return cursor.moveToNext();
		} finally {
			cursor.close();
		}
	}

	// ---- schema

	/** Creates the table when missing; one stored with another schema version is dropped first. */
	void createSchema(SQLiteDatabase db) {
		Cursor cursor = db.rawQuery("SELECT version FROM " + BaseDatabase.VERSION_TABLE + " WHERE table_name = ?",
				new String[]{sqlTableName});
		Long stored;
		try {
			stored = cursor.moveToNext() && !cursor.isNull(0) ? cursor.getLong(0) : null;
		} finally {
			cursor.close();
		}
		if (stored != null && !stored.equals(databaseSchemaVersion))
			db.execSQL("DROP TABLE IF EXISTS " + sqlTableName);
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(sqlTableName).append(" (");
		for (int i = 0; i < columns.size(); i++) {
			DatabaseColumn column = columns.get(i);
			sql.append(i == 0 ? "" : ", ").append(column.getSqlName()).append(' ').append(column.getSqliteType().getSqlName());
			if (column.isPk())
				sql.append(column.isAutoincrement() ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
		}
		db.execSQL(sql.append(")").toString());
		db.execSQL("INSERT OR REPLACE INTO " + BaseDatabase.VERSION_TABLE + " (table_name, version) VALUES (?, ?)",
				new Object[]{sqlTableName, databaseSchemaVersion});
	}

	// ---- values

	/** The value as SQL stores it: keys unwrapped, Booleans 1/0, Dates in epoch ms, NaN as NULL. */
	public static Object toSqlValue(Object value) {
		if (value instanceof MDFTableKey)
			return ((MDFTableKey) value).getValue();
		if (value instanceof Boolean)
			return (Boolean) value ? 1L : 0L;
		if (value instanceof Date)
			return ((Date) value).getTime();
		if (value instanceof Double && ((Double) value).isNaN() || value instanceof Float && ((Float) value).isNaN())
			return null;
		return value;
	}

	/** The value as a query argument (text; the columns' numeric affinity compares it as a number). */
	public static String toSqlArgument(Object value) {
		Object sqlValue = toSqlValue(value);
		return sqlValue == null ? null : sqlValue.toString();
	}
}
