/*
 * Gives every model object its storage and its relationship caching. Each value lives in the
 * inherited valuesByColumn map, keyed by DatabaseColumn, and the subclasses' accessors only choose
 * which column to read or write. Foreign keys are stored as MDFTableKey. The related parent object
 * or child list is cached per TableRelationship through getValue/setValue, so a parent is loaded
 * by its key only when the cache is empty or stale. The table passed to the constructor must be a
 * BaseModelTable, since the oid and audit accessors cast it to reach its columns.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.TableRelationship;

import java.lang.reflect.Array;
import java.util.ArrayList;

/**
 * Shared part of the generated Base* object classes (the code BaseAdditionalVehicleData spells
 * out per property): the key and audit accessors, and the value, foreign key, parent, child list
 * and location helpers the generated accessors are written with.
 */
public abstract class BaseModelObject extends BaseTableObject {

	protected BaseModelObject(BaseTable table) {
		super(table);
	}

	/** The typed CREATOR of each Base class: a new object (no-arg constructor) read from the parcel. */
	protected static <T extends BaseTableObject> Parcelable.Creator<T> creator(final Class<T> type) {
		// Each subclass needs a no-arg constructor. Any reflective failure is rethrown as
		// IllegalStateException, because createFromParcel declares no checked exceptions.
		return new Parcelable.Creator<T>() {
			public T createFromParcel(Parcel source) {
				try {
					T result = type.getDeclaredConstructor().newInstance();
					result.readFromParcel(source);
					return result;
				} catch (ReflectiveOperationException e) {
					throw new IllegalStateException(e);
				}
			}

			@SuppressWarnings("unchecked")
			public T[] newArray(int size) {
				// Array.newInstance creates an array of the concrete class, so the unchecked cast
				// matches the real array type.
				return (T[]) Array.newInstance(type, size);
			}
		};
	}

	/**
	 * Every table given to the constructor must extend BaseModelTable, or this cast throws
	 * ClassCastException at the first oid or audit access.
	 */
	private BaseModelTable<?> modelTable() {
		return (BaseModelTable<?>) table;
	}

	public Long getOid() {
		// No relationship is passed, so an unset oid simply reads as null.
		return getKey(modelTable().columnOid, null);
	}

	public void setOid(Long oid) {
		setKey(modelTable().columnOid, oid, table, null);
	}

	public String getStatus() { return get(modelTable().columnStatus); }
	public void setStatus(String status) { set(modelTable().columnStatus, status); }
	public Long getUseralta() { return get(modelTable().columnUseralta); }
	public void setUseralta(Long useralta) { set(modelTable().columnUseralta, useralta); }
	public Long getUsermod() { return get(modelTable().columnUsermod); }
	public void setUsermod(Long usermod) { set(modelTable().columnUsermod, usermod); }
	public Long getUserbaja() { return get(modelTable().columnUserbaja); }
	public void setUserbaja(Long userbaja) { set(modelTable().columnUserbaja, userbaja); }
	public Long getFechaalta() { return get(modelTable().columnFechaalta); }
	public void setFechaalta(Long fechaalta) { set(modelTable().columnFechaalta, fechaalta); }
	public Long getFechamod() { return get(modelTable().columnFechamod); }
	public void setFechamod(Long fechamod) { set(modelTable().columnFechamod, fechamod); }
	public Long getFechabaja() { return get(modelTable().columnFechabaja); }
	public void setFechabaja(Long fechabaja) { set(modelTable().columnFechabaja, fechabaja); }
	public Integer getSinVersion() { return get(modelTable().columnSinVersion); }
	public void setSinVersion(Integer sinVersion) { set(modelTable().columnSinVersion, sinVersion); }

	@SuppressWarnings("unchecked")
	protected <V> V get(DatabaseColumn column) {
		// The cast is unchecked: the caller's declared type must match what the column holds, or a
		// ClassCastException appears at the caller's assignment.
		return (V) valuesByColumn.get(column);
	}

	protected void set(DatabaseColumn column, Object value) {
		valuesByColumn.put(column, value);
	}

