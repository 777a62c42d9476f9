/*
 * Typed accessors for a star evaluation: a star count, a date and a postponed flag, each read from
 * and written to the object's value map by column. Each getter casts whatever the map holds to its
 * declared type, so the map must hold a Date and a Boolean for those columns.
 */
package com.zenmeren.moviltik.model;

import android.os.Parcelable;

import java.util.Date;

/**
 * Generated-style accessors of StarEvaluation over the columns of BaseStarEvaluationTable.
 */
public abstract class BaseStarEvaluation extends BaseModelObject {

	public static final Parcelable.Creator<StarEvaluation> CREATOR = creator(StarEvaluation.class);

	private final BaseStarEvaluationTable thisTable = (BaseStarEvaluationTable) table;

	public BaseStarEvaluation() {
		super(StarEvaluationTable.getCurrent());
	}

	public Integer getStars() { return get(thisTable.columnStars); }
	public void setStars(Integer stars) { set(thisTable.columnStars, stars); }
	public Date getDate() { return get(thisTable.columnDate); }
	public void setDate(Date date) { set(thisTable.columnDate, date); }
	public Boolean getPostponed() { return get(thisTable.columnPostponed); }
	public void setPostponed(Boolean postponed) { set(thisTable.columnPostponed, postponed); }
}
