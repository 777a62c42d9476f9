/*
 * Loads the discount vouchers offered for purchase in the user's current city and drops those that
 * have already ended. The request is the identification JSON plus city_id. Only a JSON array reply
 * is parsed; anything else gives an empty list. saveResponseToCache is on.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.model.DiscountVoucher
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class TaskGetAllDiscountsListForPurchase : JsonWebServiceTask<ArrayList<DiscountVoucher>>() {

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

    override fun parseResponse(response: Any?): ArrayList<DiscountVoucher> {
        val items: ArrayList<DiscountVoucher> = arrayListOf()
        if (response is JSONArray) {
            val len = response.length()
            for (i in 0 until len) {
                val currentTime = System.currentTimeMillis()
                val obj = response.optJSONObject(i)
                // end_date is in seconds and is scaled to milliseconds. When end_date is missing
                // it defaults to now, which becomes far in the future after the ×1000, so such
                // vouchers are kept. For example, end_date 100 becomes 100000 ms, which is earlier
                // than the clock, so that voucher is dropped.
                val endDate = obj.optLong("end_date", currentTime) * 1000
                if (endDate > currentTime) items.add(DiscountVoucher(obj))
            }
        }
        return items
    }

    override fun getUrl(): String {
        return StaticResources.WS_DISCOUNTS_VOUCHERS_LIST
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            saveResponseToCache = true
            instantiateMode = 1
        }
    }
}
