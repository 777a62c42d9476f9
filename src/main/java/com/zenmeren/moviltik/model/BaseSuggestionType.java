/*
 * Typed accessors for a suggestion type, whose only field of its own is its name, kept in the
 * object's value map under the name column.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

/**
 * Generated-style accessors of SuggestionType over the columns of BaseSuggestionTypeTable.
 */
public abstract class BaseSuggestionType extends BaseModelObject {

	public static final Parcelable.Creator<SuggestionType> CREATOR = creator(SuggestionType.class);

	private final BaseSuggestionTypeTable thisTable = (BaseSuggestionTypeTable) table;

	public BaseSuggestionType() {
		super(SuggestionTypeTable.getCurrent());
	}

	public String getName() { return get(thisTable.columnName); }
	public void setName(String name) { set(thisTable.columnName, name); }
}
