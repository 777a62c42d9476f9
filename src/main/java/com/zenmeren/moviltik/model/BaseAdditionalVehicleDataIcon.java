package com.zenmeren.moviltik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Row object whose field values live in valuesByColumn, keyed by the columns of its table.
 */
public abstract class BaseAdditionalVehicleDataIcon extends BaseTableObject {
    private BaseAdditionalVehicleDataIconTable thisTable;

    public BaseAdditionalVehicleDataIcon() {
        super(AdditionalVehicleDataIconTable.getCurrent());
        // Keeps a typed view of the table so column and relationship handles can be read without
        // casting each time.
        thisTable = (BaseAdditionalVehicleDataIconTable) table;
    }

    /** Get oid */
    public Long getOid() {
        // A missing key yields null rather than an exception.
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return key == null ? null : key.getValue();
    }

    /**
     * Get oid as MDFTableKey that allows you to know if the key has been generated or has
     * been assigned
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    /** Set oid */
    public void setOid(Long oid) {
        // Wraps the value in a key of this table; null removes the key entirely.
        valuesByColumn.put(thisTable.columnOid,
			oid == null ? null : new MDFTableKey(oid, thisTable));
    }

    /** Set oid with MDFTableKey to set a pending calculated key */
    public void setOidWithMDFTableKey(MDFTableKey key) {
        valuesByColumn.put(thisTable.columnOid, key);
    }

    /** Get icon */
    public String getIcon() {
        return (String) valuesByColumn.get(thisTable.columnIcon);
    }

    /** Set icon */
    public void setIcon(String icon) {
        valuesByColumn.put(thisTable.columnIcon, icon);
    }

    /** Get name */
    public String getName() {
        return (String) valuesByColumn.get(thisTable.columnName);
    }

    /** Set name */
    public void setName(String name) {
        valuesByColumn.put(thisTable.columnName, name);
    }

    /** Get startDate */
    public Date getStartDate() {
        return (Date) valuesByColumn.get(thisTable.columnStartDate);
    }

    /** Set startDate */
    public void setStartDate(Date date) {
        valuesByColumn.put(thisTable.columnStartDate, date);
    }

    /** Get endDate */
    public Date getEndDate() {
        return (Date) valuesByColumn.get(thisTable.columnEndDate);
    }

    /** Set endDate */
    public void setEndDate(Date date) {
        valuesByColumn.put(thisTable.columnEndDate, date);
    }

    /**
     * Get the id of the row pointed by relationship additionalData.
     * The id is obtained without getting the parent. You can check if the parent has been loaded
     * in memory or not in other ways.
     */
    public Long getAdditionalDataId() {
        MDFTableKey key =
			(MDFTableKey) valuesByColumn.get(thisTable.columnAdditionalDataId);
        // With no stored key, the id comes from an already loaded parent, if any; no fetch happens
        // here.
        if (key == null) {
            AdditionalVehicleData parent
				= (AdditionalVehicleData) getValue(thisTable.additionalDataRelationship);
            return parent != null ? parent.getOid() : null;
        } else {
            return key.getValue();
        }
    }

    /**
     * Get the id as MDFTableKey of the row pointed by relationship additionalData.
     * The id is obtained without getting the parent. You can check if the parent has been loaded
     * in memory or not in other ways.
     * This method allows you to know if the key has been generated or has been assigned
     */
    public MDFTableKey getAdditionalDataIdAsMDFTableKey() {
        MDFTableKey key =
			(MDFTableKey) valuesByColumn.get(thisTable.columnAdditionalDataId);
        return key;
    }

    /** Set additionalDataId */
    public void setAdditionalDataId(Long additionalDataId) {
        // The key is bound to the parent table, not this one, so it refers to a row of
        // AdditionalVehicleData.
        valuesByColumn.put(thisTable.columnAdditionalDataId,
			additionalDataId == null ? null : new MDFTableKey(additionalDataId,
				AdditionalVehicleDataTable.getCurrent()));
		// Clears the cached parent so that getAdditionalData reloads the row for the new id
		// instead of returning the old object.
		setValue(thisTable.additionalDataRelationship, null);
    }

