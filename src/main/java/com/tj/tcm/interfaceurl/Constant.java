/*
 * Holds shared request and result codes, an intent extra key, page addresses and backend base
 * addresses. Each getter chooses a debug or release address using BuildConfig.DEBUG and passes it
 * to server with its own path. When the tcm.server property is set, server replaces the chosen
 * address with that property plus the path.
 */
package com.tj.tcm.interfaceurl;

import com.tj.base.utils.BuildConfig;

/**
 * 常量
 */
public class Constant {
    /**
     * Unlike the other values this one is not final, so it can be changed at run time.
     */
    public static String TOKEN = "";
    public static final int START_ACTIVITY_REQUESTCODE=0x1001;//传数据时的请求码
    public static final String START_ACTIVITY_PUTEXTRA="initValues";//传数据时的自定义intent的key
    public static final String SHARE_UER="https://www.app-portal.example/invite/list/index.html?";//分享用户

    public static final String USER_AGREEMENT_URL="https://www.app-portal.example/app/private/agreement.html";//免责声明url
    public static final String USER_PRIVACY_URL="https://www.app-portal.example/app/private/private.html";//隐私政策url
    public static final String ABOUT_US_URL="https://www.app-portal.example/app/about_us/about.html";//关于我们url
    public static final String CONSULT_HELP_URL="https://www.app-portal.example/app/more_Help/moreHelp2.html";//咨询帮助
    public static final String QA_HELP_URL="https://www.app-portal.example/app/more_Help/moreHelp.html";//问答帮助
    public static final String SPECIAL_COLUMN_URL="https://www.app-portal.example/app/special/specialColumn.html";//专栏
    public static final int BACKACTIVITY_RESULTCODE=0x1010;//返回数据时的结果码
    public static final String SPECIAL_REGIST_AGREEMENT_URL="https://www.app-portal.example/app/special/cooperate.html";
    public static final String INTEGRAL_RULE_URL="https://www.app-portal.example/app/integral/rule.html";//积分规则url

    public static String getJavaDataBaseInterfaceUrl(){
        String urlDev="http://203.0.113.17:8080/zyy";
        String urlOnline="https://app.app-portal.example/zyy";

        // If tcm.server is set to S, this returns S + "/zyy". Otherwise it returns the debug or
        // release address.
        return server("/zyy", BuildConfig.DEBUG?urlDev:urlOnline);
    }
    public static String getAppUpdateUrl(){
        String urlDev="http://update.vendor.example:8080/app/client/findNewVersion?appCategoryId=26";
        String urlOnline="https://update.vendor.example:8080/app/client/findNewVersion?appCategoryId=26";
        // The query string is part of the override path, so the appCategoryId=26 parameter stays
        // when tcm.server is set.
        return server("/app/client/findNewVersion?appCategoryId=26", BuildConfig.DEBUG?urlDev:urlOnline);
    }

    public static String getPhpDataBaseInterfaceUrl(){
        String urlOnline="https://service.app-portal.example/mobile/appservices.php";
        // This address is the same in debug and release builds; only the property can change it.
        return server("/mobile/appservices.php", urlOnline);
    }
    public static String getEbookDataBaseInterfaceUrl(){
        String urlDev="http://203.0.113.165/docZhongyi";
        String urlOnline="http://ebook.publisher.example";
        // With the property set, "/docZhongyi" is appended to it, even though the release address
        // has no such path.
        return server("/docZhongyi", BuildConfig.DEBUG?urlDev:urlOnline);
    }

    /**
     * The system property tcm.server (e.g. http://127.0.0.1:8123) points every backend at one
     * server, such as stubs/server; without it the addresses above stay.
     */
    public static String server(String path, String given){
        // The property is read on every call, so setting it later affects the next call. The
        // property and the path are joined as they are, so a trailing slash on the property gives
        // a double slash.
        String server = System.getProperty("tcm.server");
        return server == null ? given : server + path;
    }

}
