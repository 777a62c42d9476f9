/*
 * Accessors for a zone: its name, whether unparking is allowed, its zone type, and its list of
 * points. The zone type is a many-to-one key, with id and object forms over the same zone_type_id
 * column. The points form a one-to-many list found through each point's zone_id column in
 * ZonePointTable. The name "zonePoints" given to setChildren and addChild must match the name that
 * BaseZoneTable passes to oneToMany.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Generated-style accessors of Zone over the columns of BaseZoneTable.
 */
public abstract class BaseZone extends BaseModelObject {

	public static final Parcelable.Creator<Zone> CREATOR = creator(Zone.class);

	private final BaseZoneTable thisTable = (BaseZoneTable) table;

	public BaseZone() {
		super(ZoneTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
	/**
	 * Boxed Boolean, so the column can be read back with no value.
	 */
	public Boolean getCanUnpark() { return get(thisTable.columnCanUnpark); }
	public void setCanUnpark(Boolean canUnpark) { set(thisTable.columnCanUnpark, canUnpark); }
	public Long getZoneTypeId() { return getKey(thisTable.columnZoneTypeId, thisTable.zoneTypeRelationship); }
	public void setZoneTypeId(Long zoneTypeId) { setKey(thisTable.columnZoneTypeId, zoneTypeId, ZoneTypeTable.getCurrent(), thisTable.zoneTypeRelationship); }
	public ZoneType getZoneType() { return getParent(thisTable.zoneTypeRelationship, thisTable.columnZoneTypeId, ZoneTypeTable.getCurrent()); }
	public void setZoneType(ZoneType zoneType) { setParent(thisTable.zoneTypeRelationship, "zoneType", thisTable.columnZoneTypeId, ZoneTypeTable.getCurrent(), zoneType); }
	/**
	 * Each ZonePoint refers back through its own zoneRelationship on this same zone_id column, so
	 * both sides of the link share one key.
	 */
	public ArrayList<ZonePoint> getZonePoints() { return getChildren(thisTable.zonePointsRelationship, ZonePointTable.getCurrent(), ZonePointTable.getCurrent().columnZoneId); }
	public void setZonePoints(ArrayList<ZonePoint> zonePoints) { setChildren(thisTable.zonePointsRelationship, "zonePoints", zonePoints); }
	public void addZonePoint(ZonePoint item) { addChild(thisTable.zonePointsRelationship, "zonePoints", item); }
}
