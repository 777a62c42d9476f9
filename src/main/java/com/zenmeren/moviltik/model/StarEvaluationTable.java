/*
 * Decides from the stored answers whether the rate dialog may appear and records each new answer
 * as a timestamped row.
 */
package com.zenmeren.moviltik.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Remembers the answers to the rate-the-app dialog: one row per answer.
 */
public class StarEvaluationTable extends BaseStarEvaluationTable {

	/** Days a "later" answer keeps the dialog away. */
	private static final long POSTPONE_DAYS = 7;

	/**
	 * Set by the constructor, so the static methods below fail until a table exists.
	 */
	private static StarEvaluationTable CURRENT;

	public static StarEvaluationTable getCurrent() {
		return CURRENT;
	}

	public StarEvaluationTable() {
		super();
		CURRENT = this;
	}

	/**
	 * True while the app was never rated and the last "later", if any, is older than POSTPONE_DAYS.
	 */
	public static boolean shouldShowRateDialog() {
		ArrayList<StarEvaluation> evaluations = getCurrent().findAll();
		if (evaluations.isEmpty())
			return true;
		for (StarEvaluation evaluation : evaluations) {
			// Any row whose postponed flag is not TRUE, including a null flag, means a real rating
			// was given, so the dialog never returns.
			if (!Boolean.TRUE.equals(evaluation.getPostponed()))
				return false;
		}
		// Uses the last row findAll returns. With a "later" 3 days old this gives false; after 8
		// days it gives true, since 7 days is 604800000 ms.
		Date last = evaluations.get(evaluations.size() - 1).getDate();
		return last == null || System.currentTimeMillis() - last.getTime() >= TimeUnit.DAYS.toMillis(POSTPONE_DAYS);
	}

	public static void saveForLater() {
		save(null, true);
	}

	public static void saveNow(int numStars) {
		save(numStars, false);
	}

	/**
	 * A rating stores its stars with postponed false, while "later" stores null stars with
	 * postponed true, the flag the check above reads.
	 */
	private static void save(Integer stars, boolean postponed) {
		StarEvaluation evaluation = new StarEvaluation();
		evaluation.setStars(stars);
		evaluation.setPostponed(postponed);
		evaluation.setDate(new Date());
		evaluation.save();
	}
}
