/*
 * Builds an underground-parking ticket model from a server JSON object and adds display and status
 * helpers on top of the generated base ticket. The constructor fills fields from JSON, and
 * isActive treats a missing end time as a running stay. getDiscountAppliedFormatted reads the
 * discount code and price set there to produce a negative euro amount. getPdfUrl prefers the base
 * URL and falls back to the pdf_ticket value.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.utils.ObjectUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import java.text.DecimalFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UserUndergroundParkingTicket extends BaseUserUndergroundParkingTicket implements ParkingTicket {
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.00");

    /**
     * Each field is guarded by isNull, so absent keys and JSON nulls leave the base defaults in
     * place; a null argument yields an empty ticket.
     */
    public UserUndergroundParkingTicket(JSONObject json) {
        super();

        if (json == null) {
            return;
        }

        if (!json.isNull("id")) {
            this.setOid(json.optLong("id"));
        }

        if (!json.isNull("vehicle_id")) {
            this.setUserVehicleId(json.optLong("vehicle_id"));
        }

        if (!json.isNull("underground_parking_id")) {
            this.setUndergroundParkingId(json.optLong("underground_parking_id"));
        }

        if (!json.isNull("start_time")) {
            // Times arrive in seconds: 1500 becomes new Date(1500000) milliseconds.
            this.setStartTime(new Date(json.optLong("start_time") * 1000));
        }

        if (!json.isNull("end_time")) {
            this.setEndTime(new Date(json.optLong("end_time") * 1000));
        }

        if (!json.isNull("price")) {
            this.setPrice((float) json.optDouble("price"));
        }

        if (!json.isNull("pdf_ticket")) {
            this.setPdfTicket(json.optString("pdf_ticket"));
        }

        if (!json.isNull("user_card_id")) {
            this.setUserCardId(json.optLong("user_card_id"));
        }
        if (!json.isNull("city_id")) {
            this.setCityId(json.optLong("city_id"));
        }

        if (!json.isNull("payment_date")) {
            setPaymentDate(new Date(TimeUnit.SECONDS.toMillis(json.optInt("payment_date"))));
        }

        if (json.has("discount")) {
            final DiscountVoucher discount = new DiscountVoucher(json.optJSONObject("discount"));
            this.setDiscount(discount);
        }
        this.setDiscountCode(json.optString("discount_code", ""));
        // A missing discount_price becomes -1, which getDiscountAppliedFormatted reads as no
        // stored price.
        this.setDiscountPrice((float) json.optDouble("discount_price", -1 ));
    }

    public UserUndergroundParkingTicket() {
        super();
    }

    @Override
    public String getPlace() {
        // An empty string is returned when no underground parking is available.
        return getUndergroundParking() == null ? "" : getUndergroundParking().getAddress();
    }

    @Override
    public UndergroundParking getUndergroundParking() {
        return ObjectUtils.coalesce(super.getUndergroundParking(), new UndergroundParking());
    }

    public boolean isActive() {
        return getEndTime() == null;
    }

    public boolean hasDiscount() {
        return !StringUtils.isEmpty(this.getDiscountCode());
    }

    public String getDiscountAppliedFormatted() {

        float discountPrice = 0.0f;

        try {
            if(this.hasDiscount()) {
                // A negative stored price means none was sent, so the price of the DiscountVoucher
                // object is used instead; with no discount code the amount stays 0.
                if(this.getDiscountPrice() >= 0.0f) {
                    discountPrice = this.getDiscountPrice();
                } else if (getDiscount() != null) {
                    discountPrice = this.getDiscount().getDiscountPrice();
                }
            }

        } catch (Exception e) {
            LogUtils.d("error getting Discount object: " + e);
        }

        // A price of 1.5 is formatted as 1.50 and substituted into the translated euro
        // placeholder, with a leading minus.
        return "-" + String.format(I18nUtils.getTranslatedResource(
                R.string.TR_EUROS_PLACEHOLDER),
                DECIMAL_FORMAT.format(discountPrice));
    }

    @Override
    public String getPdfUrl() {
        String pdfUrl = super.getPdfUrl();
        if(pdfUrl != null && !pdfUrl.isEmpty()) {
            return pdfUrl;
        } else {
            return getPdfTicket();
        }
    }
}
