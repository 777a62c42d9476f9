/*
 * Parses a parking ticket from a server JSON object into a stored row and adjusts a few getters.
 * Each field is set only when its key is present and not JSON null, so absent keys leave the base
 * defaults. save clears the modification date after writing. getCommission turns zero into null,
 * and getPdfUrl falls back to the ticket link.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.QueryResult;
import com.google.android.gms.maps.model.LatLng;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserParkTicket extends BaseUserParkTicket implements ParkingTicket {

	public UserParkTicket() {
		super();
	}

	public UserParkTicket(JSONObject pIn) {
		super();

		if (pIn == null) {
			return;
		}

		if (!pIn.isNull("id")) {
			setOid(pIn.optLong("id"));
		}
		if (!pIn.isNull("vehicle_id")) {
			setUserVehicleId(pIn.optLong("vehicle_id"));
		}
		if (!pIn.isNull("zone_id")) {
			setZoneId(pIn.optLong("zone_id"));
		}
		if (!pIn.isNull("zone_name")) {
			setZoneName(pIn.optString("zone_name"));
		}
		if (!pIn.isNull("minutes")) {
			setMinutes(pIn.optInt("minutes"));
		}
		if (!pIn.isNull("num_days")) {
			setNumDays(pIn.optInt("num_days"));
		}
		if (!pIn.isNull("start_time")) {
			// Timestamps arrive in seconds and are converted to milliseconds; for example 1000
			// becomes 1000000 ms.
			setStartTime(new Date(TimeUnit.SECONDS.toMillis(pIn
					.optLong("start_time"))));
		}
		if (!pIn.isNull("end_time")) {
			setEndTime(new Date(TimeUnit.SECONDS.toMillis(pIn
					.optLong("end_time"))));
		}
		if (!pIn.isNull("price")) {
			setPrice((float) pIn.optDouble("price"));
		}
		if (!pIn.isNull("commission")) {
			setCommission((float) pIn.optDouble("commission"));
		}
		if (!pIn.isNull("position_name")) {
			setPositionName(pIn.optString("position_name"));
		}
		if (!pIn.isNull("pdf_ticket")) {
			setPdfTicket(pIn.optString("pdf_ticket"));
		}
		if (!pIn.isNull("user_card_id")) {
			setUserCardId(pIn.optLong("user_card_id"));
		}
		if (!pIn.isNull("user_card_id")) {
			setUserCardId(pIn.optLong("user_card_id"));
		}
		if (!pIn.isNull("position_location")) {
			JSONArray coordinates = pIn.optJSONArray("position_location");
			// The array is read as latitude at index 0 and longitude at index 1.
			setPositionLocation(new LatLng(coordinates.optDouble(0),
					coordinates.optDouble(1)));
		}
		if (!pIn.isNull("discount_code")) {
			setDiscountCode(pIn.optString("discount_code"));
		}
		if (!pIn.isNull("payment_date")) {
			setPaymentDate(new Date(TimeUnit.SECONDS.toMillis(pIn
					.optInt("payment_date"))));
		}
	}


	@Override
	public String getPlace() {
		String place = getZoneName();
		// The literal string "null" is treated like a missing zone name.
		if (place == null || place.equals("null")) {
			place = "";
		}
		return place;
	}

	@Override
	public QueryResult save() {
		// The row is written with its modification date, and only afterwards is the field set to
		// null.
		final QueryResult result = super.save();

		// Clear the modification date once the ticket has been saved.
		setFechamod(null);

		return result;
	}

	@Override
	public Float getCommission() {
		final Float result = super.getCommission();

		// A zero commission is reported as no commission.
		if (result != null && result == 0.f) {
			return null;
		}

		return result;
	}

	@Override
	public String getPdfUrl() {
		String pdfUrl = super.getPdfUrl();
		if (pdfUrl == null || pdfUrl.isEmpty()) {
			// A null or empty URL falls back to the pdf_ticket value.
			pdfUrl = getPdfTicket();
		}
		return pdfUrl;
	}

}
