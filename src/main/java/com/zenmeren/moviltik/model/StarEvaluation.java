package com.zenmeren.moviltik.model;

/**
 * One stored answer to the rate dialog, written by StarEvaluationTable.
 */
public class StarEvaluation extends BaseStarEvaluation {

	public StarEvaluation() {
		super();
	}
}
