package com.zenmeren.moviltik.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Clase base de la tabla de iconos de datos del vehiculo.
 */
public abstract class BaseAdditionalVehicleDataIconTable extends BaseTable {
		
	// Base table name in database.
	public static final String ADDITIONALVEHICLEDATAICON_SQL_TABLE_NAME = "additional_vehicle_data_icon";
	// Base object name code.
	public static final String ADDITIONALVEHICLEDATAICON_TABLE_NAME = "AdditionalVehicleDataIcon";
	
	// Relationship names.
	public static final String ADDITIONALVEHICLEDATAICON_ADDITIONALDATA_RELATIONSHIP_NAME = "additionalData";
	
	// Columns id.
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_OID = "id";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_ICON = "icon";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_NAME = "name";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_START_DATE = "start_date";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_END_DATE = "end_date";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_ADDITIONAL_DATA_ID = "additional_data_id";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_STATUS = "status";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_USERALTA = "useralta";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_USERMOD = "usermod";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String ADDITIONALVEHICLEDATAICON_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	// Columns names.
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_OID = "oid";
	/**
	 * Property names match the SQL column names, except the key: property oid maps to SQL column
	 * id.
	 */
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_ICON = "icon";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_NAME = "name";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_START_DATE = "start_date";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_END_DATE = "end_date";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_ADDITIONAL_DATA_ID = "additional_data_id";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_STATUS = "status";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_USERALTA = "useralta";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_USERMOD = "usermod";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_USERBAJA = "userbaja";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_FECHAALTA = "fechaalta";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_FECHAMOD = "fechamod";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_FECHABAJA = "fechabaja";
	public static final String ADDITIONALVEHICLEDATAICON_PROPERTY_SIN_VERSION = "sin_version";
	
	// Base table columns instances.
	/**
	 * Columna con el identificador del registro para identificar de forma unica cada fila de la tabla. 
	 */
	public DatabaseColumn columnOid;
	/**
	 * Icon data
	 */
	public DatabaseColumn columnIcon;
	/**
	 * Name of the icon data
	 */
	public DatabaseColumn columnName;
	/**
	 * Start date of the icon
	 */
	public DatabaseColumn columnStartDate;
	/**
	 * End date of the icon
	 */
	public DatabaseColumn columnEndDate;
	/**
	 * Columna con el identificador del dato adicional del vehiculo asociado.
	 */
	public DatabaseColumn columnAdditionalDataId;
	/**
	 * Columna con el status actual del registro.
	 */
	public DatabaseColumn columnStatus;
	/**
	 * Columna con el usaurio con el que se a dado de alta el registro.
	 */
	public DatabaseColumn columnUseralta;
	/**
	 * Columna con el usaurio con el que se ha modificado el registro.
	 */
	public DatabaseColumn columnUsermod;
	/**
	 * Columna con el usaurio con el que se ha desactivado el registro.
	 */
	public DatabaseColumn columnUserbaja;
	/**
	 * Columna con fecha en que se creo el registro.
	 */
	public DatabaseColumn columnFechaalta;
	/**
	 * Columna con fecha de la ultima modificacion del registro.
	 */
	public DatabaseColumn columnFechamod;
	/**
	 * Columna con fecha en que se desactivo el registro.
	 */
	public DatabaseColumn columnFechabaja;
	/**
	 * Columna con la version del registro.
	 */
	public DatabaseColumn columnSinVersion;

	
	// Base table relations instances.
	protected TableRelationship additionalDataRelationship;
	
	
	/**
	 * Constructor de la clase que lo unico que hace es llamar a la clase base inicializado tambien el esquema de la tabla y el nombre en el orm.
	 */
	public BaseAdditionalVehicleDataIconTable() {
		super();

		// Initialize base table
		setDatabaseSchemaVersion(27L);
		name = ADDITIONALVEHICLEDATAICON_TABLE_NAME;
		sqlTableName = ADDITIONALVEHICLEDATAICON_SQL_TABLE_NAME;
		label = "AdditionalVehicleDataIcon";
		// Read-write sync mode: the table is synced in both directions.
		syncMode = TableSyncMode.TableSyncModeReadWrite;
	}
	
