/*
 * Android's org.json JSONObject throws a checked JSONException from its getters, put and
 * toString(int); here each one rethrows it unchecked through bad, and nested values pass through
 * conv.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Part of the server stand-in: Android's org.json JSONObject without its checked JSONException (a bad or missing
 * value throws IllegalArgumentException, answered as BAD_REQUEST), so the endpoints can use it in lambdas.
 * Parsed trees hold Jo and Ja only, so the getters hand back the stored objects.
 */
final class Jo extends JSONObject {

    Jo() {
    }

    Jo(Map<String, ?> map) {
        super(map);
    }

    static Jo parse(String json) {
        try {
            return (Jo) conv(new JSONObject(json));
        } catch (JSONException e) {
            throw bad(e);
        }
    }

    /**
     * Unlike the library, which returns the stored nested value, a plain JSONObject or JSONArray
     * becomes a new Jo or Ja, built recursively, so edits to the result do not reach the parent.
     */
    static Object conv(Object value) {
        if (value instanceof JSONObject && !(value instanceof Jo)) {
            Jo out = new Jo();
            for (Iterator<String> it = ((JSONObject) value).keys(); it.hasNext(); ) {
                String k = it.next();
                out.put(k, conv(((JSONObject) value).opt(k)));
            }
            return out;
        }
        if (value instanceof JSONArray && !(value instanceof Ja)) {
            Ja out = new Ja();
            for (int i = 0; i < ((JSONArray) value).length(); i++)
                out.put(conv(((JSONArray) value).opt(i)));
            return out;
        }
        return value;
    }

    static IllegalArgumentException bad(JSONException e) {
        return new IllegalArgumentException(e.getMessage(), e);
    }

    @Override
    public Object get(String name) {
        try {
            return super.get(name);
        } catch (JSONException e) {
            throw bad(e);
        }
    }

    @Override
    public long getLong(String name) {
        try {
            return super.getLong(name);
        } catch (JSONException e) {
            throw bad(e);
        }
    }

    @Override
    public int getInt(String name) {
        try {
            return super.getInt(name);
        } catch (JSONException e) {
            throw bad(e);
        }
    }

    @Override
    public double getDouble(String name) {
        try {
            return super.getDouble(name);
        } catch (JSONException e) {
            throw bad(e);
        }
    }

    @Override
    public boolean getBoolean(String name) {
        try {
            return super.getBoolean(name);
        } catch (JSONException e) {
            throw bad(e);
        }
    }

    @Override
    public String getString(String name) {
        try {
            return super.getString(name);
        } catch (JSONException e) {
            throw bad(e);
        }
    }

    @Override
    public Jo getJSONObject(String name) {
        try {
            return (Jo) conv(super.getJSONObject(name));
        } catch (JSONException e) {
            throw bad(e);
        }
    }

    @Override
    public Ja getJSONArray(String name) {
        try {
            return (Ja) conv(super.getJSONArray(name));
        } catch (JSONException e) {
            throw bad(e);
        }
    }

    @Override
    public Jo optJSONObject(String name) {
        return (Jo) conv(super.optJSONObject(name));
    }

    @Override
    public Ja optJSONArray(String name) {
        return (Ja) conv(super.optJSONArray(name));
    }

    @Override
    public Jo put(String name, Object value) {
        try {
            super.put(name, value);
            return this;
        } catch (JSONException e) {
            throw bad(e);
        }
    }

    @Override
    public Jo put(String name, long value) {
        return put(name, (Object) value);
    }

    @Override
    public Jo put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public Jo put(String name, double value) {
        return put(name, (Object) value);
    }

    @Override
    public Jo put(String name, boolean value) {
        return put(name, (Object) value);
    }

    @Override
    public String toString(int indentSpaces) {
        try {
            return super.toString(indentSpaces);
        } catch (JSONException e) {
            throw bad(e);
        }
    }
}
