/*
 * Builds the column and relationship metadata of one table and reads its rows into objects of type
 * T. A subclass's initColumns() calls initOidColumn() first, then one builder per column, then
 * initAuditColumns(); each builder registers its column with addColumn in call order.
 * initRelationships() later links tables through their oid columns. The finders leave out rows
 * whose status is 'D' and build objects through createNewObject() and the native cursor fill.
 */
package com.zenmeren.moviltik.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Shared part of the generated Base*Table classes (the same code BaseAdditionalVehicleDataIconTable
 * spells out in full): the key and the 8 audit columns, one builder per column type, the
 * relationship builders and the finders typed to the table's object class.
 */
public abstract class BaseModelTable<T extends BaseTableObject> extends BaseTable {

	/**
	 * All of these are null until initColumns() has run; manyToOne reads a parent table's
	 * columnOid.
	 */
	public DatabaseColumn columnOid, columnStatus, columnUseralta, columnUsermod, columnUserbaja,
			columnFechaalta, columnFechamod, columnFechabaja, columnSinVersion;

	protected BaseModelTable(String objectName, String sqlName) {
		super();
		setDatabaseSchemaVersion(27L);
		name = objectName;
		sqlTableName = sqlName;
		label = objectName;
		syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

	@Override
	public abstract T createNewObject();

	/**
	 * Only the primary key is non-nullable and autoincrement; every other column is nullable.
	 */
	private DatabaseColumn column(String sqlName, String propertyName, String label, DatabaseColumnType type,
			String typeString, SqliteDatabaseColumnType sqliteType, boolean pk) {
		DatabaseColumn column = new DatabaseColumn();
		column.setSqlName(sqlName);
		column.setPropertyName(propertyName);
		column.setLabel(label);
		column.setDbType(type);
		column.setDbTypeString(typeString);
		column.setSqliteType(sqliteType);
		column.setPk(pk);
		column.setNullable(!pk);
		column.setAutoincrement(pk);
		addColumn(column);
		return column;
	}

	private DatabaseColumn column(String sqlName, DatabaseColumnType type, String typeString,
			SqliteDatabaseColumnType sqliteType) {
		// Property name and label both repeat the SQL name, so a column built with city_id has
		// city_id as all three.
		return column(sqlName, sqlName, sqlName, type, typeString, sqliteType, false);
	}

	/** The primary key: property oid, SQL column id; first column of every table. */
	protected void initOidColumn() {
		columnOid = column("id", "oid", "Oid", DatabaseColumnType.PKInteger, "PKINT", SqliteDatabaseColumnType.Integer, true);
	}

	/** Foreign key: holds an MDFTableKey bound to the parent table. */
	protected DatabaseColumn keyColumn(String sqlName) {
		// Same database type as the oid but not a primary key; BaseModelObject.getKey expects
		// MDFTableKey values in such a column.
		return column(sqlName, DatabaseColumnType.PKInteger, "PKINT", SqliteDatabaseColumnType.Integer);
	}

	protected DatabaseColumn textColumn(String sqlName) {
		return column(sqlName, DatabaseColumnType.Text, "TEXT", SqliteDatabaseColumnType.Text);
	}

	/** A Date, stored as epoch milliseconds. */
	protected DatabaseColumn dateColumn(String sqlName) {
		return column(sqlName, DatabaseColumnType.DateTime, "DATETIME", SqliteDatabaseColumnType.Integer);
	}

	protected DatabaseColumn booleanColumn(String sqlName) {
		return column(sqlName, DatabaseColumnType.Boolean, "BOOLEAN", SqliteDatabaseColumnType.Integer);
	}

	protected DatabaseColumn integerColumn(String sqlName) {
		return column(sqlName, DatabaseColumnType.Integer, "INTEGER", SqliteDatabaseColumnType.Integer);
	}

	protected DatabaseColumn longColumn(String sqlName) {
		// Long and Integer columns share the SQLite Integer type; only DatabaseColumnType tells
		// them apart.
		return column(sqlName, DatabaseColumnType.Long, "LONG", SqliteDatabaseColumnType.Integer);
	}

	protected DatabaseColumn floatColumn(String sqlName) {
		// Float and Double both map to SQLite Real.
		return column(sqlName, DatabaseColumnType.Float, "FLOAT", SqliteDatabaseColumnType.Real);
	}

	protected DatabaseColumn doubleColumn(String sqlName) {
		return column(sqlName, DatabaseColumnType.Double, "DOUBLE", SqliteDatabaseColumnType.Real);
	}

	/** The 8 audit columns every table ends with, and the root columns save() and delete() keep. */
	protected void initAuditColumns() {
		// Status is the only audit column with its own label and the Char type; the others reuse
		// their SQL name as property and label.
		columnStatus = column("status", "status", "Estado registro", DatabaseColumnType.Char, "STATUS", SqliteDatabaseColumnType.Char, false);
		// These user columns use the key type, yet BaseModelObject reads and writes them as plain
		// Longs with get and set.
		columnUseralta = column("useralta", DatabaseColumnType.PKInteger, "USER_ALTA", SqliteDatabaseColumnType.Integer);
		columnUsermod = column("usermod", DatabaseColumnType.PKInteger, "USER_MOD", SqliteDatabaseColumnType.Integer);
		columnUserbaja = column("userbaja", DatabaseColumnType.PKInteger, "USER_BAJA", SqliteDatabaseColumnType.Integer);
		columnFechaalta = column("fechaalta", DatabaseColumnType.Long, "CREATION_DATE", SqliteDatabaseColumnType.Integer);
		columnFechamod = column("fechamod", DatabaseColumnType.Long, "MODIFICATION_DATE", SqliteDatabaseColumnType.Integer);
		columnFechabaja = column("fechabaja", DatabaseColumnType.Long, "DELETION_DATE", SqliteDatabaseColumnType.Integer);
		columnSinVersion = column("sin_version", DatabaseColumnType.Integer, "VERSION", SqliteDatabaseColumnType.Integer);
		// The role fields copy the columns created just above, so they must stay after those
		// calls, or they would be set to null.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	protected TableRelationship relationship(String relationshipName, TableRelationshipType type, BaseTable foreignKeyTable,
			BaseTable primaryKeyTable, DatabaseColumn primaryKeyColumn, DatabaseColumn foreignKeyColumn) {
		TableRelationship relationship = new TableRelationship();
		relationship.setForeignKeyTable(foreignKeyTable);
		relationship.setPrimaryKeyTable(primaryKeyTable);
		relationship.setName(relationshipName);
		// The inverse name equals the relationship name, and every relationship gets
		// CascadeTypeSoftDelete. manyToOne and oneToMany differ only in which table holds the
		// foreign key.
		relationship.setInverseName(relationshipName);
		relationship.setType(type);
		relationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		relationship.addPrimaryKeyColumn(primaryKeyColumn);
		relationship.addForeignKeyColumn(foreignKeyColumn);
		addRelationship(relationship);
		return relationship;
	}

	/** This table holds the foreign key column, the parent table the primary key. */
	protected TableRelationship manyToOne(String relationshipName, BaseModelTable<?> parent, DatabaseColumn foreignKeyColumn) {
		// parent.columnOid must already be set, which means the parent's initColumns() must have
		// run first.
		return relationship(relationshipName, TableRelationshipType.ManyToOne, this, parent, parent.columnOid, foreignKeyColumn);
	}

	/** The child table holds the foreign key column pointing at this table's key. */
	protected TableRelationship oneToMany(String relationshipName, BaseTable child, DatabaseColumn childForeignKeyColumn) {
		return relationship(relationshipName, TableRelationshipType.OneToMany, child, this, columnOid, childForeignKeyColumn);
	}

	@Override
	public T buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null for a row without the key or alias, so a list built from such rows can
		// contain nulls.
		if (!cursorHasPrimaryKeyAndAlias(cursor))
			return null;
		T object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	@Override
	public T buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
			return null;
		T object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}

