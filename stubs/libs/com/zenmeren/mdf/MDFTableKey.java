// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

/** A key value bound to the table whose primary key it is (the own table, or the parent for a foreign key). */
public class MDFTableKey {
	private final Long value;
	private final BaseTable table;

	public MDFTableKey(Long value, BaseTable table) {
		this.value = value;
		this.table = table;
	}

	public Long getValue() {
		return value;
	}

	public BaseTable getTable() {
		return table;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MDFTableKey))
			return false;
		MDFTableKey other = (MDFTableKey) o;
		return table == other.table && (value == null ? other.value == null : value.equals(other.value));
	}

	@Override
	public int hashCode() {
		return value == null ? 0 : value.hashCode();
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
