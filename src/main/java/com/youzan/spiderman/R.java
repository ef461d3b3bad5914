package com.youzan.spiderman;

/**
 * com.youzan.spiderman:R
 */
public final class R {

    public static final class string {

        public static final int app_name = 0x7f09005d;
    }

}