    /**
     * Set additionalDataId with MDFTableKey to set a pending calculated or incomplete key.
     * Also note that this setter method doesn't check the foreign key !
     */
    public void setAdditionalDataIdWithMDFTableKey(MDFTableKey key) {
        valuesByColumn.put(thisTable.columnAdditionalDataId, key);
        setValue(thisTable.additionalDataRelationship, null);
    }

    /** Get status */
    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    /** Set status */
    public void setStatus(String status) {
        valuesByColumn.put(thisTable.columnStatus, status);
    }

    /** Get useralta */
    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    /** Set useralta */
    public void setUseralta(Long useralta) {
        valuesByColumn.put(thisTable.columnUseralta, useralta);
    }

    /** Get usermod */
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    /** Set usermod */
    public void setUsermod(Long usermod) {
        valuesByColumn.put(thisTable.columnUsermod, usermod);
    }

    /** Get userbaja */
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    /** Set userbaja */
    public void setUserbaja(Long userbaja) {
        valuesByColumn.put(thisTable.columnUserbaja, userbaja);
    }

    /** Get fechaalta */
    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    /** Set fechaalta */
    public void setFechaalta(Long fechaalta) {
        valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
    }

    /** Get fechamod */
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    /** Set fechamod */
    public void setFechamod(Long fechamod) {
        valuesByColumn.put(thisTable.columnFechamod, fechamod);
    }

    /** Get fechabaja */
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    /** Set fechabaja */
    public void setFechabaja(Long fechabaja) {
        valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
    }

    /** Get sinVersion */
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    /** Set sinVersion */
    public void setSinVersion(Integer sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }

    /** Sets the additionalData relationship field */
    public void setAdditionalData(AdditionalVehicleData additionalData) {
		// Stores the parent's oid as the foreign key first; passing null clears both the key and
		// the cached parent.
		if (additionalData == null) {
			setAdditionalDataId(null);
		} else {
			setAdditionalDataId(additionalData.getOid());
		}
		// Changes are recorded only while tracking is on, and a null parent is recorded as well.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField(
				"additionalData",
				additionalData);
		}
		// Must run after setAdditionalDataId, which clears the relationship; in the reverse order
		// the object just stored would be wiped.
		setValue(thisTable.additionalDataRelationship, additionalData);
    }

    /** Fetch lazily and get the additionalData relationship field */
    public AdditionalVehicleData getAdditionalData() {
        // Returns the cached parent only while its oid still matches the stored id; otherwise
        // drops it and reloads by primary key, so a stale parent is never returned after the id
        // changes.
        AdditionalVehicleData parent
			= (AdditionalVehicleData) getValue(thisTable.additionalDataRelationship);
		Long parentId = getAdditionalDataId();
		if (parent != null) {
			if (parentId == null ? parent.getOid() == null : parentId.equals(parent.getOid())) {
				return parent;
			} else {
				setValue(thisTable.additionalDataRelationship, null);
			}
		}
		if (parentId != null) {
			parent = (AdditionalVehicleData) AdditionalVehicleDataTable
				.getCurrent().findOneByPk(parentId);
			// A null lookup result is cached as null, so a missing row is looked up again on every
			// call while the id stays set.
			setValue(thisTable.additionalDataRelationship, parent);
			return parent;
		} else {
			return null;
		}
    }

    /**
     * Get additionalData relationship field (if it has been already loaded)
     * Note that if the field has been already loaded, this getter method avoid to load it again
     * from the database.
     */
    public AdditionalVehicleData getAdditionalDataWithoutFetch() {
        return (AdditionalVehicleData) getValue(thisTable.additionalDataRelationship);
    }

    /** To support Parcelable */
    public static final Parcelable.Creator<AdditionalVehicleDataIcon> CREATOR
		= new Parcelable.Creator<AdditionalVehicleDataIcon>() {
        public AdditionalVehicleDataIcon createFromParcel(Parcel in) {
            // Builds an empty instance bound to the current table, then fills its values from the
            // parcel.
            AdditionalVehicleDataIcon instance = new AdditionalVehicleDataIcon();
            instance.readFromParcel(in);
            return instance;
        }
        public AdditionalVehicleDataIcon[] newArray(int size) {
            return new AdditionalVehicleDataIcon[size];
        }
    };

}
