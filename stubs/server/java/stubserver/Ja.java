/*
 * Unlike Android's JSONArray, these getters throw an unchecked IllegalArgumentException instead of
 * the checked JSONException, and nested values come back as Jo or Ja.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.Collection;

/** Part of the server stand-in: Android's org.json JSONArray without checked exceptions (see Jo). */
final class Ja extends JSONArray {

    Ja() {
    }

    Ja(Collection<?> values) {
        super(values);
    }

    @Override
    public Object get(int index) {
        try {
            return super.get(index);
        } catch (JSONException e) {
            throw Jo.bad(e);
        }
    }

    @Override
    public long getLong(int index) {
        try {
            return super.getLong(index);
        } catch (JSONException e) {
            throw Jo.bad(e);
        }
    }

    @Override
    public int getInt(int index) {
        try {
            return super.getInt(index);
        } catch (JSONException e) {
            throw Jo.bad(e);
        }
    }

    @Override
    public double getDouble(int index) {
        try {
            return super.getDouble(index);
        } catch (JSONException e) {
            throw Jo.bad(e);
        }
    }

    @Override
    public String getString(int index) {
        try {
            return super.getString(index);
        } catch (JSONException e) {
            throw Jo.bad(e);
        }
    }

    @Override
    public Jo getJSONObject(int index) {
        try {
            return (Jo) Jo.conv(super.getJSONObject(index));
        } catch (JSONException e) {
            throw Jo.bad(e);
        }
    }

    @Override
    public Ja getJSONArray(int index) {
        try {
            return (Ja) Jo.conv(super.getJSONArray(index));
        } catch (JSONException e) {
            throw Jo.bad(e);
        }
    }
}
