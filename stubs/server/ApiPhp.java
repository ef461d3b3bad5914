// Part of the backend stand-in (see StubServer): the PHP service's health-service commands
// (o2o_*): service groups and the stores that sell them, their comments, the member's service
// orders (each created unpaid; nothing is ever paid here) and the store's verification of orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.obj;
import static server.Store.s;

/**
 * Each command name in register maps to a handler that reads the request, looks records up in the
 * shared Store and answers with views built as deep copies or new objects with derived fields
 * added, while list handlers go through page, which counts pages from 1. Kept orders are changed
 * in place instead: addOrder creates one in state "1", refund moves state "2" to "5", and verify
 * marks one code used and moves state "2" to "3" once every code of that order is used.
 */
final class ApiPhp {

    private final Api api;
    private final Store st;

    ApiPhp(Api api) {
        this.api = api;
        this.st = api.st;
    }

    void register(Map<String, Api.Handler> php) {
        php.put("o2o_index_datas", this::index);
        php.put("o2o_store_lists", r -> page(stores(st.all("store")), r));
        php.put("o2o_store_detail", this::storeDetail);
        php.put("o2o_allgroup_lists", this::groupLists);
        php.put("o2o_searchs", this::search);
        php.put("o2o_group_detail", this::groupDetail);
        php.put("o2o_getcomment_lists", this::comments);
        php.put("o2o_addcomment", this::addComment);
        php.put("o2o_uploadImage", r -> obj("datas", new ApiMine(api).storeUpload(r).get("url")));
        php.put("o2o_addOrder", this::addOrder);
        php.put("o2o_payment", this::payment);
        php.put("o2o_returnpayment", this::returnPayment);
        php.put("o2o_myOrder", this::myOrders);
        php.put("o2o_getOrder_detail", this::orderDetail);
        php.put("o2o_orderrefund", this::refund);
        php.put("o2o_myVerifyGroupOrder", this::verifiedOrders);
        php.put("o2o_myStoreGroupOrder_lists", this::storeOrders);
        php.put("o2o_verifyGroupOrder", this::verify);
    }

    /** One page (page from 1, perpage) under "datas", with the total in "count". */
    static JsonObject page(List<? extends JsonElement> items, Api.Req r) {
        int per = r.n("perpage", 20);
        int page = Math.max(1, r.n("page", 1));
        JsonObject p = Api.page(items, page - 1, per, "datas");
        return obj("datas", p.get("datas"), "count", String.valueOf(items.size()), "haveMore", page * per < items.size());
    }

    // ---- groups and stores ----

    JsonObject storeView(JsonObject s) {
        JsonObject v = s.deepCopy();
        v.remove("store_account");
        v.remove("store_password");
        String id = s(s, "store_id");
        v.addProperty("contentType", "8");
        v.addProperty("comment_count", String.valueOf(st.count("o2oComment", c -> {
            JsonObject g = group(s(c, "group_id"), false);
            return g != null && id.equals(s(g, "store_id"));
        })));
        return v;
    }

