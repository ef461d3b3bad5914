// Part of the backend stand-in (see StubServer): the shared request/reply helpers and the account
// calls (start ad, login, register, auth codes, third-party binding, password reset, expert and
// store login). The other calls are in ApiContent, ApiMine, ApiExpert, ApiPhp and ApiEbook.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.Store.obj;
import static server.Store.s;

final class Api {

    /** One request: the path, its form fields (query, form or multipart), an uploaded file. */
    static final class Req {
        String path;
        String base;
        String token;
        final Map<String, String> p = new LinkedHashMap<>();
        byte[] file;
        String fileName;

        String s(String k) {
            String v = p.get(k);
            return v == null ? null : v.trim();
        }

        /** The field, refused with the message when absent or empty. */
        String need(String k, String msg) {
            String v = s(k);
            if (v == null || v.isEmpty()) {
                throw new Refuse(msg);
            }
            return v;
        }

        int n(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (Exception e) {
                return def;
            }
        }
    }

    /** A refusal: the reply carries the message as the reason. */
    static final class Refuse extends RuntimeException {
        Refuse(String msg) {
            super(msg);
        }
    }

    /** A reply that is a file, not JSON (the ebook download). */
    static final class Raw {
        final String type;
        final byte[] bytes;

        Raw(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    interface Handler {
        /** Java and ebook calls return the data; PHP calls the top-level fields; or a Raw file. */
        Object handle(Req r);
    }

    final StubServer server;
    final Store st;
    private final SecureRandom random = new SecureRandom();

    Api(StubServer server) {
        this.server = server;
        this.st = server.store;
    }

    void register(Map<String, Handler> java, Map<String, Handler> php, Map<String, Handler> ebook) {
        java.put("/client/getStartAd", this::getStartAd);
        java.put("/client/getAuthCode", r -> getAuthCode(r, "member"));
        java.put("/client/getExpertResetAuthCode", r -> getAuthCode(r, "expert"));
        java.put("/client/authCodeVerify", this::authCodeVerify);
        java.put("/client/memberRegister", this::memberRegister);
        java.put("/client/memberLogin", this::memberLogin);
        java.put("/client/authCodeLogin", this::authCodeLogin);
        java.put("/client/getIdentityList", r -> obj("list", names("identity")));
        java.put("/client/getKnowledgeTagList", r -> obj("list", names("knowledgeTag")));
        java.put("/client/initMemberInfo", this::initMemberInfo);
        java.put("/client/thirdPlatformLogin", this::thirdPlatformLogin);
        java.put("/client/thirdPlatformBindMobilephone", this::thirdPlatformBindMobilephone);
        java.put("/client/thirdPlatformSetPassword", this::thirdPlatformSetPassword);
        java.put("/client/bindThirdPlatform", this::bindThirdPlatform);
        java.put("/client/memberResetPassword", this::memberResetPassword);
        java.put("/client/expertLogin", this::expertLogin);
        java.put("/client/expertResetPassword", this::expertResetPassword);
        java.put("/client/expertBindThirdPlatform", this::expertBindThirdPlatform);
        php.put("o2o_store_login", this::storeLogin);
        new ApiContent(this).register(java);
        new ApiMine(this).register(java);
        new ApiExpert(this).register(java);
        new ApiPhp(this).register(php);
        new ApiEbook(this).register(java, ebook);
    }

    // ---- shared helpers ----

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The "name" of every record of the kind, as a list of strings. */
    JsonArray names(String kind) {
        List<String> out = new ArrayList<>();
        for (JsonObject o : st.all(kind)) {
            out.add(s(o, "name"));
        }
        return Store.strings(out);
    }

    /** The member the id names, refused when there is none. */
    JsonObject member(String id) {
        JsonObject m = st.get("member", id);
        if (m == null) {
            throw new Refuse("用户不存在，请重新登录");
        }
        return m;
    }

    /**
     * One page of a Java list, pageNo counted from 0 as the app's paging list sends it: the
     * fields of CommonResultList plus the items under listKey.
     */
    static JsonObject page(List<? extends JsonElement> items, Req r, String listKey) {
        return page(items, r.n("pageNo", 0), r.n("pageSize", 20), listKey);
    }

    static JsonObject page(List<? extends JsonElement> items, int pageNo, int pageSize, String listKey) {
        if (pageSize <= 0) {
            pageSize = 20;
        }
        int from = Math.max(0, pageNo) * pageSize;
        List<JsonElement> slice = new ArrayList<>();
        for (int k = from; k < items.size() && k < from + pageSize; k++) {
            slice.add(items.get(k));
        }
        int total = items.size();
        int pages = (total + pageSize - 1) / pageSize;
        return obj("total", total, "totalCount", total, "count", total, "pageNo", pageNo, "totalPage", pages,
                listKey, Store.array(slice));
    }

    /** Newest first, by the record's creation order. */
    static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        Collections.reverse(out);
        return out;
    }

