/*
 * Fetches one user complaint by its code within the user's current city and maps the reply to a
 * UserComplaint. The request is the identification JSON from LoginUtils extended with city_id and
 * code. A reply that is not a JSON object yields null, and saveResponseToCache is off.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.complaints

import com.zenmeren.moviltik.model.UserComplaint
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONException
import org.json.JSONObject

class TaskGetUserComplaint(private val complaintCode: String) : JsonWebServiceTask<UserComplaint?>() {

    init {
        logRequest = true
        logResponse = true
    }

    @Throws(JSONException::class)
    override fun getRequest(): JSONObject {
        val jsonBody = LoginUtils.getIdentificationJsonCopy()
        val cityId = LoginUtils.getCurrentUserCityId()
        // The city id is converted with toLong, so city_id goes into the body as a Long.
        jsonBody.put("city_id", cityId.toLong())
        jsonBody.put("code", complaintCode)
        return jsonBody
    }

    override fun parseResponse(response: Any): UserComplaint? {
        return if (response is JSONObject) {
            UserComplaint.fromJSONObject(response)
        } else null
    }

    override fun getUrl(): String {
        return StaticResources.WS_RETRIEVE_COMPLAINT_BY_CODE
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            saveResponseToCache = false
            instantiateMode = 2
        }
    }
}
