/*
 * Declares the star evaluation table: the oid, an integer star count, a date kept in a DateTime
 * column and a boolean postponed flag, then the audit columns. It has no relationships.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.DatabaseColumn;
/**
 * Generated-style schema of the table "star_evaluation" (object StarEvaluation): columns, then relationships.
 */
public abstract class BaseStarEvaluationTable extends BaseModelTable<StarEvaluation> {

	public DatabaseColumn columnStars, columnDate, columnPostponed;

	public BaseStarEvaluationTable() {
		super("StarEvaluation", "star_evaluation");
	}

	@Override
	public StarEvaluation createNewObject() {
		return new StarEvaluation();
	}

	@Override
	public void initColumns() {
		initOidColumn();
		columnStars = integerColumn("stars");
		columnDate = dateColumn("date");
		columnPostponed = booleanColumn("postponed");
		initAuditColumns();
	}

	@Override
	public void initRelationships() {
	}
}
