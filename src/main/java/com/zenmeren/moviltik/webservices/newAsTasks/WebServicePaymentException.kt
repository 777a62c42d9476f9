/*
 * Builds a web service exception from a payment error JSON, adding url and completeId, which
 * default to an empty string and -1.
 */
package com.zenmeren.moviltik.webservices.newAsTasks

import org.json.JSONObject

class WebServicePaymentException(jsonData: JSONObject) : WebServiceException(
    jsonData.optString("errorMessage", ""),
    jsonData.optString("errorType", "")
) {
    var url: String

    val completeId: Long

    init {

        this.url = jsonData.optString("url", "")
        this.completeId = jsonData.optLong("completeId", -1)
    }
}
