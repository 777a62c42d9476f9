/*
 * Wraps one shop's pack of discount codes around its DiscountVoucher, linking the two both ways.
 * The price and end-date getters pass through to the discount, while the code count and shop name
 * come from the pack's own JSON.
 */
package com.zenmeren.moviltik.model;

import org.json.JSONObject;

import java.util.Date;

/**
 * A shop's bought pack of codes of a discount: {id, discount:{DiscountVoucher}, num_codes (codes
 * left), shop_name}.
 */
public class ShopDiscountVoucher implements IDiscountVoucher {

	private Long oid;
	private DiscountVoucher discount;
	private int numCodes;
	private String shopName;

	/** A null object gives an empty pack with oid -1. */
	public ShopDiscountVoucher(JSONObject json) {
		oid = json == null ? -1L : json.optLong("id", -1);
		// optJSONObject gives null when "discount" is missing or is not an object, so the discount
		// is built from null as well.
		discount = new DiscountVoucher(json == null ? null : json.optJSONObject("discount"));
		// Back link so the discount can reach the pack that holds it.
		discount.setShopDiscountVoucher(this);
		numCodes = json == null ? 0 : json.optInt("num_codes", 0);
		// A missing shop_name falls back to the discount's shop name, but a null JSON object gives
		// the empty string without asking the discount.
		shopName = json == null ? "" : json.optString("shop_name", discount.getShopName());
	}

	public Long getOid() {
		return oid;
	}

	public DiscountVoucher getDiscount() {
		return discount;
	}

	@Override
	public String getNumCodesFormatted() {
		return String.valueOf(numCodes);
	}

	@Override
	public String getDiscountPriceFormatted() {
		return discount.getDiscountPriceFormatted();
	}

	@Override
	public String getPriceForBuyFormatted() {
		return discount.getPriceForBuyFormatted();
	}

	@Override
	public Date getEndDate() {
		return discount.getEndDate();
	}

	@Override
	public String getShopName() {
		return shopName;
	}
}
