// Stand-in for the maker's mdf library (com.zenmeren.mdf), written from its callers in this app.
package com.zenmeren.mdf;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

/**
 * A database of registered tables over one SQLiteDatabase (so Android serialises the transactions
 * of every thread). Subclasses build their tables, register them with addTable, then run every
 * initColumns() before any initRelationships().
 */
public abstract class BaseDatabase {
	private static final String TAG = "mdf";
	static final String VERSION_TABLE = "mdf_table_version";

	private final ArrayList<BaseTable> tables = new ArrayList<BaseTable>();
	private SQLiteDatabase sqliteDatabase;
	private String culture;
	private boolean throwExceptionOnError;

	public BaseDatabase() {
	}

	/** Registers a table: it belongs to this database and is created on open. */
	public void addTable(BaseTable table) {
		tables.add(table);
		table.database = this;
	}

	public ArrayList<BaseTable> getTables() {
		return tables;
	}

	/** The registered table with this object name (BaseTable name), or null. */
	public BaseTable getTableWithName(String name) {
		for (BaseTable table : tables)
			if (table.name != null && table.name.equals(name))
				return table;
		return null;
	}

	/**
	 * Opens the SQLite file (creating it and its folder when missing) and creates the tables that
	 * are missing. A table stored with another schema version is dropped and created anew.
	 */
	public void openOrCreateWithPath(File file) {
		File folder = file.getAbsoluteFile().getParentFile();
		if (folder != null)
			folder.mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		db.beginTransaction();
		try {
			db.execSQL("CREATE TABLE IF NOT EXISTS " + VERSION_TABLE + " (table_name TEXT PRIMARY KEY, version INTEGER)");
			for (BaseTable table : tables)
				table.createSchema(db);
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		sqliteDatabase = db;
	}

	public SQLiteDatabase getSQLiteDatabase() {
		return sqliteDatabase;
	}

	public void close() {
		if (sqliteDatabase != null)
			sqliteDatabase.close();
		sqliteDatabase = null;
	}

	/** Language of the data (e.g. "es"); kept for the callers that ask. */
	public void setCulture(String culture) {
		this.culture = culture;
	}

	public String getCulture() {
		return culture;
	}

	/** True: a failing statement throws; false: it is logged and gives a failed QueryResult (or no rows). */
	public void setThrowExceptionOnError(boolean throwExceptionOnError) {
		this.throwExceptionOnError = throwExceptionOnError;
	}

	public boolean isThrowExceptionOnError() {
		return throwExceptionOnError;
	}

	/** Starts a transaction on the calling thread; they nest, and each needs its commit or rollback. */
	public void beginTransaction() {
		sqliteDatabase.beginTransaction();
	}

	public void commit() {
		if (sqliteDatabase.inTransaction()) {
			sqliteDatabase.setTransactionSuccessful();
			sqliteDatabase.endTransaction();
		}
	}

	public void rollback() {
		if (sqliteDatabase.inTransaction())
			sqliteDatabase.endTransaction();
	}

	/**
	 * No SQL foreign keys are declared (children are saved before their parents), so there is
	 * nothing to switch; the calls come inside transactions, where SQLite ignores the pragma.
	 */
	public void disableForeignKeyChecks() {
	}

	public void enableForeignKeyChecks() {
	}

	public Cursor executeSelect(String sql) {
		return executeSelect(sql, null);
	}

	public Cursor executeSelect(String sql, String[] args) {
		try {
			return sqliteDatabase.rawQuery(sql, args);
		} catch (RuntimeException e) {
			failed(e, sql);
			return new MatrixCursor(new String[0]);
		}
	}

	/** Runs an INSERT, UPDATE or DELETE with its values bound as parameters. */
	public QueryResult executeUpdate(String sql, Object[] args) {
		return execute(sql, args, false);
	}

	/** Runs an INSERT with its values bound; the result carries the new row id. */
	public QueryResult executeInsert(String sql, Object[] args) {
		return execute(sql, args, true);
	}

	private QueryResult execute(String sql, Object[] args, boolean insert) {
		SQLiteStatement statement = null;
		try {
			statement = sqliteDatabase.compileStatement(sql);
			for (int i = 0; args != null && i < args.length; i++)
				DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
			if (insert) {
				long id = statement.executeInsert();
				return new QueryResult(id != -1, id != -1 ? 1 : 0, id != -1 ? id : null, null);
			}
			return new QueryResult(true, statement.executeUpdateDelete(), null, null);
		} catch (RuntimeException e) {
			return failed(e, sql);
		} finally {
			if (statement != null)
				statement.close();
		}
	}

	private QueryResult failed(RuntimeException e, String sql) {
		if (throwExceptionOnError)
			throw e;
		Log.e(TAG, "Failed: " + sql, e);
		return new QueryResult(false, 0, null, e);
	}
}