    // ---- auth codes ----

    /** Generates a 6-digit code for the phone, keeps it and writes it to the log. */
    Object getAuthCode(Req r, String who) {
        String phone = r.need("mobilephone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Refuse("手机号格式不正确");
        }
        String type = r.s("type");
        if ("expert".equals(who)) {
            if (st.by("expert", "mobilephone", phone) == null) {
                throw new Refuse("该手机号尚未注册专家账号");
            }
        } else if ("2".equals(r.s("loginType"))) {
            if (st.by("expert", "mobilephone", phone) != null) {
                throw new Refuse("该手机号已申请专家入驻");
            }
        } else {
            boolean registered = st.by("member", "mobilePhone", phone) != null;
            if ("register".equals(type) && registered) {
                throw new Refuse("该手机号已注册");
            }
            if (("login".equals(type) || "resetPassword".equals(type)) && !registered) {
                throw new Refuse("该手机号尚未注册");
            }
        }
        // Unlike a real SMS service, no message is sent here: the code is only kept in authCodes
        // and printed to standard output. The verify, register, login and reset calls then accept
        // only that printed code.
        String code = String.format("%06d", random.nextInt(1000000));
        server.authCodes.put(phone, code);
        System.out.println("[stub-server] SMS auth code for " + phone + " (" + type + "): " + code);
        return obj("mobilephone", phone);
    }

