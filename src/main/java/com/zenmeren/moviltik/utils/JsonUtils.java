/*
 * Adapts a JSONArray to a sequential java9 stream by wrapping an index-based iterator in a sized,
 * ordered spliterator.
 */
package com.zenmeren.moviltik.utils;

import org.json.JSONArray;
import org.json.JSONObject;

import java9.util.Spliterator;
import java9.util.Spliterators;
import java9.util.stream.Stream;
import java9.util.stream.StreamSupport;

/**
 * The objects of a JSON array as a stream. An element that is not an object fails the stream.
 */
public class JsonUtils {

    public static Spliterator<JSONObject> jsonArrayOfJsonObjectsSpliterator(JSONArray array) {
        // The size is fixed to array.length() at this call, while hasNext reads the length live,
        // so the array must not change while the stream runs.
        return Spliterators.spliterator(new java.util.Iterator<JSONObject>() {
            private int mIndex = 0;

            @Override
            public boolean hasNext() {
                return mIndex < array.length();
            }

            @Override
            public JSONObject next() {
                return array.optJSONObject(mIndex++);
            }
        }, array.length(), Spliterator.ORDERED | Spliterator.SIZED);
    }

    public static Stream<JSONObject> jsonArrayOfJsonObectsStream(JSONArray array) {
        // false makes the stream sequential, so elements arrive in index order on the calling
        // thread.
        return StreamSupport.stream(jsonArrayOfJsonObjectsSpliterator(array), false);
    }
}
