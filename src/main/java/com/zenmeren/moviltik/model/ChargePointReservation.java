/*
 * Models a charge point reservation read from server JSON and answers display and matching
 * questions about it. The expiry date drives both the "reserved until" text, with its time and
 * date in bold, and the expired check, which uses the device clock through Calendar. isFor matches
 * the stored charge point and socket ids against the objects passed in.
 */
package com.zenmeren.moviltik.model;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.I18nUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ChargePointReservation extends BaseChargePointReservation {

	private SimpleDateFormat hourMinuteFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
	private SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

	public ChargePointReservation() {
	}

	public ChargePointReservation(JSONObject json) {
		if (json == null)
			return;

		// Missing dates default to 0 seconds, the epoch, so a reservation without expiry_date
		// counts as long expired.
		setOid(json.optLong("id", -1));
		setChargePoint(new ChargePoint(json.optJSONObject("charge_point")));
		setChargePointSocket(new ChargePointSocket(json.optJSONObject("charge_point_socket")));
		setDate(new Date(TimeUnit.SECONDS.toMillis(json.optLong("start_date", 0))));
		setExpiryDate(new Date(TimeUnit.SECONDS.toMillis(json.optLong("expiry_date", 0))));
		setCancelDate(new Date(TimeUnit.SECONDS.toMillis(json.optLong("cancel_date", 0))));
	}

	public SpannableString getPointReservationUntilTimeFormatted() {
		Date reservationExpirationDate = getExpiryDate();
		String hourMinute = hourMinuteFormat.format(reservationExpirationDate);
		String date = dateFormat.format(reservationExpirationDate);
		String toFormat = String.format(Locale.getDefault(), I18nUtils.getTranslatedResource(R.string.TR_PUNTO_RESERVADO_PLACEHOLDER),
				hourMinute, date);

		SpannableString fullText = new SpannableString(toFormat);
		// Bold spans are placed with indexOf, so each one lands on the first occurrence of its
		// string in the translated text; the date span runs from there to the end of the text.
		fullText.setSpan(new StyleSpan(Typeface.BOLD), toFormat.indexOf(hourMinute), toFormat.indexOf(hourMinute) + hourMinute.length(), 0);
		fullText.setSpan(new StyleSpan(Typeface.BOLD), toFormat.indexOf(date), toFormat.length(), 0);

		return fullText;
	}

	public boolean isFor(ChargePoint chargePoint, ChargePointSocket socket) {
		// Both arguments must be non-null and both ids must match.
		return chargePoint != null && socket != null &&
				chargePoint.getOid().equals(getChargePointId()) &&
				socket.getOid().equals(getChargePointSocketId());
	}

	public boolean isExpired() {
		Date expiryDate = getExpiryDate();
		// A reservation with no expiry date counts as expired.
		if (expiryDate == null) return true;

		Calendar now = Calendar.getInstance();
		Calendar expirationDate = Calendar.getInstance();
		expirationDate.setTime(expiryDate);

		// Expired only when the expiry is strictly before now; an expiry equal to the current
		// instant still counts as valid.
		return !(expirationDate.compareTo(now) >= 0);
	}

}
