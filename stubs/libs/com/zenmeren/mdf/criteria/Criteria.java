// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf.criteria;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.TableRelationship;

import java.util.ArrayList;

/**
 * A query on one table: conditions joined with AND, inner joins along relationships, and always
 * the main table's "status != 'D'". It selects the main table's columns (DISTINCT), in key order.
 * Values go in as parameters.
 */
public class Criteria {
	private final BaseTable table;
	private final StringBuilder joins = new StringBuilder();
	private final ArrayList<String> conditions = new ArrayList<String>();
	private final ArrayList<String> arguments = new ArrayList<String>();

	public Criteria(BaseTable table) {
		this.table = table;
		conditions.add(qualified(table.getStatusColumn()) + " != ?");
		arguments.add(BaseTable.STATUS_DELETED);
	}

	public BaseTable getTable() {
		return table;
	}

	/** column = value; a null value gives IS NULL. */
	public Criteria addWhereEquals(DatabaseColumn column, Object value) {
		if (BaseTable.toSqlArgument(value) == null) {
			conditions.add(qualified(column) + " IS NULL");
			return this;
		}
		return add(qualified(column) + " = ?", value);
	}

	public Criteria addWhereLessThan(DatabaseColumn column, Object value) {
		return add(qualified(column) + " < ?", value);
	}

	public Criteria addWhereGreatThan(DatabaseColumn column, Object value) {
		return add(qualified(column) + " > ?", value);
	}

	/** column NOT IN (values); an empty list restricts nothing. */
	public Criteria addWhereNotInListLong(DatabaseColumn column, ArrayList<Long> values) {
		if (values == null || values.isEmpty())
			return this;
		StringBuilder marks = new StringBuilder();
		for (Long value : values) {
			marks.append(marks.length() == 0 ? "?" : ", ?");
			arguments.add(BaseTable.toSqlArgument(value));
		}
		conditions.add(qualified(column) + " NOT IN (" + marks + ")");
		return this;
	}

	/** column LIKE pattern (the caller adds any wildcards). */
	public Criteria addWhereLike(DatabaseColumn column, String pattern) {
		return add(qualified(column) + " LIKE ?", pattern);
	}

	public Criteria addWhereLikeIgnoreCase(DatabaseColumn column, String pattern) {
		return add("LOWER(" + qualified(column) + ") LIKE LOWER(?)", pattern);
	}

	/** Joins the table at the other end of the relationship, on its key columns. */
	public Criteria addInnerJoin(TableRelationship relationship) {
		boolean mainHoldsPrimaryKey = relationship.getPrimaryKeyTable() == table;
		BaseTable other = mainHoldsPrimaryKey ? relationship.getForeignKeyTable() : relationship.getPrimaryKeyTable();
		joins.append(" INNER JOIN ").append(other.getSqlTableName()).append(" ON ");
		for (int i = 0; i < relationship.getPrimaryKeyColumns().size(); i++)
			joins.append(i == 0 ? "" : " AND ").append(qualified(relationship.getForeignKeyColumns().get(i)))
					.append(" = ").append(qualified(relationship.getPrimaryKeyColumns().get(i)));
		return this;
	}

	private Criteria add(String condition, Object value) {
		conditions.add(condition);
		arguments.add(BaseTable.toSqlArgument(value));
		return this;
	}

	private static String qualified(DatabaseColumn column) {
		return column.getTable().getSqlTableName() + "." + column.getSqlName();
	}

	/** SELECT DISTINCT main.* ... WHERE ... ORDER BY main key. */
	public String getSelectSql() {
		StringBuilder sql = new StringBuilder("SELECT DISTINCT ").append(table.getSqlTableName()).append(".* FROM ")
				.append(table.getSqlTableName()).append(joins).append(" WHERE ");
		for (int i = 0; i < conditions.size(); i++)
			sql.append(i == 0 ? "" : " AND ").append(conditions.get(i));
		return sql.append(" ORDER BY ").append(qualified(table.getPrimaryKeyColumn())).append(" ASC").toString();
	}

	public String[] getArguments() {
		return arguments.toArray(new String[0]);
	}
}
