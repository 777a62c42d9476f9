/*
 * Reads a discount on sale from server JSON and formats its count and prices as text for the
 * voucher lists through IDiscountVoucher. It can also carry the ShopDiscountVoucher it was read
 * with, which is set separately after construction.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

import java.util.Date;
import java.util.Locale;

/**
 * A discount on sale: a pack of num_codes codes worth discount_price each, sold for price.
 */
public class DiscountVoucher extends BaseDiscountVoucher implements IDiscountVoucher {

	/** The shop pack this discount came in, when it was read from one. */
	private ShopDiscountVoucher shopDiscountVoucher;

	public DiscountVoucher() {
		super();
	}

	/**
	 * {id, name, price, discount_price, num_codes, city_id, end_date (s), shop_name}; a null object
	 * leaves it empty.
	 */
	public DiscountVoucher(JSONObject json) {
		super();
		if (json == null)
			return;
		setOid(json.optLong("id"));
		setName(json.optString("name"));
		// A missing price or discount_price becomes 0. The double value is narrowed to float.
		setPrice((float) json.optDouble("price", 0));
		setDiscountPrice((float) json.optDouble("discount_price", 0));
		setNumCodes(json.optInt("num_codes", 1));
		if (!json.isNull("city_id"))
			setCityId(json.optLong("city_id"));
		if (!json.isNull("end_date"))
			setEndDate(new Date(json.optLong("end_date") * 1000));
		setShopName(json.optString("shop_name"));
	}

	public ShopDiscountVoucher getShopDiscountVoucher() {
		return shopDiscountVoucher;
	}

	public void setShopDiscountVoucher(ShopDiscountVoucher shopDiscountVoucher) {
		this.shopDiscountVoucher = shopDiscountVoucher;
	}

	static String formatPrice(Float price) {
		// Null reads as 0. The value gets two decimals in the device locale, so 3.5 prints as 3.50
		// or as 3,50 depending on the locale.
		return String.format(Locale.getDefault(), "%.2f", price == null ? 0f : price);
	}

	@Override
	public String getNumCodesFormatted() {
		// A null count shows as 1, the same default the JSON constructor uses when num_codes is
		// missing.
		return String.valueOf(getNumCodes() == null ? 1 : getNumCodes());
	}

	@Override
	public String getDiscountPriceFormatted() {
		return formatPrice(getDiscountPrice());
	}

	@Override
	public String getPriceForBuyFormatted() {
		// The buy price comes from the price field, not from discount_price.
		return formatPrice(getPrice());
	}
}
