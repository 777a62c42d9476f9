/*
 * Gives a help image three text accessors, image, title and text, each passing the matching
 * BaseHelpImageTable column to the inherited get or set.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of HelpImage over the columns of BaseHelpImageTable.
 */
public abstract class BaseHelpImage extends BaseModelObject {

	public static final Parcelable.Creator<HelpImage> CREATOR = creator(HelpImage.class);

	/**
	 * Cast after the superclass constructor has taken HelpImageTable's current instance, so a
	 * mismatched table fails during construction.
	 */
	private final BaseHelpImageTable thisTable = (BaseHelpImageTable) table;

	public BaseHelpImage() {
		super(HelpImageTable.getCurrent());
	}

	public String getImage() { return get(thisTable.columnImage); }
	public void setImage(String image) { set(thisTable.columnImage, image); }
	public String getTitle() { return get(thisTable.columnTitle); }
	public void setTitle(String title) { set(thisTable.columnTitle, title); }
	public String getText() { return get(thisTable.columnText); }
	public void setText(String text) { set(thisTable.columnText, text); }
}