	/** The key held by the column or, when it is unset, the oid of the cached parent. */
	protected Long getKey(DatabaseColumn column, TableRelationship relationship) {
		// Key columns must be written through setKey, since a plain Long stored here with set()
		// fails this cast.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(column);
		if (key == null) {
			// Example: setCity(c) with an unsaved c stores a null key but caches c, so once c gets
			// an oid, that oid is returned from the cache.
			BaseModelObject parent = relationship == null ? null : (BaseModelObject) getValue(relationship);
			return parent == null ? null : parent.getOid();
		}
		return key.getValue();
	}

	/** Sets the key bound to keyTable and drops the cached parent. */
	protected void setKey(DatabaseColumn column, Long value, BaseTable keyTable, TableRelationship relationship) {
		valuesByColumn.put(column, value == null ? null : new MDFTableKey(value, keyTable));
		// Dropping the cached parent stops a later getParent from holding on to an object of the
		// old key.
		if (relationship != null)
			setValue(relationship, null);
	}

	/** The cached parent while its oid matches the key, else the parent row (cached), else null. */
	@SuppressWarnings("unchecked")
	protected <P extends BaseModelObject> P getParent(TableRelationship relationship, DatabaseColumn column, BaseTable parentTable) {
		P cached = (P) getValue(relationship);
		// getKey falls back to the cached parent's oid, so a cached parent whose key is unset
		// always matches itself below.
		Long id = getKey(column, relationship);
		if (cached != null) {
			// Example: with key 7 and a cached oid of 7, the cache is returned with no query; with
			// key 8, the cache is dropped and row 8 is loaded.
			if (id == null ? cached.getOid() == null : id.equals(cached.getOid()))
				return cached;
			setValue(relationship, null);
		}
		if (id == null)
			return null;
		// The lookup result is cached even when it is null. A null cache is fetched again on the
		// next call.
		P found = (P) parentTable.findOneByPk(id);
		setValue(relationship, found);
		return found;
	}

	protected void setParent(TableRelationship relationship, String name, DatabaseColumn column, BaseTable parentTable,
			BaseModelObject parent) {
		// setKey clears the cache, so the new parent must be cached after it, as done below; in
		// the reverse order the relationship would end up empty.
		setKey(column, parent == null ? null : parent.getOid(), parentTable, relationship);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField(name, parent);
		setValue(relationship, parent);
	}

	/** The cached list; else, for a stored object, its children read once and cached; else a new empty list. */
	protected <C extends BaseTableObject> ArrayList<C> getChildren(TableRelationship relationship, BaseModelTable<C> childTable,
			DatabaseColumn childColumn) {
		ArrayList<C> cached = getValueAsArray(relationship);
		if (cached == null) {
			// An unsaved object has no rows to query. The empty list returned here is not cached,
			// so adding to it changes nothing on the object.
			if (getOid() == null)
				return new ArrayList<C>();
			// Change tracking is paused while the fetched list is cached, so loading children from
			// the database is not recorded as an edit; the caller's flag is then restored.
			boolean flag = checkRelationshipFieldChanges;
			checkRelationshipFieldChanges = false;
			cached = childTable.findWithColumn(childColumn, getOid());
			setValue(relationship, cached);
			checkRelationshipFieldChanges = flag;
		}
		return cached;
	}

	protected void setChildren(TableRelationship relationship, String name, ArrayList<?> children) {
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField(name, children);
		setValue(relationship, children);
	}

	/** Appends to the cached list (created when absent; nothing is fetched). */
	protected void addChild(TableRelationship relationship, String name, Object child) {
		// On a stored object, call getChildren first when its existing children must stay in the
		// list, since a later getChildren returns this cache as is.
		ArrayList<Object> cached = getValueAsArray(relationship);
		if (cached == null) {
			cached = new ArrayList<Object>();
			setValue(relationship, cached);
		}
		cached.add(child);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField(name, cached);
	}

	/** A location kept in two Double columns; null when either part is null. */
	protected LatLng getLatLng(DatabaseColumn latitude, DatabaseColumn longitude) {
		Double lat = get(latitude);
		Double lng = get(longitude);
		// Example: a latitude of 40.4 with a null longitude gives null, not a point at longitude
		// 0.
		return lat == null || lng == null ? null : new LatLng(lat, lng);
	}

	/**
	 * A null location clears both columns.
	 */
	protected void setLatLng(DatabaseColumn latitude, DatabaseColumn longitude, LatLng location) {
		set(latitude, location == null ? null : location.latitude);
		set(longitude, location == null ? null : location.longitude);
	}
}
