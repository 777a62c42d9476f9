/*
 * Represents a voucher the user holds, parsed from JSON and saved at once. It formats its values
 * by deferring to the linked DiscountVoucher where its own data is missing.
 */
package com.zenmeren.moviltik.model;

import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class UserDiscountVoucher extends BaseUserDiscountVoucher implements
		IDiscountVoucher {

	public UserDiscountVoucher() {
		super();
	}

	public UserDiscountVoucher(JSONObject pIn) {
		super();

		if (pIn == null) {
			// A null JSON object gives an unsaved voucher with discount id -1, no used date and an
			// empty code.
			setDiscountId(-1L);
			setUsedDate(null);
			setCode("");
			return;
		}

		setOid(pIn.optLong("oid", -1));
		setDiscount(new DiscountVoucher(pIn.optJSONObject("discount")));
		setCode(pIn.optString("code", ""));
		// used_date goes straight into Date, so it is read as milliseconds; a missing key gives
		// the epoch.
		setUsedDate(new Date(pIn.optLong("used_date")));
		setShopName(pIn.optString("shop_name"));
		setDiscountPrice((float)pIn.optDouble("discount_price", -1));

		linkIfExists();
		save();
	}

	@Override
	public String getNumCodesFormatted() {
		return "1";
	}

	@Override
	public String getDiscountPriceFormatted() {
		// A price of -1, the default for a missing discount_price, falls through to the linked
		// discount. Example: 3.5 formats as 3.50 in the default locale.
		if (getDiscountPrice() >= 0) {
			return String.format(Locale.getDefault(), "%.2f",
					getDiscountPrice());
		}

		if (getDiscount() == null) {
			return "";
		}

		return getDiscount().getDiscountPriceFormatted();
	}

	@Override
	public String getPriceForBuyFormatted() {
		if (getDiscount() == null) {
			return "";
		}

		return getDiscount().getPriceForBuyFormatted();
	}

	@Override
	public Date getEndDate() {
		if (getDiscount() == null) {
			return null;
		}

		return getDiscount().getEndDate();
	}
}
