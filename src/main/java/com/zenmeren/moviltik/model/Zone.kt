/*
 * Builds a Zone and its boundary points from JSON. If the coordinates array is missing, zonePoints
 * becomes an empty list and is never null.
 */
package com.zenmeren.moviltik.model

import org.json.JSONArray
import org.json.JSONObject

class Zone : BaseZone() {
    companion object {

        fun fromJSONObject(jsonZone : JSONObject): Zone {
            val zone = Zone()
            zone.oid = jsonZone.optLong("id")
            zone.name = jsonZone.optString("name")
            // canUnpark is false when the key is absent.
            zone.canUnpark = jsonZone.optBoolean("can_unpark", false)
            zone.zoneTypeId = jsonZone.optLong("zone_type_id")


            val coordinates = jsonZone.optJSONArray("coordinates")
            if(coordinates != null) {
                // Entries that are not arrays come back as null and are dropped by mapNotNull.
                val coordinateArrays: List<JSONArray> = (0 until coordinates.length()).mapNotNull {
                    return@mapNotNull coordinates.optJSONArray(it)
                }

                // Each point is given the zone's id from the same JSON object.
                zone.zonePoints = coordinateArrays.map { ZonePoint.fromJSONArray(it).apply { zoneId = jsonZone.optLong("id") } }.toCollection(ArrayList())
            } else {
                zone.zonePoints = ArrayList()
            }
            return zone
        }
    }
}
