/*
 * Sends a scanned QR string with the user's identification and builds an underground parking
 * ticket from the reply.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings

import com.zenmeren.moviltik.model.UserUndergroundParkingTicket
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONObject

class TaskCreateUndergroundParkTicketFromQR(private val qr: String) : JsonWebServiceTask<UserUndergroundParkingTicket>() {

    init {
        isLogResponse = true
        isLogRequest = true
    }

    override fun getRequest(): JSONObject {
        return LoginUtils.getIdentificationJsonCopy()
            .putOpt("qr", qr)
    }

    override fun parseResponse(response: Any?): UserUndergroundParkingTicket {
        // The ticket is read from the reply's data object. The cast throws if the reply is not a
        // JSONObject, and a missing data key passes null to the ticket constructor.
        return UserUndergroundParkingTicket((response as JSONObject).optJSONObject("data"))
    }

    override fun getUrl(): String {
        return StaticResources.WS_CREATE_UNDERGROUND_PARK_TICKET_FROM_QR
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            setSaveResponseToCache(false)
            setInstantiateMode(1)
        }
    }
}