	/**
	 * Devuelve una instancia de la clase del modelo correspondiente para poder operar en la capa orm.
	 * 
	 * @return nueva instancia de la clase del modelo.
	 */
	@Override
	public AdditionalVehicleDataIcon createNewObject() {
		// Used by the cursor builders to get an empty entity to fill.
		return new AdditionalVehicleDataIcon();
	}

	/**
	 * Inicializar las relaciones entre tablas con las claves foraneas.
	 */
	@Override
	public void initRelationships(){
		// AdditionalDataRelationship
		additionalDataRelationship = new TableRelationship();
		// The icon table holds the foreign key and AdditionalVehicleDataTable holds the primary
		// key, so many icons point to one additional data row.
		additionalDataRelationship.setForeignKeyTable(AdditionalVehicleDataIconTable.getCurrent());
		additionalDataRelationship.setPrimaryKeyTable(AdditionalVehicleDataTable.getCurrent());
		additionalDataRelationship.setName(ADDITIONALVEHICLEDATAICON_ADDITIONALDATA_RELATIONSHIP_NAME);
		// The inverse side uses the same name as the forward side.
		additionalDataRelationship.setInverseName(ADDITIONALVEHICLEDATAICON_ADDITIONALDATA_RELATIONSHIP_NAME);
		additionalDataRelationship.setType(TableRelationshipType.ManyToOne);
		// Deletion cascades as a soft delete through the status column, not as a row removal.
		additionalDataRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// This cast only works when the owning database is a BaseMoviltikDatabase whose
		// additionalVehicleDataTable already has its columns built.
		additionalDataRelationship.addPrimaryKeyColumn(((BaseMoviltikDatabase)database).additionalVehicleDataTable.columnOid);
		// This column is created in initColumns. If that has not run yet, the relationship gets a
		// null foreign key column.
		additionalDataRelationship.addForeignKeyColumn(this.columnAdditionalDataId);
		this.addRelationship(additionalDataRelationship);
	}
	
	/**
	 * Devuelve la relacion con AdditionalVehicleDataTable. 
	 */
	public TableRelationship getAdditionalDataRelationship() {
		return additionalDataRelationship;
	}
	
