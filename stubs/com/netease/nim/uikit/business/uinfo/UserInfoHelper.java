// Stand-in for the IM UI kit's user-name lookup (com.netease.nim.uikit.business.uinfo
// .UserInfoHelper). The in-memory IM holds no profiles, so an account shows as itself.
package com.netease.nim.uikit.business.uinfo;

public class UserInfoHelper {
    public static String getUserDisplayName(String account) {
        return account;
    }
}
