/*
 * Modes for a voucher list; the purchase screen uses FOR_BUYING.
 */
package com.zenmeren.moviltik.appSections.discountVouchers

enum class DiscountVoucherType {NONE, FOR_BUYING, FOR_REDEEMING, FOR_SENDING}
