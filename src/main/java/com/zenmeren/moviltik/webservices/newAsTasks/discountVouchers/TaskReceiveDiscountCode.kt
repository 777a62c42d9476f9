/*
 * Sends a token with the current user's city id and returns the code string from the server's
 * reply, or an empty string when the reply has no code.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONObject

class TaskReceiveDiscountCode(private val code: String) : JsonWebServiceTask<String>() {

    init {
        isLogRequest = true
        isLogResponse = true
    }

    override fun getRequest(): JSONObject {
        return LoginUtils.getIdentificationJsonCopy()
            .putOpt("token", code)
            .putOpt("city_id", LoginUtils.getCurrentUserCityId())
    }

    override fun parseResponse(response: Any?): String {
        // The cast throws if the reply is not a JSONObject, and a reply without a code key gives
        // an empty string.
        return (response as JSONObject).optString("code", "")
    }

    override fun getUrl(): String {
        return StaticResources.WS_RECEIVE_DISCOUNT_CODE
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            setSaveResponseToCache(false)
            setInstantiateMode(1)
        }
    }
}
