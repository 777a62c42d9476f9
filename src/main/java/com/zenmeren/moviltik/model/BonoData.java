/*
 * Builds a bono model from a JSON object and offers display helpers for its expiry and price. The
 * JSON constructor copies each known key into the inherited setters only when the key is present
 * and not JSON null, so absent keys leave the base-class defaults untouched. The expiry check and
 * the expiry text compare against MoviltikApplication's server time rather than the device clock.
 * The static formatters need no instance.
 */
package com.zenmeren.moviltik.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;

import java.text.DecimalFormat;
import java.util.Date;

import java9.util.stream.Stream;

import org.json.JSONObject;

public class BonoData extends BaseBonoData {

	public BonoData(JSONObject json) {
		// isNull is true for both a missing key and an explicit JSON null, so each single-element
		// stream either yields that key's value once or skips the setter entirely.
		Stream.of("should_select_start_date").filter(f -> !json.isNull(f)).map(json::optBoolean).findAny()
				.ifPresent(this::setShouldShowDatepickerOnBuy);

		Stream.of("underground_parking_id").filter(f -> !json.isNull(f)).map(json::optLong).findAny()
				.ifPresent(this::setBonoUndergroundParkingId);

		Stream.of("purchase_conditions").filter(f -> !json.isNull(f)).map(json::optString).findAny()
				.ifPresent(this::setBonoFullDescription);

		Stream.of("pass_description").filter(f -> !json.isNull(f)).map(json::optString).findAny()
				.ifPresent(this::setBonoDescription);

		Stream.of("can_autorenew").filter(f -> !json.isNull(f)).map(json::optBoolean).findAny()
				.ifPresent(this::setBonoIsRenewable);

		// The server sends epoch seconds; multiplying by 1000 gives the milliseconds Date expects,
		// so 1000 becomes new Date(1000000).
		Stream.of("start_date").filter(f -> !json.isNull(f)).map(json::optLong).findAny()
				.map(l -> l * 1000L)
				.map(Date::new)
				.ifPresent(this::setBonoActivationDate);

		Stream.of("end_date").filter(f -> !json.isNull(f)).map(json::optLong).findAny()
				.map(l -> l * 1000L)
				.map(Date::new)
				.ifPresent(this::setBonoExpirationDate);

		Stream.of("active").filter(f -> !json.isNull(f)).map(json::optBoolean).findAny()
				.ifPresent(this::setBonoIsActive);

		// optDouble is narrowed to float for setBonoPrice, so digits beyond float precision are
		// lost.
		Stream.of("price").filter(f -> !json.isNull(f)).map(json::optDouble).findAny()
				.map(Double::floatValue)
				.ifPresent(this::setBonoPrice);

		Stream.of("image").filter(f -> !json.isNull(f)).map(json::optString).findAny()
				.ifPresent(this::setBonoImage);

		Stream.of("name").filter(f -> !json.isNull(f)).map(json::optString).findAny()
				.ifPresent(this::setBonoName);

		Stream.of("id").filter(f -> !json.isNull(f)).map(json::optLong).findAny()
				.ifPresent(this::setOid);
	}

	public BonoData() {

	}

	/**
	 * Returns true if this bono has expired at the current server time.
	 * 
	 * @return boolean
	 */
	public boolean hasExpired() {
		// Uses server time so the result does not depend on the device clock; after is strict, so
		// an instant equal to the expiration date is not yet expired.
		final Date now = new Date(MoviltikApplication.getServerTimeInMS());
		return now.after(getBonoExpirationDate());
	}
	
	/**
	 * Returns the expired text if the date is already past, otherwise the
	 * validity text with the date formatted as dd/MM/yyyy.
	 * 
	 * @param expirationDateTarget
	 * @return String
	 */
	public static String formatExpirationDate(final Date expirationDateTarget) {
		final Date now = new Date(MoviltikApplication.getServerTimeInMS());
		// The date is formatted before the expiry test even though only the validity branch uses
		// it; a target strictly before now yields the expired text.
		final String dateFormatted = StaticResources.TIMEFORMAT_dd_MM_yyyy.format(expirationDateTarget);
		if (expirationDateTarget.before(now))
			return I18nUtils.getTranslatedResource(R.string.TR_CADUCADO);
		return I18nUtils.getTransltedResourceForFormatting(R.string.TR_VALIDEZ_HASTA_PLACEHOLDER).format(dateFormatted);
	}

	public static SpannableString formatPrice(final Float priceTarget) {
		// With 12.5 and a default locale that uses '.' as decimal separator, this gives "12.50"
		// plus the one-character suffix, six characters in all.
		final DecimalFormat df = new DecimalFormat("0.00\u20ac");
		SpannableString priceSpan = new SpannableString(df.format(priceTarget));
		// For that six-character example, semibold covers indices 0 to 4 ("12.5"), regular covers
		// 4 to 5 (the last decimal digit), and the size span covers 2 to 6 (".50" and the suffix);
		// the suffix gets no typeface span of its own.
		priceSpan.setSpan(new CustomTypefaceSpan("", FontUtils.getInstance().getMontserratSemiBoldTypeface()), 0, priceSpan.length() - 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		priceSpan.setSpan(new CustomTypefaceSpan("", FontUtils.getInstance().getMontserratRegularTypeface()), priceSpan.length() - 2, priceSpan.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		priceSpan.setSpan(new AbsoluteSizeSpan(MoviltikApplication.getCurrent().getResources().getDimensionPixelSize(R.dimen.textsize_40px)), priceSpan.length() - 4, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		return priceSpan;
	}

}
