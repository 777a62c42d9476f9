/*
 * Gives a help image tied to an underground parking the same image, title and text accessors as a
 * plain help image, plus its link to an UndergroundParking. The link is reachable as an id through
 * getKey/setKey or as an object through getParent/setParent. Both use columnUndergroundParkingId
 * and undergroundParkingRelationship from thisTable.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of HelpImageUndergroundParking over the columns of BaseHelpImageUndergroundParkingTable.
 */
public abstract class BaseHelpImageUndergroundParking extends BaseModelObject {

	public static final Parcelable.Creator<HelpImageUndergroundParking> CREATOR = creator(HelpImageUndergroundParking.class);

	private final BaseHelpImageUndergroundParkingTable thisTable = (BaseHelpImageUndergroundParkingTable) table;

	public BaseHelpImageUndergroundParking() {
		super(HelpImageUndergroundParkingTable.getCurrent());
	}

	public Long getUndergroundParkingId() { return getKey(thisTable.columnUndergroundParkingId, thisTable.undergroundParkingRelationship); }
	/**
	 * setKey also receives UndergroundParkingTable's current instance, the table the relationship
	 * points at.
	 */
	public void setUndergroundParkingId(Long undergroundParkingId) { setKey(thisTable.columnUndergroundParkingId, undergroundParkingId, UndergroundParkingTable.getCurrent(), thisTable.undergroundParkingRelationship); }
	public UndergroundParking getUndergroundParking() { return getParent(thisTable.undergroundParkingRelationship, thisTable.columnUndergroundParkingId, UndergroundParkingTable.getCurrent()); }
	/**
	 * The string "undergroundParking" is passed to setParent as the relationship name, next to the
	 * same column and target table the id accessors use.
	 */
	public void setUndergroundParking(UndergroundParking undergroundParking) { setParent(thisTable.undergroundParkingRelationship, "undergroundParking", thisTable.columnUndergroundParkingId, UndergroundParkingTable.getCurrent(), undergroundParking); }
	public String getImage() { return get(thisTable.columnImage); }
	public void setImage(String image) { set(thisTable.columnImage, image); }
	public String getTitle() { return get(thisTable.columnTitle); }
	public void setTitle(String title) { set(thisTable.columnTitle, title); }
	public String getText() { return get(thisTable.columnText); }
	public void setText(String text) { set(thisTable.columnText, text); }
}
