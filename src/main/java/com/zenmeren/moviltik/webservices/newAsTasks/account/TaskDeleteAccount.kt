/*
 * Asks the server to delete the current account by posting the identification JSON from
 * LoginUtils, and reports success as a Boolean. Requests and responses are logged, and
 * saveResponseToCache is off.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.account

import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONException
import org.json.JSONObject

class TaskDeleteAccount : JsonWebServiceTask<Boolean>() {

    init {
        logRequest = true
        logResponse = true
    }

    @Throws(JSONException::class)
    override fun getRequest(): JSONObject {
        return LoginUtils.getIdentificationJsonCopy()
    }

    @Throws(JSONException::class)
    override fun parseResponse(response: Any?): Boolean {
        // Only a JSONObject whose code equals SUCCESS, ignoring case, gives true; any other
        // response gives false, and an object without a code field makes getString throw
        // JSONException.
        return response is JSONObject
                && response
            .getString("code")
            .equals("SUCCESS", ignoreCase = true)
    }

    override fun getUrl(): String {
        return StaticResources.WS_DELETE_ACCOUNT
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            saveResponseToCache = false
            instantiateMode = 1
        }
    }
}
