/*
 * Sends an access code with the user's identification and returns the code string found in the
 * server's reply.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings

import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONObject

class TaskOpenAccessWithCode(private val mCode: String) : JsonWebServiceTask<String>() {

    init {
        isLogRequest = true
        isLogResponse = true
    }

    override fun getRequest(): JSONObject {
        return LoginUtils.getIdentificationJsonCopy()
            .putOpt("code", mCode)
    }

    override fun parseResponse(response: Any?): String {
        // The cast throws if the reply is not a JSONObject. When the reply has no code key, the
        // result is an empty string.
        return (response as JSONObject).optString("code", "")
    }

    override fun getUrl(): String {
        return StaticResources.WS_OPEN_ACCESS_WITH_CODE
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            setSaveResponseToCache(false)
            setInstantiateMode(1)
        }
    }
}
