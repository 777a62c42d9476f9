/*
 * Common view that the voucher lists read, implemented here by DiscountVoucher. Counts and prices
 * come back as text ready to display.
 */
package com.zenmeren.moviltik.model;

import java.util.Date;

/**
 * What the voucher lists show of a discount on sale, a shop's pack of codes or a user's code.
 */
public interface IDiscountVoucher {

	/** Plain integer text: the adapter parses it. */
	String getNumCodesFormatted();

	/**
	 * In DiscountVoucher this is the price with two decimals in the device locale.
	 */
	String getDiscountPriceFormatted();

	String getPriceForBuyFormatted();

	Date getEndDate();

	String getShopName();
}
