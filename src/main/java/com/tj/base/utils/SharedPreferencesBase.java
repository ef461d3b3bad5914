/*
 * Subclasses supply only the preferences object. Each add or remove opens a new editor for one
 * key, and each get reads with a fixed or caller-given default for missing keys.
 */
package com.tj.base.utils;

import android.content.SharedPreferences;

/**
 * Typed reads and writes on the preferences file a subclass supplies. Each write is committed at
 * once.
 */
public abstract class SharedPreferencesBase {

    /**
     * Called afresh by every method, so the subclass decides which file each call uses.
     */
    public abstract SharedPreferences getSharedPreferences();

    public void addString(String key, String value) {
        // commit writes on the calling thread before it returns.
        getSharedPreferences().edit().putString(key, value).commit();
    }

    public void addInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).commit();
    }

    public void addLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).commit();
    }

    public void addBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).commit();
    }

    public void removeKey(String key) {
        getSharedPreferences().edit().remove(key).commit();
    }

    /**
     * A missing key gives "" rather than null.
     */
    public String getStringWithDefaultValueEmpty(String key) {
        return getSharedPreferences().getString(key, "");
    }

    /**
     * A missing key gives the string "0", not a number.
     */
    public String getStringWithDefaultValue0(String key) {
        return getSharedPreferences().getString(key, "0");
    }

    public int getInt(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    public int getIntWithDefaultValue0(String key) {
        return getSharedPreferences().getInt(key, 0);
    }

    public long getLong(String key, long defValue) {
        return getSharedPreferences().getLong(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public boolean getBooleanWithDefaultValueFalse(String key) {
        return getSharedPreferences().getBoolean(key, false);
    }
}
