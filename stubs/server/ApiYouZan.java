// Part of the backend stand-in (see StubServer): the YouZan store's open sign-in for the app's
// members (/youzan/sso/open/login and /logout, answered as {"code", "msg", "data"}) and the shop's
// home page that YouZanActivity shows.
package server;

import com.google.gson.JsonObject;

import com.tj.tcm.interfaceurl.PlatfromContants;

import static server.Store.obj;
import static server.Store.s;

final class ApiYouZan {

    private final Api api;
    private final Store st;

    ApiYouZan(Api api) {
        this.api = api;
        this.st = api.st;
    }

    JsonObject call(String key, Api.Req r) {
        if (!PlatfromContants.CLIENT_ID.equals(r.s("client_id")) || !PlatfromContants.CLIENT_SECRET.equals(r.s("client_secret"))) {
            return obj("code", 40001, "msg", "client_id或client_secret错误");
        }
        String user = r.s("open_user_id");
        if (user == null || user.isEmpty() || st.get("member", user) == null) {
            return obj("code", 40002, "msg", "用户不存在");
        }
        switch (key) {
            case "/sso/open/login":
                return login(user, r);
            case "/sso/open/logout":
                return logout(user);
            default:
                return obj("code", 404, "msg", "没有这个接口: " + key);
        }
    }

    /** A new session for the member in the shop; an earlier one of the same member ends. */
    JsonObject login(String user, Api.Req r) {
        if (!PlatfromContants.SHOP_ID.equals(r.s("kdt_id"))) {
            return obj("code", 40003, "msg", "店铺不存在");
        }
        st.removeIf("youzanSession", x -> user.equals(s(x, "openUserId")));
        JsonObject session = st.add("youzanSession", obj("openUserId", user, "accessToken", api.newToken(),
                "cookieKey", "open_cookie_" + PlatfromContants.SHOP_ID, "cookieValue", api.newToken(), "createTime", Api.now()));
        return obj("code", 0, "msg", "登录成功", "data", obj("access_token", s(session, "accessToken"),
                "cookie_key", s(session, "cookieKey"), "cookie_value", s(session, "cookieValue")));
    }

    JsonObject logout(String user) {
        if (st.removeIf("youzanSession", x -> user.equals(s(x, "openUserId"))) == 0) {
            return obj("code", 40004, "msg", "用户未登录");
        }
        return obj("code", 0, "msg", "登出成功");
    }

    /** The shop's home page: its goods (the mall's commodities). */
    String homepage() {
        StringBuilder items = new StringBuilder();
        for (JsonObject c : st.all("commodity")) {
            items.append("<li>").append(Api.esc(s(c, "name", ""))).append("</li>");
        }
        return "<html><head><meta charset=\"utf-8\"><title>微商城</title></head><body><h1>微商城</h1><ul>"
                + items + "</ul></body></html>";
    }
}
