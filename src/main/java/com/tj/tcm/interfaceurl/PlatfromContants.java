package com.tj.tcm.interfaceurl;

/**
 * Keys and ids of the outside platforms the app talks to. The values here are placeholders
 * (the real keys are issued by each platform and not kept in this source).
 */
public class PlatfromContants {

    /**
     * Key appended to the sorted fields before MD5Sign signs a PHP service request; the service
     * signs the same way with the same key to check authToken.
     */
    public static final String APP_KEY = "tcm-php-sign-key";

    /**
     * WeChat open platform app id (share, sign-in and pay).
     */
    public static final String WX_APP_ID = "wx0000000000000000";

    /**
     * YouZan store: the client id and secret of the app, the shop id, and the shop page opened in
     * YouZanActivity.
     */
    public static final String CLIENT_ID = "youzan-client-id";
    public static final String CLIENT_SECRET = "youzan-client-secret";
    public static final String SHOP_ID = "0";
    public static final String SHOP_URL = "https://shop.store.example/v2/showcase/homepage?kdt_id=" + SHOP_ID;
}
