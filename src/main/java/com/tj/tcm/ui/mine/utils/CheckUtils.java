/*
 * One static null check: any non-null object passes, even an empty string.
 */
package com.tj.tcm.ui.mine.utils;

/**
 * 判空工具
 */
public class CheckUtils {

    public static boolean isNotNull(Object object) {
        return object != null;
    }
}
