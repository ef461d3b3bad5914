/*
 * Encodes text as UTF-8 to single-line Base64; a null string throws NullPointerException.
 */
package com.tj.base.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 编码（UTF-8 文本，不换行）
 */
public class Base64Coder {

    public static String encodeString(String s) {
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
