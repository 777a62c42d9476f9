/*
 * Asks the server for the zones at a latitude and longitude within the current user's city, and
 * returns them as a list of Zone objects. getRequest builds the request body, getUrl names the
 * endpoint, and parseResponse reads the "zones" array of the reply.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.zones

import com.zenmeren.moviltik.model.Zone
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONObject

class TaskGetZonesByLocation(private val latitude: Double, private val longitude: Double) : JsonWebServiceTask<List<Zone>>() {

    init {
        logRequest = true
        logResponse = true
    }

    override fun getRequest(): JSONObject {
        // The user's identification fields form the base of the body, and city and coordinates are
        // added to it.
        val json = LoginUtils.getIdentificationJsonCopy()
        val idCity = LoginUtils.getCurrentUserCityId()
        json.put("city_id", idCity)
        json.put("latitude", latitude)
        json.put("longitude", longitude)
        return json
    }

    override fun parseResponse(response: Any?): List<Zone>? {
        // A reply that is not a JSONObject, or has no "zones" array, gives an empty list rather
        // than null.
        val jsonObject = response as? JSONObject ?: return emptyList()
        val jsonArray = jsonObject.optJSONArray("zones") ?: return emptyList()
        // Entries that are not JSON objects are skipped, so an array of two objects and a number
        // yields two zones.
        return (0 until jsonArray.length())
                .mapNotNull { jsonArray.optJSONObject(it) }
                .map { Zone.fromJSONObject(it) }
    }

    override fun getUrl(): String {
        return StaticResources.WS_RETRIEVE_ZONES_DATA
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        val config = WebServiceTaskConfiguration()
        config.isSaveResponseToCache = false
        config.instantiateMode = 2
        return config
    }
}
