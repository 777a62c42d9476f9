/*
 * Models one vehicle charge built from a server JSON object, with nested charge point, socket,
 * vehicle and status objects, and derives display values from it. Status ids from the server map
 * onto the Status enum, which also carries the text and color resource for each state. The
 * duration, meter and time-range helpers turn raw seconds and counts into display strings.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.StaticResources;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class Charge extends BaseCharge {

	public Charge() {}
	/**
	 * Instance initializers run before any constructor body, so this formatter is ready even
	 * though it is declared after the no-arg constructor.
	 */
	private final SimpleDateFormat FORMAT_DATE = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());

	public Charge(JSONObject json) {
		// A null JSON leaves every field at the base-class default.
		if (json == null)
			return;
		// A missing id becomes -1. Missing dates become 0 seconds, that is Date(0), the epoch.
		setOid(json.optLong("id", -1));
		// optJSONObject yields null for a missing or non-object key, and that null is passed
		// straight into the nested constructors.
		setChargePoint(new ChargePoint(json.optJSONObject("charge_point")));
		setChargePointSocket(new ChargePointSocket(json.optJSONObject("charge_point_socket")));
		setUserVehicle(new UserVehicle(json.optJSONObject("vehicle")));
		setStartDate(new Date(TimeUnit.SECONDS.toMillis(json.optLong("start_date", 0))));
		setEndDate(new Date(TimeUnit.SECONDS.toMillis(json.optLong("end_date", 0))));
		setAmount((float) json.optDouble("amount", 0));
		setPaymentDate(new Date(TimeUnit.SECONDS.toMillis(json.optLong("payment_date", 0))));
		setPdfTicket(json.optString("pdf_ticket"));
		setCurrentPower((float) json.optDouble("current_power", 0));
		setChargeStatus(new ChargeStatus(json.optJSONObject("charge_status")));
		setCurrentPercentage((float) json.optDouble("current_percentage", 0));
		setChargeTime(json.optInt("charge_time", 0));
		setTotalMeter(json.optInt("total_meter", 0));
	}

	public boolean isChargingUsingSocket(ChargePointSocket chargePointSocket) {
		ChargePointSocket currentChargePointSocket = getChargePointSocket();
		// Null on either side means no match rather than an exception.
		if (currentChargePointSocket == null || chargePointSocket == null) return false;

		return chargePointSocket.getOid().equals(currentChargePointSocket.getOid());
	}

	public boolean isChargingUsingVehicle(UserVehicle vehicle) {
		UserVehicle chargesVehicle = getUserVehicle();
		if (chargesVehicle == null || vehicle == null) return false;

		return chargesVehicle.getOid().equals(vehicle.getOid());
	}

	public boolean isCharging() {
		// Unrecognized status ids map to UNKNOWN, so this returns false instead of failing.
		Status currentStatus = Status.fromId(getChargeStatus().getOid());
		return currentStatus == Status.CHARGING ;
	}

	public boolean isChargingOrPreparing() {
		Status currentStatus = Status.fromId(getChargeStatus().getOid());
		return currentStatus == Status.CHARGING || currentStatus == Status.PREPARING ;
	}

	public int getChargePercentage() {
		return getCurrentPercentage().intValue();
	}

	public String getMinutesCharging() {
		// Minutes within the hour, zero-padded: 3725 seconds is 62 minutes, and 62 % 60 = 2 gives
		// "02", while getHoursCharging gives "1".
		long minutes = TimeUnit.SECONDS.toMinutes(getChargeTime()) % 60;
		return minutes < 10 ? "0" + minutes : String.valueOf(minutes % 60);
	}

	public String getHoursCharging() {
		// Whole hours, truncated and not wrapped at a day: 90000 seconds gives "25".
		return String.valueOf(TimeUnit.SECONDS.toHours(getChargeTime()));
	}

	public Status getCurrentChargeStatus() {
		return Status.fromId(getChargeStatusId());
	}

	public String getLocationAddress() {
		ChargePoint currentChargePoint = getChargePoint();
		return (currentChargePoint != null) ? currentChargePoint.getAddress() : "---";
	}

	public String getChargeTimeRange() {
		Date start = getStartDate();
		Date end = getEndDate();

		return String.format(Locale.getDefault(), "%s - %s \na %s - %s",
				StaticResources.FORMAT_HOUR.format(start),
				FORMAT_DATE.format(start),
				StaticResources.FORMAT_HOUR.format(end),
				FORMAT_DATE.format(end));
	}

	@Override
	public Integer getTotalMeter() {
		// Integer division truncates, so a stored 2500 returns 2; getTotalMeterFloat returns 2.5.
		return super.getTotalMeter() / 1000;
	}

	public Float getTotalMeterFloat() {
		return super.getTotalMeter() / 1000f;
	}

	/**
	 * Id 4 has no constant, so fromId maps it, like any unlisted id, to UNKNOWN.
	 */
	public enum Status {
		UNKNOWN(0, R.string.TR_SIN_CARGA, R.color.black_000000),
		AVAILABLE(1, R.string.TR_SIN_CARGA, R.color.black_000000),
		CHARGING(2, R.string.TR_CARGANDO, R.color.app_primary_color),
		COMPLETED(3, R.string.TR_CARGA_COMPLETADA, R.color.app_primary_color),
		PREPARING(5, R.string.TR_PREPARANDO_CARGA, R.color.app_primary_color),
		CANCELED(6, R.string.TR_CARGA_CANCELADA, R.color.red_E93632);

		public int mChargeStatusId;
		public int mTr_text;
		public int mTextColor;

		Status(int chargeStatusId, int tr_text, int textColor) {
			mChargeStatusId = chargeStatusId;
			mTr_text = tr_text;
			mTextColor = textColor;
		}

		/**
		 * Linear scan over values(); returns the first constant with a matching id, or UNKNOWN if
		 * none matches.
		 */
		public static Status fromId(long chargeStatusId) {
			for (Status enumElem : Status.values())
				if (enumElem.mChargeStatusId == chargeStatusId)
					return enumElem;
			return UNKNOWN;
		}

	}
}
