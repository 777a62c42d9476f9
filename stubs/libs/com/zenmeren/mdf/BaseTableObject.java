// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A row: its column values in valuesByColumn (keyed by the table's columns), a cache of related
 * objects per relationship, and whether it is stored (read from the database, linked or saved),
 * which makes save() an UPDATE. Parcelable: the column values travel, the related objects don't
 * (the lazy getters read them again by key).
 */
public abstract class BaseTableObject implements Parcelable {
	private static final int NULL = 0, STRING = 1, LONG = 2, INTEGER = 3, FLOAT = 4, DOUBLE = 5, BOOLEAN = 6, DATE = 7, KEY = 8;

	protected BaseTable table;
	protected Map<DatabaseColumn, Object> valuesByColumn = new HashMap<DatabaseColumn, Object>();
	protected boolean checkRelationshipFieldChanges;
	boolean persisted;
	private final Map<TableRelationship, Object> valuesByRelationship = new HashMap<TableRelationship, Object>();
	private final Map<String, Object> changedRelationshipFields = new HashMap<String, Object>();

	public BaseTableObject(BaseTable table) {
		this.table = table;
	}

	public BaseTable getTable() {
		return table;
	}

	/** True once the object is stored: read from the database, linked or saved. */
	public boolean isPersisted() {
		return persisted;
	}

	/** The related object (parent) or ArrayList (children) cached for the relationship, or null. */
	protected Object getValue(TableRelationship relationship) {
		return valuesByRelationship.get(relationship);
	}

	protected void setValue(TableRelationship relationship, Object value) {
		valuesByRelationship.put(relationship, value);
	}

	@SuppressWarnings("rawtypes")
	protected ArrayList getValueAsArray(TableRelationship relationship) {
		Object value = valuesByRelationship.get(relationship);
		return value instanceof ArrayList ? (ArrayList) value : null;
	}

	/** Records a relationship field set while change tracking is on (nothing syncs it in this app). */
	protected void addChangedRelationshipField(String name, Object value) {
		changedRelationshipFields.put(name, value);
	}

	public QueryResult save() {
		return table.save(this);
	}

	/** Soft delete (status 'D'), cascading to the rows that point at this one. */
	public QueryResult delete() {
		return table.delete(this);
	}

	/** When a row with this object's key is stored, marks the object as stored so save() updates it. */
	public boolean linkIfExists() {
		Object key = BaseTable.toSqlValue(valuesByColumn.get(table.getPrimaryKeyColumn()));
		if (key != null && table.exists(key))
			persisted = true;
		return persisted;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/** Writes the stored flag and each column value, in the table's column order, with a type tag. */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(persisted ? 1 : 0);
		List<DatabaseColumn> columns = table.getColumns();
		out.writeInt(columns.size());
		for (DatabaseColumn column : columns) {
			Object value = valuesByColumn.get(column);
			if (value instanceof MDFTableKey && ((MDFTableKey) value).getValue() != null) {
				out.writeInt(KEY);
				out.writeLong(((MDFTableKey) value).getValue());
				BaseTable keyTable = ((MDFTableKey) value).getTable();
				out.writeString(keyTable == null ? null : keyTable.getName());
			} else if (value instanceof String) {
				out.writeInt(STRING);
				out.writeString((String) value);
			} else if (value instanceof Long) {
				out.writeInt(LONG);
				out.writeLong((Long) value);
			} else if (value instanceof Integer) {
				out.writeInt(INTEGER);
				out.writeInt((Integer) value);
			} else if (value instanceof Float) {
				out.writeInt(FLOAT);
				out.writeFloat((Float) value);
			} else if (value instanceof Double) {
				out.writeInt(DOUBLE);
				out.writeDouble((Double) value);
			} else if (value instanceof Boolean) {
				out.writeInt(BOOLEAN);
				out.writeInt((Boolean) value ? 1 : 0);
			} else if (value instanceof Date) {
				out.writeInt(DATE);
				out.writeLong(((Date) value).getTime());
			} else {
				out.writeInt(NULL);
			}
		}
	}

	/** Reads what writeToParcel wrote; keys are bound again to the current table of that name. */
	public void readFromParcel(Parcel in) {
		persisted = in.readInt() == 1;
		List<DatabaseColumn> columns = table.getColumns();
		int count = in.readInt();
		for (int i = 0; i < count; i++) {
			Object value;
			switch (in.readInt()) {
			case KEY:
				long key = in.readLong();
				String tableName = in.readString();
				BaseTable keyTable = table.database == null ? null : table.database.getTableWithName(tableName);
				value = new MDFTableKey(key, keyTable != null ? keyTable : table);
				break;
			case STRING: value = in.readString(); break;
			case LONG: value = in.readLong(); break;
			case INTEGER: value = in.readInt(); break;
			case FLOAT: value = in.readFloat(); break;
			case DOUBLE: value = in.readDouble(); break;
			case BOOLEAN: value = in.readInt() == 1; break;
			case DATE: value = new Date(in.readLong()); break;
			default: value = null;
			}
			if (i < columns.size())
				valuesByColumn.put(columns.get(i), value);
		}
	}
}