    List<JsonObject> stores(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list) {
            out.add(storeView(s));
        }
        return out;
    }

    JsonObject store(String id) {
        JsonObject s = st.by("store", "store_id", id);
        if (s == null) {
            throw new Api.Refuse("机构不存在");
        }
        return s;
    }

    JsonObject group(String id, boolean need) {
        JsonObject g = id == null ? null : st.by("group", "group_id", id);
        if (g == null && need) {
            throw new Api.Refuse("服务项目不存在");
        }
        return g;
    }

    /** A group as the lists show it: with its store's name and the orders it has had. */
    JsonObject groupView(JsonObject g) {
        JsonObject v = g.deepCopy();
        JsonObject s = st.by("store", "store_id", s(g, "store_id"));
        v.addProperty("contentType", "10");
        v.addProperty("store_name", s == null ? "" : s(s, "store_name"));
        v.addProperty("salenum", String.valueOf(Store.i(g, "salenum") + st.count("o2oOrder", o -> s(g, "group_id").equals(s(o, "group_id"))
                && !"1".equals(s(o, "state")))));
        v.addProperty("price", s(g, "group_price"));
        return v;
    }

    List<JsonObject> groups(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list) {
            out.add(groupView(g));
        }
        return out;
    }

    /** Groups within distance (km) of the position; with no position sent, every group. */
    List<JsonObject> nearby(Api.Req r) {
        if (r.s("longitude") == null || r.s("latitude") == null) {
            return st.all("group");
        }
        double lng = ApiExpert.parse(r.s("longitude"));
        double lat = ApiExpert.parse(r.s("latitude"));
        double km = r.s("distance") == null ? 1000 : ApiExpert.parse(r.s("distance"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : st.all("group")) {
            JsonObject s = st.by("store", "store_id", s(g, "store_id"));
            double dx = (ApiExpert.parse(s(s, "lng")) - lng) * 85;
            double dy = (ApiExpert.parse(s(s, "lat")) - lat) * 111;
            if (Math.sqrt(dx * dx + dy * dy) <= km) {
                out.add(g);
            }
        }
        return out;
    }

    Object index(Api.Req r) {
        List<JsonObject> classes = new ArrayList<>();
        for (JsonObject c : st.all("serviceClass")) {
            classes.add(obj("class_id", s(c, "class_id"), "class_name", s(c, "class_name"), "class_image", s(c, "class_image")));
        }
        return obj("recommend_datas", Store.array(groups(st.find("group", g -> Store.b(g, "recommend")))),
                "class_datas", Store.array(classes),
                "group_datas", Store.array(groups(nearby(r))),
                "store_datas", Store.array(stores(st.all("store"))));
    }

    Object storeDetail(Api.Req r) {
        JsonObject s = store(r.need("store_id", "缺少机构"));
        return obj("datas", obj("store_id", s(s, "store_id"), "store_name", s(s, "store_name"), "description", s(s, "description"),
                "telephone", s(s, "telephone"), "address", s(s, "address"), "lng", ApiExpert.parse(s(s, "lng")),
                "lat", ApiExpert.parse(s(s, "lat")), "pics", Store.arr(s, "pics")));
    }

    /** gettype 1: nearby; 2: of a class; 3: of a store. */
    Object groupLists(Api.Req r) {
        String type = r.s("gettype");
        List<JsonObject> list;
        String className = "";
        if ("2".equals(type)) {
            String cls = r.need("class_id", "缺少分类");
            list = st.where("group", "class_id", cls);
            JsonObject c = st.by("serviceClass", "class_id", cls);
            className = c == null ? "" : s(c, "class_name");
        } else if ("3".equals(type)) {
            list = st.where("group", "store_id", store(r.need("store_id", "缺少机构")).get("store_id").getAsString());
        } else {
            list = nearby(r);
        }
        JsonObject out = page(groups(list), r);
        out.addProperty("class_name", className);
        out.add("recommend_datas", Store.array(groups(st.find("group", g -> Store.b(g, "recommend")))));
        return out;
    }

    Object search(Api.Req r) {
        String w = r.need("searchword", "请输入搜索内容");
        List<JsonObject> list = st.find("group", g -> (s(g, "group_name", "") + s(g, "group_intro", "")).contains(w));
        JsonObject out = page(groups(list), r);
        out.add("recommend_datas", new JsonArray());
        return out;
    }

    Object groupDetail(Api.Req r) {
        JsonObject g = group(r.need("group_id", "缺少服务项目"), true);
        JsonObject s = st.by("store", "store_id", s(g, "store_id"));
        return obj("datas", obj("group_id", s(g, "group_id"), "group_name", s(g, "group_name"), "group_intro", s(g, "group_intro"),
                "group_price", s(g, "group_price"), "original_price", s(g, "original_price"), "group_pics", Store.arr(g, "group_pics"),
                "group_help", s(g, "group_help"), "store_id", s(g, "store_id"), "store_name", s(s, "store_name"),
                "address", s(s, "address"), "telephone", s(s, "telephone"), "lat", ApiExpert.parse(s(s, "lat")),
                "lng", ApiExpert.parse(s(s, "lng"))));
    }

    Object comments(Api.Req r) {
        String gid = r.s("group_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Api.newestFirst(st.find("o2oComment", c -> gid == null || gid.equals(s(c, "group_id"))))) {
            list.add(obj("member_name", s(c, "member_name"), "comment", s(c, "comment"), "user_photo", s(c, "user_photo"),
                    "amount_score", s(c, "amount_score"), "add_time", s(c, "add_time"), "pics", Store.arr(c, "pics")));
        }
        return page(list, r);
    }

    /** A member comments once on an order of theirs that is done. */
    Object addComment(Api.Req r) {
        String memberId = r.need("member_id", "请先登录");
        JsonObject o = st.by("o2oOrder", "order_sn", r.need("order_sn", "缺少订单"));
        if (o == null || !memberId.equals(s(o, "member_id"))) {
            throw new Api.Refuse("订单不存在");
        }
        if (!"3".equals(s(o, "state"))) {
            throw new Api.Refuse("订单完成后才能评价");
        }
        if ("1".equals(s(o, "iscomment"))) {
            throw new Api.Refuse("您已评价过该订单");
        }
        JsonArray pics = new JsonArray();
        for (String p : (r.s("pics") == null ? "" : r.s("pics")).split(",")) {
            if (!p.trim().isEmpty()) {
                pics.add(p.trim());
            }
        }
        st.add("o2oComment", obj("group_id", s(o, "group_id"), "member_id", memberId, "member_name", r.s("member_name"),
                "user_photo", r.s("user_photo"), "comment", r.need("comment", "请输入评价内容"),
                "amount_score", r.s("amount_score"), "pics", pics, "add_time", Api.now()));
        o.addProperty("iscomment", "1");
        return obj("datas", "评价成功");
    }

    // ---- the member's orders ----

    Object addOrder(Api.Req r) {
        String memberId = api.member(r.need("member_id", "请先登录")).get("id").getAsString();
        JsonObject g = group(r.need("group_id", "缺少服务项目"), true);
        int n = Math.max(1, r.n("quantity", 1));
        double price = ApiExpert.parse(s(g, "group_price")) * n;
        JsonObject o = st.add("o2oOrder", obj("member_id", memberId, "member_name", r.s("member_name"),
                "member_mobile", r.s("member_mobile"), "user_photo", r.s("user_photo"), "group_id", s(g, "group_id"),
                "store_id", s(g, "store_id"), "number", String.valueOf(n), "price", String.format("%.2f", price),
                "state", "1", "refund_audit", "0", "iscomment", "0", "add_time", Api.now(), "order_pwd", new JsonArray()));
        o.addProperty("order_id", s(o, "id"));
        o.addProperty("order_sn", "S" + System.currentTimeMillis() + s(o, "id"));
        return obj("datas", obj("order_id", s(o, "order_id"), "order_sn", s(o, "order_sn")));
    }

    JsonObject order(Api.Req r) {
        String sn = r.s("order_sn");
        JsonObject o = sn != null && !sn.isEmpty() ? st.by("o2oOrder", "order_sn", sn) : st.by("o2oOrder", "order_id", r.s("order_id"));
        String memberId = r.s("member_id");
        if (o == null || memberId != null && !memberId.equals(s(o, "member_id"))) {
            throw new Api.Refuse("订单不存在");
        }
        return o;
    }

    /** Starts paying: the order stays unpaid; the pay request goes to the pay SDK stand-ins. */
    Object payment(Api.Req r) {
        JsonObject o = order(r);
        if (!"1".equals(s(o, "state"))) {
            throw new Api.Refuse("订单不是待付款状态");
        }
        String nonce = api.newToken();
        o.addProperty("payType", r.s("type"));
        return obj("datas", obj("appid", "stub-app", "partnerid", "stub-partner", "prepayid", s(o, "order_sn"),
                "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay",
                "sign", "out_trade_no=" + s(o, "order_sn") + "&total_amount=" + s(o, "price") + "&nonce=" + nonce));
    }

    Object returnPayment(Api.Req r) {
        JsonObject o = order(r);
        if ("1".equals(s(o, "state"))) {
            throw new Api.Refuse("订单未支付");
        }
        return obj("datas", s(o, "state"));
    }

    JsonObject orderView(JsonObject o) {
        JsonObject g = group(s(o, "group_id"), false);
        JsonObject v = o.deepCopy();
        v.addProperty("group_name", s(g, "group_name"));
        v.addProperty("group_pic", s(g, "group_pic"));
        v.addProperty("group_intro", s(g, "group_intro"));
        JsonObject s = st.by("store", "store_id", s(o, "store_id"));
        v.addProperty("store_name", s(s, "store_name"));
        v.addProperty("mobile", s(o, "member_mobile"));
        int used = 0;
        for (JsonElement p : Store.arr(o, "order_pwd")) {
            used += "1".equals(s(p.getAsJsonObject(), "is_use")) ? 1 : 0;
        }
        v.addProperty("order_pwd_usecounts", String.valueOf(used));
        return v;
    }

    /** type 0 all, 1 awaiting payment, 3 done, 4 refunds. */
    Object myOrders(Api.Req r) {
        String memberId = r.need("member_id", "请先登录");
        String type = r.s("type") == null ? "0" : r.s("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Api.newestFirst(st.where("o2oOrder", "member_id", memberId))) {
            String state = s(o, "state");
            boolean in = "1".equals(type) ? "1".equals(state) : "3".equals(type) ? "3".equals(state)
                    : "4".equals(type) ? "5".equals(state) || "6".equals(state) : true;
            if (in) {
                list.add(orderView(o));
            }
        }
        return page(list, r);
    }

    Object orderDetail(Api.Req r) {
        return obj("datas", orderView(order(r)));
    }

    Object refund(Api.Req r) {
        JsonObject o = order(r);
        if (!"2".equals(s(o, "state"))) {
            throw new Api.Refuse("只有已付款未使用的订单可以退款");
        }
        o.addProperty("state", "5");
        o.addProperty("refund_audit", "1");
        o.addProperty("refund_reason", r.s("describe"));
        return obj("datas", "退款申请已提交");
    }

    // ---- the store's side ----

    /** A kept time ("yyyy-MM-dd HH:mm:ss") as the store's lists send it: Unix seconds. */
    static String seconds(String time) {
        try {
            return String.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime() / 1000);
        } catch (Exception e) {
            return "";
        }
    }

    Object verifiedOrders(Api.Req r) {
        String storeId = r.need("store_id", "请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Api.newestFirst(st.where("o2oOrder", "store_id", storeId))) {
            for (JsonElement p : Store.arr(o, "order_pwd")) {
                JsonObject pw = p.getAsJsonObject();
                if ("1".equals(s(pw, "is_use"))) {
                    JsonObject g = group(s(o, "group_id"), false);
                    list.add(obj("group_name", s(g, "group_name"), "member_name", s(o, "member_name"), "use_time", seconds(s(pw, "use_time")),
                            "price", s(g, "group_price"), "order_sn", s(o, "order_sn"), "user_photo", s(o, "user_photo")));
                }
            }
        }
        return page(list, r);
    }

    /** ordertype 2: paid, not yet used; 3: used, not settled; 4: settled. type 1 lists all. */
    static String orderType(JsonObject o) {
        if (Store.b(o, "settled")) {
            return "4";
        }
        return "3".equals(s(o, "state")) ? "3" : "2";
    }

    Object storeOrders(Api.Req r) {
        String storeId = r.need("store_id", "请先登录");
        String type = r.s("type") == null ? "1" : r.s("type");
        List<JsonObject> list = new ArrayList<>();
        double all = 0;
        double settled = 0;
        double settling = 0;
        double waiting = 0;
        for (JsonObject o : Api.newestFirst(st.where("o2oOrder", "store_id", storeId))) {
            String state = s(o, "state");
            if (!"2".equals(state) && !"3".equals(state)) {
                continue;
            }
            String ot = orderType(o);
            double price = ApiExpert.parse(s(o, "price"));
            all += price;
            settled += "4".equals(ot) ? price : 0;
            settling += "3".equals(ot) ? price : 0;
            waiting += "2".equals(ot) ? price : 0;
            if ("1".equals(type) || type.equals(ot)) {
                JsonObject g = group(s(o, "group_id"), false);
                list.add(obj("group_name", s(g, "group_name"), "member_name", s(o, "member_name"), "price", s(o, "price"),
                        "order_sn", s(o, "order_sn"), "ordertype", ot, "use_time", seconds(s(o, "use_time", s(o, "add_time"))),
                        "user_photo", s(o, "user_photo")));
            }
        }
        JsonObject out = page(list, r);
        out.addProperty("allPrice", String.format("%.2f", all));
        out.addProperty("settleTruePrice", String.format("%.2f", settled));
        out.addProperty("settleIngPrice", String.format("%.2f", settling));
        out.addProperty("waitPrice", String.format("%.2f", waiting));
        return out;
    }

    /** Uses one verification code of a paid order of this store; the order is done once all are used. */
    Object verify(Api.Req r) {
        String storeId = r.need("store_id", "请先登录");
        String pwd = r.need("order_pwd", "请输入核销码");
        for (JsonObject o : st.where("o2oOrder", "store_id", storeId)) {
            for (JsonElement p : Store.arr(o, "order_pwd")) {
                JsonObject pw = p.getAsJsonObject();
                if (pwd.equals(s(pw, "order_pwd"))) {
                    if ("1".equals(s(pw, "is_use"))) {
                        throw new Api.Refuse("该核销码已使用");
                    }
                    if (!"2".equals(s(o, "state"))) {
                        throw new Api.Refuse("订单不可核销");
                    }
                    pw.addProperty("is_use", "1");
                    pw.addProperty("use_time", Api.now());
                    boolean allUsed = true;
                    for (JsonElement x : Store.arr(o, "order_pwd")) {
                        allUsed &= "1".equals(s(x.getAsJsonObject(), "is_use"));
                    }
                    if (allUsed) {
                        o.addProperty("state", "3");
                        o.addProperty("use_time", Api.now());
                    }
                    return obj("datas", "核销成功");
                }
            }
        }
        throw new Api.Refuse("核销码无效");
    }
}
