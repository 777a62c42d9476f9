/*
 * Holds price steps parsed from a JSON array, one per element in array order, and finds a step by
 * exact or nearest minute count.
 */
package com.zenmeren.moviltik.model;

import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;

import java9.util.stream.StreamSupport;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParkPriceTable extends LinkedList<ParkPriceTable.PriceStep> {
	public ParkPriceTable(JSONArray pIn) {
		for (int i = 0; i < pIn.length(); i++) {
			add(new PriceStep(pIn.optJSONObject(i)));
		}
	}

	public PriceStep getWithMinutes(final Integer minutes) {
		// The first step with equal minutes wins, and null is returned when none match.
		return StreamSupport.stream(this)
				.filter(priceStep -> priceStep.getMinutes() == minutes)
				.findFirst().orElse(null);
	}

	public PriceStep getWithMinutesClosest(final int minutes) {
		// Closer minutes rank higher, so max returns the nearest step, and earlier steps win ties.
		// Example: steps 30, 60, 120 and target 50 give distances 20, 10, 70, so 60 is returned.
		// An empty table throws NoSuchElementException.
		return Collections.max(this, (step, step2) -> {
			return (Math.abs(step2.getMinutes() - minutes))
					- (Math.abs(step.getMinutes() - minutes));
		});
	}

	public class PriceStep {
		private String mLabel;
		private Date mEndTime;
		private int mMinutes;
		private double mPrice;
		private String mBulletLabel;
		private int mNewMinutes;
		private double mReducedPrice;
		private double mCommission;

		PriceStep(JSONObject pIn) {
			setLabel(pIn.optString("label"));
			// end_time is in seconds and is scaled to milliseconds; a missing key gives 0, the
			// epoch.
			setEndTime(new Date(pIn.optLong("end_time") * 1000));
			setMinutes(pIn.optInt("minutes"));
			setPrice(pIn.optDouble("price"));
			setBulletLabel(pIn.optString("bullet_label"));
			setNewMinutes(pIn.optInt("new_minutes"));
			// A missing reduced_price is stored as -1 and a missing commission as 0; a missing
			// price becomes NaN, the org.json optDouble default.
			setReducedPrice(pIn.optDouble("reduced_price", -1));
			setCommission(pIn.optDouble("commission", 0));
		}

		private void setReducedPrice(double mReducedPrice) {
			this.mReducedPrice = mReducedPrice;
		}

		public PriceStep() {
		}

		public void setLabel(String mLabel) {
			this.mLabel = mLabel;
		}

		public void setEndTime(Date mEndTime) {
			this.mEndTime = mEndTime;
		}

		public void setMinutes(int mMinutes) {
			this.mMinutes = mMinutes;
		}

		public void setPrice(double mPrice) {
			this.mPrice = mPrice;
		}

		public int getMinutes() {
			return mMinutes;
		}

		public Date getEndDate() {
			return mEndTime;
		}

		public double getPrice() {
			return mPrice;
		}

		public String getLabel() {
			return mLabel;
		}

		public void setBulletLabel(String mBulletLabel) {
			this.mBulletLabel = mBulletLabel;
		}

		public void setNewMinutes(int mNewMinutes) {
			this.mNewMinutes = mNewMinutes;
		}

		public String getBulletLabel() {
			return mBulletLabel;
		}

		public double getReducedPrice() {
			return mReducedPrice;
		}

		public double getCommission() {
			return mCommission;
		}

		private void setCommission(double mCommission) {
			this.mCommission = mCommission;
		}
	}
}
