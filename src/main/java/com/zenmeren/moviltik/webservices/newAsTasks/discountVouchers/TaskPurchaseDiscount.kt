/*
 * Asks the server to buy one discount voucher for the identified user and turns the reply into a
 * list of shop vouchers. The request body is the identification JSON with the voucher's oid added,
 * and the reply is read as a JSON array.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.model.DiscountVoucher
import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONArray
import org.json.JSONObject

class TaskPurchaseDiscount(private val discount: DiscountVoucher) : JsonWebServiceTask<ArrayList<ShopDiscountVoucher>>() {

    init {
        isLogRequest = true
        isLogResponse = true
    }

    override fun getRequest(): JSONObject {
        // putOpt adds discount_id only when the oid is non-null, so a null oid sends the
        // identification fields alone.
        return LoginUtils.getIdentificationJsonCopy()
            .putOpt("discount_id", discount.oid)
    }

    override fun parseResponse(response: Any?): ArrayList<ShopDiscountVoucher> {
        val res: ArrayList<ShopDiscountVoucher> = ArrayList()
        // Any reply that is not a JSONArray gives an empty list. An array of three objects gives
        // three vouchers, in the same order.
        if (response is JSONArray) {
            for (i in 0 until response.length()) {
                res.add(ShopDiscountVoucher(response.optJSONObject(i)))
            }
        }

        return res
    }

    override fun getUrl(): String {
        return StaticResources.WS_DISCOUNTS_PURCHASE_VOUCHER
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            setSaveResponseToCache(false)
            setInstantiateMode(1)
        }
    }
}
