/*
 * A org.json object whose getters return fallbacks instead of throwing when a key is missing or
 * holds JSON null: "" for strings, 0 for numbers, false for booleans, and empty containers for
 * nested objects and arrays. isNullValue is the shared test behind these getters. copy rebuilds
 * plain org.json objects as this subclass so that the same lenient reads work on nested data.
 * JsonParser relies on this behaviour to parse partial server responses.
 */
package com.tj.tcm.ui.integral.utils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONTokener;

/**
 * 重写JSONObject
 **/
public class JSONObject extends org.json.JSONObject {

    public JSONObject() throws JSONException {
        super();
    }

    public JSONObject(JSONTokener tokener) throws JSONException {
        super(tokener);
    }

    public JSONObject(Map<?, ?> map) throws JSONException {
        super(map);
    }

    public JSONObject(JSONObject jsonObject, String[] names) throws JSONException {
        super(jsonObject, names);
    }

    public JSONObject(String json) throws JSONException {
        super(json);
    }

    /**
     * True when the key is absent or maps to JSON null; isNull covers both cases, so get is only
     * reached for present keys, and true is also returned if get throws.
     */
    public boolean isNullValue(String name) {
        boolean b = true;
        try {
            b = isNull(name) || get(name) == org.json.JSONObject.NULL ? true : false;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return b;
    }

    @Override
    public String getString(String name) throws JSONException {
        // A missing or null key gives "" instead of an exception; for example, {"name":null} reads
        // as "".
        return has(name) ? (isNullValue(name) ? "" : super.getString(name)) : "";
    }

    /**
     * Uses the same test as getString, but yields null for a missing or null key.
     */
    public String getStringHuodong(String name) throws JSONException {

        return has(name) && !isNullValue(name) ? super.getString(name) : null;
    }

    public int getInt(String name, int defaultValue) throws JSONException {
        return has(name) && !isNullValue(name) ? super.getInt(name) : defaultValue;
    }

    @Override
    public int getInt(String name) throws JSONException {
        return has(name) && !isNullValue(name) ? super.getInt(name) : 0;
    }

    /**
     * Plain org.json behaviour with no default: throws when the key is missing or not numeric.
     */
    public int getInt2(String name) throws JSONException {
        return super.getInt(name);
    }

    @Override
    public boolean getBoolean(String name) throws JSONException {
        return has(name) && !isNullValue(name) ? super.getBoolean(name) : false;
    }

    /**
     * Returns the default whenever the parent getter throws, as it does for a missing key or a
     * non-boolean value; JSON null has no special case and reaches the default through that
     * exception.
     */
    public boolean getBoolean(String name, boolean defalutValue) {
        try {
            defalutValue = super.getBoolean(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return defalutValue;
    }

    @Override
    public double getDouble(String name) throws JSONException {
        return has(name) && !isNullValue(name) ? super.getDouble(name) : 0;
    }

    @Override
    public long getLong(String name) throws JSONException {
        return has(name) && !isNullValue(name) ? super.getLong(name) : 0L;
    }

    @Override
    public JSONObject getJSONObject(String name) throws JSONException {
        // A missing or null key gives a new empty object; otherwise the nested object is copied
        // into this subclass so that reads on it stay lenient.
        return isNullValue(name) ? new JSONObject() : copy(super.getJSONObject(name));
    }

    @Override
    public JSONArray getJSONArray(String name) throws JSONException {
        if (isNullValue(name)) {
            return new JSONArray();
        } else {
            JSONArray ja = new JSONArray();
            org.json.JSONArray ja2 = super.getJSONArray(name);
            for (int j = 0; j < ja2.length(); j++) {
                // ja2.get has static type Object, so the copy(Object) overload is chosen and each
                // element is stored unchanged; nested objects are converted later, when read
                // through JSONArray.getJSONObject.
                Object jo = new JSONObject().copy(ja2.get(j));
                ja.put(j, jo);
            }
            return ja;
        }
    }

    /**
     * Shallow copy: top-level names are put into a new subclass instance while nested values stay
     * shared with the source, and an object with no names (names() is null) gives an empty copy.
     */
    public JSONObject copy(org.json.JSONObject jo) throws JSONException {
        org.json.JSONArray names = jo.names();
        JSONObject newJo = new JSONObject();
        if (names != null) {
            for (int j = 0; j < names.length(); j++) {
                Object jo2 = jo.get(names.getString(j));
                newJo.put(names.getString(j), jo2);
            }
        }
        return newJo;
    }

    /**
     * Identity overload, picked whenever the argument's static type is Object.
     */
    public Object copy(Object jo) throws JSONException {
        return jo;
    }

}