	/**
	 * Inicializacion de las columnas de la tabla.
	 */
	@Override
	public void initColumns(){
		// LocalId.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_OID);
		columnOid.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// Integer primary key with autoincrement. New rows get their id from SQLite, and the
		// column is never null.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		// Add column at list.
		this.addColumn(columnOid);
		// Icon.
		columnIcon = new DatabaseColumn();
		columnIcon.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_ICON);
		columnIcon.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_ICON);
		columnIcon.setLabel("Icon");
		columnIcon.setDbType(DatabaseColumnType.Text);
		columnIcon.setDbTypeString("TEXT");
		columnIcon.setSqliteType(SqliteDatabaseColumnType.Text);
		columnIcon.setPk(false);
		columnIcon.setAutoincrement(false);
		columnIcon.setNullable(true);
		columnIcon.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnIcon);
		// Name.
		columnName = new DatabaseColumn();
		columnName.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_NAME);
		columnName.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_NAME);
		columnName.setLabel("Name");
		columnName.setDbType(DatabaseColumnType.Text);
		columnName.setDbTypeString("TEXT");
		columnName.setSqliteType(SqliteDatabaseColumnType.Text);
		columnName.setPk(false);
		columnName.setAutoincrement(false);
		columnName.setNullable(true);
		columnName.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnName);
		// StartDate.
		columnStartDate = new DatabaseColumn();
		columnStartDate.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_START_DATE);
		columnStartDate.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_START_DATE);
		columnStartDate.setLabel("Start_date");
		columnStartDate.setDbType(DatabaseColumnType.DateTime);
		columnStartDate.setDbTypeString("DATETIME");
		// The DateTime value is stored in SQLite as an INTEGER column, not as text.
		columnStartDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnStartDate.setPk(false);
		columnStartDate.setAutoincrement(false);
		columnStartDate.setNullable(true);
		columnStartDate.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnStartDate);
		// EndDate.
		columnEndDate = new DatabaseColumn();
		columnEndDate.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_END_DATE);
		columnEndDate.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_END_DATE);
		columnEndDate.setLabel("End_date");
		columnEndDate.setDbType(DatabaseColumnType.DateTime);
		columnEndDate.setDbTypeString("DATETIME");
		columnEndDate.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnEndDate.setPk(false);
		columnEndDate.setAutoincrement(false);
		columnEndDate.setNullable(true);
		columnEndDate.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnEndDate);
		// AdditionalDataId.
		columnAdditionalDataId = new DatabaseColumn();
		columnAdditionalDataId.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_ADDITIONAL_DATA_ID);
		columnAdditionalDataId.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_ADDITIONAL_DATA_ID);
		columnAdditionalDataId.setLabel("Additional_data_id");
		// Typed PKInteger to match columnOid of the parent table. It is nullable, so an icon may
		// have no parent row.
		columnAdditionalDataId.setDbType(DatabaseColumnType.PKInteger);
		columnAdditionalDataId.setDbTypeString("PKINT");
		columnAdditionalDataId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnAdditionalDataId.setPk(false);
		columnAdditionalDataId.setAutoincrement(false);
		columnAdditionalDataId.setNullable(true);
		columnAdditionalDataId.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnAdditionalDataId);
		// Status field.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// The "STATUS" type string marks this as the record status column. The value 'D' is what
		// the finders treat as deleted.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnStatus);
		// Useralta.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		// The user audit columns hold integer ids, with type strings telling them apart.
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnUseralta);
		// Usermod.
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnUsermod);
		// Userbaja.
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnUserbaja);
		// Fechaalta.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		// The audit dates are stored as Long values, unlike the DATETIME start and end dates.
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnFechaalta);
		// Fechamod.
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnFechamod);
		// Fechabaja.
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnFechabaja);
		// SinVersion.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(ADDITIONALVEHICLEDATAICON_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(ADDITIONALVEHICLEDATAICON_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		// The "VERSION" type string marks this as the record version column.
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		// Add column at list.
		this.addColumn(columnSinVersion);
		// Root columns.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;
	}
	
	/**
	 * Construir un objeto de la tabla a partir de un cursor posicionado en el registro correspondiente.
	 * 
	 * @param cursor resultado del query.
	 * @return una entidad.
	 */
	@Override
	public AdditionalVehicleDataIcon buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Without the primary key in the cursor there is no row to map, so null is returned
		// instead of an empty object.
		if (!cursorHasPrimaryKeyAndAlias(cursor))
			return null;
		AdditionalVehicleDataIcon object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}
	
	/**
	 * Construir un objeto de la tabla a partir de un cursor posicionado en el registro correspondiente.
	 * 
	 * @param cursor resultado del query.
	 * @param alias tabla asociada.
	 * @return una entidad.
	 */
	@Override
	public AdditionalVehicleDataIcon buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		// Same as the method above, but the key column is looked up under the given alias, as used
		// in joined queries.
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
			return null;
		AdditionalVehicleDataIcon object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}
	
	/**
	 * Se recoge el elemento en funcion de la columna column con el valor pasado como parametro que puede ser cualquier objeto, que se transformara internamente a una cadena.
	 * 
	 * @param column columna que se va a usar como filtro
	 * @param value valor de la columna
	 * @return un objeto
	 */
	public AdditionalVehicleDataIcon findOneWithColumn(DatabaseColumn column, Object value) {
		// Rows whose status is 'D' are left out, so soft-deleted records are never returned here.
		// The value is bound as a parameter through toString(), so a null value throws before the
		// query runs. The column name is put straight into the SQL text.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()),
				new String[]{value.toString()});
		try {
			// No matching row gives null. When several rows match, only the first in
			// getOrderByPart() order is used.
			if (!cursor.moveToNext()) {
				return null;
			}
			// This can still return null when the cursor lacks the primary key column.
			return buildObjectFromNativeQueryCursor(cursor);
		} finally {
			// The finally block closes the cursor on every path, including the early null return.
			if (cursor != null) cursor.close();
		}
	}

	/**
	 * Se recolecta la lista de entidades con el filtro que se le pasa.
	 * 
	 * @param column filtro
	 * @param value del filtro
	 * @return lista de entidades
	 */
	public ArrayList<AdditionalVehicleDataIcon> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<AdditionalVehicleDataIcon> list = new ArrayList<AdditionalVehicleDataIcon>();
		// Uses the same soft-delete filter as findOneWithColumn. A null value throws here, outside
		// the try, so it is not turned into a null result.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()),
				new String[]{value.toString()});
		try {
			while (cursor.moveToNext()) {
				// Entries can be null when a row has no primary key, so callers should not assume
				// every element is an object.
				list.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			// Any failure while reading rows returns null rather than a partial list. No match
			// returns an empty list, so callers must tell the two apart.
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return list;
	}

	/**
	 * Se recolecta la lista de entidades a partir de una consulta nativa.
	 * 
	 * @param sql sql de la consulta
	 * @return lista de entidades
	 */
	public ArrayList<AdditionalVehicleDataIcon> findWithNativeSql(String sql) {
		ArrayList<AdditionalVehicleDataIcon> list = new ArrayList<AdditionalVehicleDataIcon>();
		// The SQL runs exactly as given, with no status filter. Soft-deleted rows come back unless
		// the query excludes them itself.
		Cursor cursor = database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				list.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			// On failure this returns null, and the cursor is still closed by the finally block.
			return null;
		} finally {
			if (cursor != null)
				cursor.close();
		}		
		return list;

	}
	
	/**
	 * 
	 * @param criteria filtro
	 * @return lista de entidades
	 */
	public ArrayList<AdditionalVehicleDataIcon> findWithCriteria(Criteria criteria) {
		ArrayList<AdditionalVehicleDataIcon> list = new ArrayList<AdditionalVehicleDataIcon>();
		// Loads every matching row at once. No match returns an empty list, never null.
		fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}

	/**
	 * 
	 * @param criteria filtro
	 * @return lista de entidades en modo lazy  
	 */
	public MDFCriteriaLazyArrayList<AdditionalVehicleDataIcon> findWithCriteriaLazy(Criteria criteria) {
		// Rows are not read here. The list keeps the criteria and this table and fetches later, so
		// the table must still be usable when the list is read.
		return new MDFCriteriaLazyArrayList<AdditionalVehicleDataIcon>(criteria, this);
	}

	/**
	 * Busca todos los elementos de una tabla.
	 * 
	 * @return una lista de enetidades.
	 */
	public ArrayList<AdditionalVehicleDataIcon> findAll() {
		ArrayList<AdditionalVehicleDataIcon> list = new ArrayList<AdditionalVehicleDataIcon>();
		// A Criteria with no added conditions. Which rows come back depends on
		// fillArrayObjectsWithCriteria.
		fillArrayObjectsWithCriteria(new Criteria(this), list);
		return list;
	}

	/**
	 * Busqueda de un elemento de la tabla.
	 * 
	 * @param criteria filtro con el elemento concreto
	 * @return AdditionalVehicleDataIcon
	 */
	public AdditionalVehicleDataIcon findOneWithCriteria(Criteria criteria){
		ArrayList<AdditionalVehicleDataIcon> list = new ArrayList<AdditionalVehicleDataIcon>();
		// The full result set is loaded even though only the first element is returned.
		fillArrayObjectsWithCriteria(criteria, list);
		
		// An empty result gives null. With several matches, the first in criteria order wins.
		if (list.size() > 0)
			return list.get(0);
		else
			return null;
	}
	
}
