/*
 * Maps one JSON coordinate pair to a perimeter point of a city.
 */
package com.zenmeren.moviltik.model;

import com.google.android.gms.maps.model.LatLng;

import org.json.JSONArray;

public class Perimeter extends BasePerimeter {
    public Perimeter() {
        super();
    }

    public Perimeter(JSONArray perimeterInfo, long parentCityID) {
        super();

        if (perimeterInfo == null) {
            return;
        }

        setCityId(parentCityID);
        // Index 1 is read as latitude and index 0 as longitude; a null array leaves the row empty.
        setLocation(new LatLng(perimeterInfo.optDouble(1), perimeterInfo.optDouble(0)));
    }
}
