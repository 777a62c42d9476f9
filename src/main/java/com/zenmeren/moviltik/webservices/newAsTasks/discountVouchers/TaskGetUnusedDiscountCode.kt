/*
 * Asks the server for an unused code of a user discount and returns the reply as a plain string.
 * The discount id comes from whichever constructor is used and is sent as user_discount_id with
 * the identification JSON. saveResponseToCache is off.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.model.DiscountVoucher
import com.zenmeren.moviltik.model.ShopDiscountVoucher
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONException
import org.json.JSONObject

class TaskGetUnusedDiscountCode : JsonWebServiceTask<String> {
    /**
     * Stays -1 when the no-argument constructor is used or when the DiscountVoucher has no
     * shopDiscountVoucher. The secondary constructors delegate to this(), so this initializer and
     * the init block run before their assignment overwrites the value.
     */
    private var userDiscountId: Long = -1

    constructor()

    constructor(discount: DiscountVoucher) : this() {
        this.userDiscountId = discount.shopDiscountVoucher?.oid ?: -1
    }

    constructor(discount: ShopDiscountVoucher) : this() {
        this.userDiscountId = discount.oid
    }

    init {
        logRequest = true
        logResponse = true
    }

    @Throws(JSONException::class)
    override fun getRequest(): JSONObject {
        val jsonBody = LoginUtils.getIdentificationJsonCopy()
        jsonBody.putOpt("user_discount_id", userDiscountId)
        return jsonBody
    }

    override fun parseResponse(response: Any?): String {
        return response as String
    }

    override fun getUrl(): String {
        return StaticResources.WS_GET_UNUSED_DISCOUNT_CODE
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            saveResponseToCache = false
            instantiateMode = 1
        }
    }
}
