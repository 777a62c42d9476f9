/*
 * Attaches discount codes to an underground parking ticket and returns the updated ticket parsed
 * from the reply. The primary constructor takes a single code and the secondary one takes a list.
 * getRequest decides which JSON key to send based on which one was filled.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.undergroundParkings

import com.zenmeren.moviltik.model.UserUndergroundParkingTicket
import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONArray
import org.json.JSONObject

class TaskAssociateDiscountCodeUndergroundParkTicket(
    private val undergroundParkTicketId: Long,
    private val discountCode: String
) : JsonWebServiceTask<UserUndergroundParkingTicket>() {

    /**
     * Passes an empty single code. discountCodes is already set up at this point, because property
     * initializers run as part of the primary constructor, before this body runs.
     */
    constructor(underParkTicketId: Long, discountCodes: ArrayList<String>) : this(underParkTicketId, "") {
        this.discountCodes.addAll(discountCodes)
    }

    private val discountCodes = ArrayList<String>()

    override fun getRequest(): JSONObject {
        val request = LoginUtils.getIdentificationJsonCopy()
            .putOpt("underground_park_ticket_id", undergroundParkTicketId)

        // A list of codes takes precedence over the single code
        if (discountCodes.isNotEmpty()) {
            val codes = JSONArray()
            discountCodes.forEach { codes.put(it) }
            request.putOpt("discount_codes", codes)
        } else {
            // This branch also runs when the list constructor got an empty list, so the request
            // then sends discount_code as an empty string.
            request.putOpt("discount_code", discountCode)
        }

        return request
    }

    override fun parseResponse(response: Any?): UserUndergroundParkingTicket {
        return UserUndergroundParkingTicket(response as JSONObject)
    }

    override fun getUrl(): String {
        return StaticResources.WS_ASSOCIATE_DISCOUNT_CODE_UNDERGROUND_PARK_TICKET
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            setSaveResponseToCache(false)
            setInstantiateMode(1)
        }
    }
}
