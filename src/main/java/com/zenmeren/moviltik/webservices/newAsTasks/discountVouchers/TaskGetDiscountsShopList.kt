/*
 * Loads the shop's discount vouchers for the user's current city, skipping entries whose nested
 * discount has ended. The request carries the identification JSON plus city_id. A reply that is
 * not an array yields an empty list, and saveResponseToCache is on.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskGetDiscountsShopList : JsonWebServiceTask<ArrayList<ShopDiscountVoucher>>() {

    init {
        logRequest = true
        logResponse = true
    }

    @Throws(JSONException::class)
    override fun getRequest(): JSONObject {
        val jsonObject = LoginUtils.getIdentificationJsonCopy()
        val cityId = LoginUtils.getCurrentUserCityId()
        jsonObject.put("city_id", cityId.toLong())
        return jsonObject
    }

    @Throws(JSONException::class)
    override fun parseResponse(response: Any?): ArrayList<ShopDiscountVoucher> {
        val items: ArrayList<ShopDiscountVoucher> = arrayListOf()
        if (response is JSONArray) {
            val len = response.length()
            for (i in 0 until len) {
                val obj = response.optJSONObject(i)
                var expired = false
                // Entries without a discount object are never marked expired, so they are always
                // kept.
                if (obj.has("discount")) {
                    // Check if the discount is expired
                    val currentTime = System.currentTimeMillis()
                    val discountObj = obj.getJSONObject("discount")
                    // end_date is multiplied by 1000 to compare with System.currentTimeMillis().
                    // When it is absent it defaults to now, and now × 1000 is never below now, so
                    // the entry stays. An end_date of 50 gives 50000 ms, which is below the clock,
                    // so the entry is dropped.
                    val endDate = discountObj.optLong("end_date", currentTime) * 1000
                    if (endDate < currentTime) {
                        expired = true
                    }
                }
                if (!expired) items.add(ShopDiscountVoucher(obj))
            }
        }
        return items
    }

    override fun getUrl(): String = StaticResources.WS_DISCOUNTS_SHOP_LIST

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            saveResponseToCache = true
            instantiateMode = 1
        }
    }
}
