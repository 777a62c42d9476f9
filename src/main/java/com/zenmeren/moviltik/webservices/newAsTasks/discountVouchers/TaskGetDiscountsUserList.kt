/*
 * Loads the user's own discount vouchers and keeps only those that are unused and not expired. By
 * default city_id limits the request to the current city; checkForAllCities = true leaves city_id
 * out. A reply that is not a JSON array yields an empty list, and saveResponseToCache is on.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.model.UserDiscountVoucher
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskGetDiscountsUserList(
    private val checkForAllCities: Boolean = false
) : JsonWebServiceTask<ArrayList<UserDiscountVoucher>>() {

    init {
        logRequest = true
        logResponse = true
    }

    @Throws(JSONException::class)
    override fun getRequest(): JSONObject {
        val jsonObject = LoginUtils.getIdentificationJsonCopy()

        if (!checkForAllCities) {
            val cityId = LoginUtils.getCurrentUserCityId()
            jsonObject.put("city_id", cityId.toLong())
        }

        return jsonObject
    }

    @Throws(JSONException::class)
    override fun parseResponse(response: Any?): ArrayList<UserDiscountVoucher> {
        val items: ArrayList<UserDiscountVoucher> = arrayListOf()
        if (response is JSONArray) {
            val len = response.length()
            for (i in 0 until len) {
                val obj = response.optJSONObject(i)
                var expired = false
                if (obj.has("discount")) {
                    // Check if the discount is expired
                    val currentTime = System.currentTimeMillis()
                    val discountObj = obj.getJSONObject("discount")
                    // Seconds are scaled to milliseconds before the comparison. A missing end_date
                    // defaults to now, which is later than now once scaled, so it never expires
                    // the voucher.
                    val endDate = discountObj.optLong("end_date", currentTime) * 1000
                    if (endDate < currentTime) {
                        expired = true
                    }
                }
                // Only keep discounts that are unused and not expired
                if (obj.optLong("used_date", -1) == (-1).toLong() && !expired) {
                    items.add(UserDiscountVoucher(obj))
                }
            }
        }
        return items
    }

    override fun getUrl(): String = StaticResources.WS_DISCOUNT_CODES_USER_LIST

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            saveResponseToCache = true
            instantiateMode = 1
        }
    }
}
