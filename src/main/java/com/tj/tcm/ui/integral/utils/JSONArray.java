/*
 * Extends org.json.JSONArray so that objects read out of it come back as the lenient JSONObject
 * subclass, copied on each access. getJSONObject copies one element, and getJSONArray copies every
 * element of a nested array, so all of those elements must be objects or the read throws.
 */
package com.tj.tcm.ui.integral.utils;

import org.json.JSONException;

/**
 * 重写JSONArray
 **/
public class JSONArray extends org.json.JSONArray {
    public JSONArray() throws JSONException {
    }

    public JSONArray(String json) throws JSONException {
        super(json);
    }

    @Override
    public JSONObject getJSONObject(int index) throws JSONException {
        org.json.JSONObject obj = super.getJSONObject(index);
        JSONObject jo = new JSONObject().copy(obj);
        return jo;
    }

    @Override
    public JSONArray getJSONArray(int index) throws JSONException {
        org.json.JSONArray ja = super.getJSONArray(index);
        JSONArray ja2Copy = new JSONArray();
        for (int j = 0; j < ja.length(); j++) {
            org.json.JSONObject jo = ja.getJSONObject(j);
            JSONObject newJo = new JSONObject().copy(jo);
            ja2Copy.put(j, newJo);
        }
        return ja2Copy;
    }
}
