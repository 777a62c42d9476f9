/*
 * Assigns one of the user's discounts to another user, identified by license plate and optionally
 * by user id. The server either lists users who share that plate, returned as a list of
 * DuplicatedLicenseUser, or confirms the assignment, returned as an AssignedVoucher. Because the
 * result type is Any, callers must check which of the two they got.
 */
package com.zenmeren.moviltik.webservices.newAsTasks.discountVouchers

import com.zenmeren.moviltik.utils.LoginUtils
import com.zenmeren.moviltik.utils.StaticResources
import com.zenmeren.moviltik.webservices.newAsTasks.JsonWebServiceTask
import org.json.JSONException
import org.json.JSONObject

class TaskAssignDiscountToUser(
    private val userDiscountId: Long,
    private val targetUserLicensePlate: String,
    private val userId: Long?
) : JsonWebServiceTask<Any>() {

    init {
        logRequest = true
        logResponse = true
    }

    @Throws(JSONException::class)
    override fun getRequest(): JSONObject {
        val jsonBody = LoginUtils.getIdentificationJsonCopy()
        jsonBody.putOpt("user_discount_id", userDiscountId)
        jsonBody.putOpt("target_user_license_plate", targetUserLicensePlate)

        // target_user_id is only added when a user id was given; with null, the body carries only
        // the plate and the discount id.
        userId?.let {
            jsonBody.putOpt("target_user_id", it)
        }
        return jsonBody
    }

    // Returns the users sharing the license plate if any, otherwise the assigned voucher
    override fun parseResponse(response: Any?): Any {
        // A response that is not a JSONObject throws ClassCastException here.
        val jsonResponse = response as JSONObject
        return if (jsonResponse.has("users")) {
            val jsonArray = jsonResponse.optJSONArray("users")
            val duplicatedUsers = arrayListOf<DuplicatedLicenseUser>().apply {
                // A missing or non-array users value gives length 0 and so an empty list; entries
                // that are not JSON objects are skipped.
                for (i in 0 until (jsonArray?.length() ?: 0)) {
                    jsonArray?.optJSONObject(i)?.let { userJson ->
                        val id = userJson.optLong("id")
                        val name = userJson.optString("name", "")
                        add(DuplicatedLicenseUser(id, name))
                    }
                }
            }
            duplicatedUsers
        } else {
            // Missing fields fall back to id "-1", an empty code and assigned false.
            val id = jsonResponse.optString("id", "-1")
            val code = jsonResponse.optString("code", "")
            val assigned = jsonResponse.optBoolean("assigned", false)
            AssignedVoucher(id, code, assigned)
        }
    }

    override fun getUrl(): String {
        return StaticResources.WS_ASSIGN_DISCOUNT_CODE_USER
    }

    override fun getConfiguration(): WebServiceTaskConfiguration {
        return WebServiceTaskConfiguration().apply {
            saveResponseToCache = false
            instantiateMode = 1
        }
    }
}
