/*
 * Builds a point from a JSON pair that holds longitude first and latitude second. LatLng takes
 * latitude first, so the indices are swapped.
 */
package com.zenmeren.moviltik.model

import com.google.android.gms.maps.model.LatLng
import org.json.JSONArray

class ZonePoint : BaseZonePoint() {
    companion object {

        fun fromJSONArray(latLongJSONArray : JSONArray): ZonePoint {
            val zonePoint = ZonePoint()
            zonePoint.location = LatLng(latLongJSONArray.optDouble(1), latLongJSONArray.optDouble(0))
            return zonePoint
        }
    }
}