	/**
	 * Only the value is bound as a ? argument; the table, column and status column names and 'D'
	 * are formatted into the SQL text, and getOrderByPart() is appended as is. Example: city_id
	 * with value 3 on perimeter filters city_id = ? with the argument "3". Under SQL rules, a NULL
	 * status also fails the != test, so those rows are left out as well.
	 */
	private Cursor selectWithColumn(DatabaseColumn column, Object value) {
		// value.toString() throws before the query runs when the value is null.
		return database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName,
				column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
	}

	public T findOneWithColumn(DatabaseColumn column, Object value) {
		Cursor cursor = selectWithColumn(column, value);
		try {
			// Only the first row is built, in the order getOrderByPart() gives, and the finally
			// block closes the cursor on every path.
			return cursor.moveToNext() ? buildObjectFromNativeQueryCursor(cursor) : null;
		} finally {
			cursor.close();
		}
	}

	public ArrayList<T> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<T> list = new ArrayList<T>();
		Cursor cursor = selectWithColumn(column, value);
		try {
			while (cursor.moveToNext()) {
				list.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			// Any failure while reading rows yields null instead of a partial list, so callers
			// such as getChildren can receive null.
			return null;
		} finally {
			cursor.close();
		}
		return list;
	}

	public ArrayList<T> findWithCriteria(Criteria criteria) {
		ArrayList<T> list = new ArrayList<T>();
		// fillArrayObjectsWithCriteria fills the list in place; an empty list means nothing
		// matched.
		fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}

	public ArrayList<T> findAll() {
		return findWithCriteria(new Criteria(this));
	}

	public T findOneWithCriteria(Criteria criteria) {
		ArrayList<T> list = findWithCriteria(criteria);
		// The whole result list is built, and only its first element is kept.
		return list.isEmpty() ? null : list.get(0);
	}
}
