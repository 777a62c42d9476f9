// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

import java.util.ArrayList;

/** A link between the table holding the primary key and the table holding the foreign key. */
public class TableRelationship {
	private BaseTable foreignKeyTable, primaryKeyTable;
	private String name, inverseName;
	private TableRelationshipType type;
	private CascadeType cascadeType;
	private final ArrayList<DatabaseColumn> primaryKeyColumns = new ArrayList<DatabaseColumn>();
	private final ArrayList<DatabaseColumn> foreignKeyColumns = new ArrayList<DatabaseColumn>();

	public TableRelationship() {
	}

	public BaseTable getForeignKeyTable() { return foreignKeyTable; }
	public void setForeignKeyTable(BaseTable table) { this.foreignKeyTable = table; }
	public BaseTable getPrimaryKeyTable() { return primaryKeyTable; }
	public void setPrimaryKeyTable(BaseTable table) { this.primaryKeyTable = table; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getInverseName() { return inverseName; }
	public void setInverseName(String inverseName) { this.inverseName = inverseName; }
	public TableRelationshipType getType() { return type; }
	public void setType(TableRelationshipType type) { this.type = type; }
	public CascadeType getCascadeType() { return cascadeType; }
	public void setCascadeType(CascadeType cascadeType) { this.cascadeType = cascadeType; }
	public ArrayList<DatabaseColumn> getPrimaryKeyColumns() { return primaryKeyColumns; }
	public void addPrimaryKeyColumn(DatabaseColumn column) { primaryKeyColumns.add(column); }
	public ArrayList<DatabaseColumn> getForeignKeyColumns() { return foreignKeyColumns; }
	public void addForeignKeyColumn(DatabaseColumn column) { foreignKeyColumns.add(column); }
}
