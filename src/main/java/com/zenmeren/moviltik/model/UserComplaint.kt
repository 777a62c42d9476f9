/*
 * Builds a UserComplaint from its JSON form, one field at a time. It uses the org.json opt
 * getters, so a missing key gives a default value instead of throwing.
 */
package com.zenmeren.moviltik.model

import org.json.JSONObject
import java.util.Date

class UserComplaint : BaseUserComplaint() {
    companion object {

        fun fromJSONObject(jsonComplaint : JSONObject): UserComplaint {
            val complaint = UserComplaint()
            // Times arrive in seconds and Date takes milliseconds, so 1700 becomes 1,700,000 ms. A
            // missing key reads as 0, which is the epoch.
            complaint.expirationTime = Date(1000 * jsonComplaint.optLong("expiration_time"))
            // A missing amount reads as NaN from optDouble and stays NaN after the Float
            // conversion.
            complaint.reducedAmount = jsonComplaint.optDouble("reduced_amount").toFloat()
            complaint.userVehicleId = jsonComplaint.optLong("vehicle_id")
            complaint.positionName = jsonComplaint.optString("position_name")
            complaint.paidAmount = jsonComplaint.optDouble("paid_amount").toFloat()
            complaint.startTime = Date(1000 * jsonComplaint.optLong("start_time"))
            complaint.amount = jsonComplaint.optDouble("amount").toFloat()
            complaint.zoneId = jsonComplaint.optLong("zone_id")
            complaint.pdfUrl = jsonComplaint.optString("pdf_url")
            complaint.paid = jsonComplaint.optBoolean("paid")
            complaint.oid = jsonComplaint.optLong("id")
            return complaint
        }
    }
}