    /** Refuses unless code is the last one sent to the phone. */
    void checkCode(String phone, String code) {
        if (code == null || code.isEmpty()) {
            throw new Refuse("请输入验证码");
        }
        String sent = server.authCodes.get(phone);
        if (sent == null) {
            throw new Refuse("请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw new Refuse("验证码错误");
        }
    }

    Object authCodeVerify(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        checkCode(phone, r.s("authCode"));
        return obj("mobilephone", phone);
    }

    // ---- members ----

    /** The login reply (UserVo): result "1", the member's id and memberInfo. */
    JsonObject userVo(JsonObject m, boolean exist) {
        JsonObject info = m.deepCopy();
        info.addProperty("isSign", st.first("sign", x -> m.get("id").getAsString().equals(s(x, "memberId"))
                && today().equals(s(x, "day"))) != null ? "1" : "0");
        return obj("id", s(m, "id"), "result", "1", "isExist", exist, "memberInfo", info);
    }

    JsonObject newMember(String phone, String password) {
        JsonObject m = obj("mobilePhone", phone, "password", StubServer.md5(password),
                "nickName", "用户" + phone.substring(phone.length() - 4), "userName", phone,
                "sex", "", "ageGroup", "", "identityInfo", "", "tags", "", "email", "",
                "resourceUrl", "", "thirdPlatform", new JsonArray(), "createTime", now());
        st.add("member", m);
        m.add("consult", obj("isExist", true, "memberWyAccid", "member" + s(m, "id"), "memberWyToken", newToken()));
        return m;
    }

    Object memberRegister(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        String pwd = r.need("password", "请输入密码");
        checkCode(phone, r.s("authCode"));
        if (st.by("member", "mobilePhone", phone) != null) {
            throw new Refuse("该手机号已注册");
        }
        server.authCodes.remove(phone);
        return userVo(newMember(phone, pwd), true);
    }

    /** passwordType "1" sends the stored (MD5) form the server handed out; otherwise plain text. */
    static boolean passwordMatches(JsonObject account, String field, String sent, String type) {
        String stored = s(account, field);
        return stored != null && sent != null && (stored.equals(StubServer.md5(sent)) || "1".equals(type) && stored.equals(sent));
    }

    Object memberLogin(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        String pwd = r.need("password", "请输入密码");
        JsonObject m = st.by("member", "mobilePhone", phone);
        if (m == null) {
            throw new Refuse("该手机号尚未注册");
        }
        if (!passwordMatches(m, "password", pwd, r.s("passwordType"))) {
            throw new Refuse("密码错误");
        }
        return userVo(m, true);
    }

    Object authCodeLogin(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        checkCode(phone, r.s("authCode"));
        JsonObject m = st.by("member", "mobilePhone", phone);
        if (m == null) {
            throw new Refuse("该手机号尚未注册");
        }
        server.authCodes.remove(phone);
        return userVo(m, true);
    }

    Object initMemberInfo(Req r) {
        JsonObject m = member(r.need("memberId", "缺少用户"));
        for (String k : new String[]{"sex", "ageGroup", "identityInfo", "tags"}) {
            if (r.s(k) != null) {
                m.addProperty(k, r.s(k));
            }
        }
        return userVo(m, true);
    }

    JsonObject byPlatform(String flag, String openid) {
        return st.first("member", m -> {
            for (JsonElement e : Store.arr(m, "thirdPlatform")) {
                JsonObject t = e.getAsJsonObject();
                if (openid != null && openid.equals(s(t, "openid")) && String.valueOf(flag).equals(s(t, "platformFlag"))) {
                    return true;
                }
            }
            return false;
        });
    }

    static void bindPlatform(JsonObject m, Req r) {
        JsonArray list = Store.arr(m, "thirdPlatform");
        for (int k = list.size() - 1; k >= 0; k--) {
            if (String.valueOf(r.s("platformFlag")).equals(s(list.get(k).getAsJsonObject(), "platformFlag"))) {
                list.remove(k);
            }
        }
        list.add(obj("platformFlag", r.s("platformFlag"), "openid", r.s("openid"),
                "weixinUnionID", r.s("weixinUnionid"), "nickName", r.s("nickname")));
        m.add("thirdPlatform", list);
        if (s(m, "resourceUrl", "").isEmpty() && r.s("headerimg") != null) {
            m.addProperty("resourceUrl", r.s("headerimg"));
        }
    }

    Object thirdPlatformLogin(Req r) {
        r.need("platformFlag", "缺少第三方平台标识");
        JsonObject m = byPlatform(r.s("platformFlag"), r.need("openid", "缺少第三方账号"));
        if (m == null) {
            return obj("isExist", false, "result", "0");
        }
        return userVo(m, true);
    }

    Object thirdPlatformBindMobilephone(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        r.need("openid", "缺少第三方账号");
        checkCode(phone, r.s("authCode"));
        JsonObject m = st.by("member", "mobilePhone", phone);
        if (m == null) {
            return obj("isExist", false, "result", "0");
        }
        server.authCodes.remove(phone);
        bindPlatform(m, r);
        return userVo(m, true);
    }

    Object thirdPlatformSetPassword(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        String pwd = r.need("password", "请输入密码");
        r.need("openid", "缺少第三方账号");
        if (st.by("member", "mobilePhone", phone) != null) {
            throw new Refuse("该手机号已注册");
        }
        JsonObject m = newMember(phone, pwd);
        if (r.s("nickname") != null) {
            m.addProperty("nickName", r.s("nickname"));
        }
        if ("1".equals(r.s("gender")) || "2".equals(r.s("gender"))) {
            m.addProperty("sex", r.s("gender"));
        }
        bindPlatform(m, r);
        return userVo(m, true);
    }

    Object bindThirdPlatform(Req r) {
        JsonObject m = member(r.need("memberId", "请先登录"));
        r.need("openid", "缺少第三方账号");
        JsonObject other = byPlatform(r.s("platformFlag"), r.s("openid"));
        if (other != null && other != m) {
            throw new Refuse("该第三方账号已绑定其他手机号");
        }
        bindPlatform(m, r);
        return userVo(m, true);
    }

    Object memberResetPassword(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        String pwd = r.need("newPassword", "请输入新密码");
        checkCode(phone, r.s("authCode"));
        JsonObject m = st.by("member", "mobilePhone", phone);
        if (m == null) {
            throw new Refuse("该手机号尚未注册");
        }
        server.authCodes.remove(phone);
        m.addProperty("password", StubServer.md5(pwd));
        return obj("mobilephone", phone);
    }

    // ---- experts and stores ----

    Object expertLogin(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        String pwd = r.need("password", "请输入密码");
        JsonObject e = st.by("expert", "mobilephone", phone);
        if (e == null) {
            throw new Refuse("该手机号尚未注册专家账号");
        }
        if (!passwordMatches(e, "password", pwd, r.s("passwordType"))) {
            throw new Refuse("密码错误");
        }
        JsonObject consult = e.has("consult") ? e.getAsJsonObject("consult")
                : obj("isExist", true, "expertWyAccid", "expert" + s(e, "id"), "expertWyToken", newToken());
        e.add("consult", consult);
        return obj("id", s(e, "id"), "password", s(e, "password"), "checkStatus", s(e, "checkStatus", "1"),
                "weixinStatus", s(e, "weixinStatus", "0"), "consult", consult);
    }

    Object expertResetPassword(Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        String pwd = r.need("newPassword", "请输入新密码");
        checkCode(phone, r.s("authCode"));
        JsonObject e = st.by("expert", "mobilephone", phone);
        if (e == null) {
            throw new Refuse("该手机号尚未注册专家账号");
        }
        server.authCodes.remove(phone);
        e.addProperty("password", StubServer.md5(pwd));
        return obj("mobilephone", phone);
    }

    Object expertBindThirdPlatform(Req r) {
        JsonObject e = st.get("expert", r.need("expertId", "请先登录"));
        if (e == null) {
            throw new Refuse("专家不存在");
        }
        e.addProperty("weixinOpenid", r.need("openid", "缺少第三方账号"));
        e.addProperty("weixinStatus", "1");
        return obj("weixinStatus", "1");
    }

    /** The store sends MD5 of its password, and later the stored form it was handed. */
    Object storeLogin(Req r) {
        String account = r.need("store_account", "请输入账号");
        String pwd = r.need("store_password", "请输入密码");
        JsonObject s = st.by("store", "store_account", account);
        if (s == null || !pwd.equals(s(s, "store_password"))) {
            throw new Refuse("账号或密码错误");
        }
        return obj("datas", obj("store_id", s(s, "store_id"), "avatar", s(s, "avatar", s(s, "pic")),
                "store_name", s(s, "store_name"), "telephone", s(s, "telephone"), "address", s(s, "address"),
                "description", s(s, "description"), "store_password", s(s, "store_password")));
    }

    // ---- start ad, update, share pages ----

    Object getStartAd(Req r) {
        JsonObject ad = st.first("startAd", x -> true);
        List<JsonObject> pics = st.all("startPic");
        if (ad == null) {
            return obj("startPics", new JsonArray());
        }
        JsonObject out = ad.deepCopy();
        out.add("startPics", Store.array(pics));
        return out;
    }

    /** The newest version published for the app category asked for. */
    JsonObject findNewVersion(Req r) {
        JsonObject v = null;
        for (JsonObject x : st.where("appVersion", "appCategoryId", r.s("appCategoryId"))) {
            if (v == null || Store.i(x, "versionCode") > Store.i(v, "versionCode")) {
                v = x;
            }
        }
        if (v == null) {
            return obj("version", null);
        }
        return obj("version", v);
    }

    /**
     * The map's address lookup (a geocode service's reply, in the Java service's envelope, since
     * the app sends it through the Java base address): the hospitals and stores whose address or
     * name holds the address asked for.
     */
    JsonObject geocode(Req r) {
        // Unlike a geocode service, which resolves any address, this only matches the seeded
        // hospitals and stores by substring. A missing or empty address gives no geocodes, count
        // "0", and still status "1".
        String q = r.s("address") == null ? "" : r.s("address");
        JsonArray codes = new JsonArray();
        for (String kind : new String[]{"hospital", "store"}) {
            for (JsonObject o : st.all(kind)) {
                String addr = s(o, "address", "");
                String name = s(o, "name", s(o, "store_name", ""));
                if (!q.isEmpty() && (addr.contains(q) || q.contains(addr) || name.contains(q))) {
                    String lng = s(o, "longitude", s(o, "lng"));
                    String lat = s(o, "latitude", s(o, "lat"));
                    codes.add(obj("formatted_address", addr, "location", lng + "," + lat));
                }
            }
        }
        return obj("suc", "1", "message", "操作成功", "status", "1", "count", String.valueOf(codes.size()), "geocodes", codes);
    }

    /** A record's page (the shareUrl/detail pages the app shows in a web view): /share/kind/id. */
    String sharePage(String rest) {
        String[] parts = rest.split("/");
        if (parts.length < 2) {
            return null;
        }
        JsonObject o = st.get(parts[0], parts[1]);
        if (o == null) {
            return null;
        }
        String title = s(o, "title", s(o, "name", ""));
        String body = s(o, "html", s(o, "content", s(o, "description", s(o, "summary", ""))));
        // The body is HTML-escaped even when it comes from an "html" field, so any markup in it
        // shows as literal text instead of being rendered.
        return "<html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><div>" + esc(body) + "</div></body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
