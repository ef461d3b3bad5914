// Part of the backend stand-in (see StubServer): the member's own calls of the Java service:
// points and sign-in, VIP packages and purchases (each creates an unpaid order), profile,
// uploads, feedback, addresses, the points mall and its orders, the member's classes and circles.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Store.obj;
import static server.Store.s;

final class ApiMine {

    static final int SIGN_SCORE = 5;
    static final int SHARE_SCORE = 2;

    private final Api api;
    private final Store st;

    ApiMine(Api api) {
        this.api = api;
        this.st = api.st;
    }

    void register(Map<String, Api.Handler> java) {
        java.put("/client/listMyScore", this::listMyScore);
        java.put("/client/memberSign", this::memberSign);
        java.put("/client/memberShare", this::memberShare);
        java.put("/client/isVipMember", this::isVipMember);
        java.put("/client/listPayPackage", r -> Api.page(st.all("payPackage"), r, "list"));
        java.put("/client/isUsePackage", this::isUsePackage);
        java.put("/client/usePackage", this::usePackage);
        java.put("/client/buyPayPackage", r -> buy(r, "payPackage", "payPackageId"));
        java.put("/client/buySpecial", r -> buy(r, "special", "specialId"));
        java.put("/client/buyAudiovisualClass", r -> buy(r, "avClass", "audiovisualClassId"));
        java.put("/client/buyExpertConsult", r -> buy(r, "expert", "expertId"));
        java.put("/client/buySocialCircle", r -> buy(r, "circle", "circleId"));
        java.put("/client/modifyMemberInfo", this::modifyMemberInfo);
        java.put("/client/uploadPicture", this::uploadPicture);
        java.put("/client/addFeedback", this::addFeedback);
        java.put("/client/listAddress", this::listAddress);
        java.put("/client/addAddress", r -> saveAddress(r, null));
        java.put("/client/updateAddress", r -> saveAddress(r, r.need("id", "缺少地址")));
        java.put("/client/deleteAddress", this::deleteAddress);
        java.put("/client/updateDefaultAddress", this::updateDefaultAddress);
        java.put("/client/getCommodityCategoryList", this::categories);
        java.put("/client/getCommodityList", this::commodities);
        java.put("/client/getCommodityDetailed", this::commodityDetail);
        java.put("/client/addOrderForm", this::addOrderForm);
        java.put("/client/listOrderFormsByMemberId", this::listOrderForms);
        java.put("/client/getOrderFormDetailed", this::orderFormDetail);
        java.put("/client/confirmTakeDelivery", this::confirmTakeDelivery);
        java.put("/client/listMyAudiovisualClass", this::listMyClasses);
        java.put("/client/deleteMyAudiovisualClass", this::deleteMyClass);
        java.put("/client/listMyCircle", this::listMyCircles);
    }

    // ---- points and sign-in ----

    int totalScore(String memberId) {
        int sum = 0;
        for (JsonObject o : st.where("score", "memberId", memberId)) {
            sum += Store.i(o, "score");
        }
        return sum;
    }

    void addScore(String memberId, int score, String rule) {
        st.add("score", obj("memberId", memberId, "score", String.valueOf(score), "memberScoreRuleContent", rule,
                "creationTime", Api.now()));
    }

    Object listMyScore(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        JsonObject out = Api.page(Api.newestFirst(st.where("score", "memberId", memberId)), r, "list");
        out.addProperty("totalScore", String.valueOf(totalScore(memberId)));
        return out;
    }

    /** One sign-in a day: a second one the same day is refused. */
    Object memberSign(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        String day = Api.today();
        if (st.first("sign", x -> memberId.equals(s(x, "memberId")) && day.equals(s(x, "day"))) != null) {
            throw new Api.Refuse("今天已经签到过了");
        }
        st.add("sign", obj("memberId", memberId, "day", day, "month", r.s("month")));
        addScore(memberId, SIGN_SCORE, "每日签到");
        JsonObject out = obj("isSign", true, "score", String.valueOf(SIGN_SCORE));
        return obj("suc", "1", "message", "签到成功，积分+" + SIGN_SCORE, "data", out);
    }

    Object memberShare(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        addScore(memberId, SHARE_SCORE, "分享");
        return obj("score", String.valueOf(SHARE_SCORE), "totalScore", String.valueOf(totalScore(memberId)));
    }

    // ---- VIP packages and purchases ----

    /** A member is VIP while a package they hold has not ended (the seed's; purchases stay unpaid). */
    JsonObject currentVip(String memberId) {
        String day = Api.today();
        JsonObject best = null;
        for (JsonObject v : st.where("vip", "memberId", memberId)) {
            if (s(v, "endDate", "").compareTo(day) >= 0 && (best == null || s(v, "endDate").compareTo(s(best, "endDate")) > 0)) {
                best = v;
            }
        }
        return best;
    }

    boolean isVip(String memberId) {
        return currentVip(memberId) != null;
    }

    Object isVipMember(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        JsonObject v = currentVip(memberId);
        String last = null;
        for (JsonObject x : st.where("vip", "memberId", memberId)) {
            if (last == null || s(x, "endDate", "").compareTo(last) > 0) {
                last = s(x, "endDate");
            }
        }
        JsonObject pkg = v == null ? null : st.get("payPackage", s(v, "payPackageId"));
        return obj("isVipMember", v != null, "currentPackageId", v == null ? 0 : Store.i(v, "payPackageId"),
                "currentPackageName", pkg == null ? "" : s(pkg, "name"), "currentPackageEndDate", v == null ? "" : s(v, "endDate"),
                "lastPackageEndDate", last == null ? "" : last);
    }

    Object isUsePackage(Api.Req r) {
        boolean vip = isVip(r.need("memberId", "请先登录"));
        return obj("usePackage", vip, "rebate", vip ? "1" : "0",
                "message", vip ? "您的会员套餐可免费使用" : "开通会员套餐后可免费使用");
    }

    /** Uses the VIP package for the item: orderType 1 consult, 2 circle, 3 class, 5 column. */
    Object usePackage(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        if (!isVip(memberId)) {
            throw new Api.Refuse("您还不是会员，请先开通会员套餐");
        }
        String type = r.need("orderType", "缺少类型");
        String entity = "1".equals(type) ? r.s("expertId") : r.s("entityId");
        switch (type) {
            case "2":
                st.add("circleMember", obj("memberId", memberId, "circleId", entity, "createTime", Api.now()));
                break;
            case "3":
                st.add("myClass", obj("memberId", memberId, "audiovisualClassId", entity, "creationTime", Api.now()));
                break;
            case "5":
                st.add("subscribe", obj("memberId", memberId, "specialId", entity, "createTime", Api.now()));
                break;
            default:
                new ApiExpert(api).newConsult(memberId, entity, r.s("consultType"), "0");
                break;
        }
        return obj("usePackage", true);
    }

    /** Creates an unpaid order for the item and hands back the pay request the pay SDKs take. */
    Object buy(Api.Req r, String kind, String idField) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        String itemId = r.need(idField, "缺少购买内容");
        if (st.get(kind, itemId) == null) {
            throw new Api.Refuse("购买的内容不存在");
        }
        String payType = r.need("payType", "请选择支付方式");
        JsonObject order = st.add("payOrder", obj("memberId", memberId, "kind", kind, "itemId", itemId,
                "consultType", r.s("consultType"), "amount", r.s("amount"), "payType", payType, "status", "unpaid",
                "createTime", Api.now()));
        String orderNo = "T" + System.currentTimeMillis() + s(order, "id");
        order.addProperty("orderNo", orderNo);
        String nonce = api.newToken();
        // In this stub, appid and partnerid are fixed strings, prepayid is the local order number
        // rather than one issued by WeChat Pay, and sign is the readable text
        // out_trade_no=…&total_amount=…&nonce=… rather than a signature made with the merchant
        // key, which WeChat Pay checks. The WeChat Pay SDK therefore cannot complete a payment
        // from this answer, and nothing in this stub ever marks the payOrder paid.
        return obj("appid", "stub-app", "partnerid", "stub-partner", "prepayid", orderNo, "noncestr", nonce,
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "packageValue", "Sign=WXPay",
                "sign", "out_trade_no=" + orderNo + "&total_amount=" + r.s("amount") + "&nonce=" + nonce);
    }

    // ---- profile, uploads, feedback ----

    Object modifyMemberInfo(Api.Req r) {
        JsonObject m = api.member(r.need("memberId", "请先登录"));
        String nick = r.s("nickName");
        if (nick != null && !nick.isEmpty()) {
            m.addProperty("nickName", nick);
        }
        if (r.s("sex") != null) {
            m.addProperty("sex", r.s("sex"));
        }
        if (r.s("email") != null) {
            m.addProperty("email", r.s("email"));
        }
        JsonObject pic = r.s("resourceId") == null ? null : st.get("upload", r.s("resourceId"));
        if (pic != null) {
            m.addProperty("resourceUrl", s(pic, "url"));
        }
        return obj("suc", "1", "message", "修改成功", "data", api.userVo(m, true).get("memberInfo"));
    }

    /** Keeps the file and answers its id and the URL it is served at. */
    JsonObject storeUpload(Api.Req r) {
        if (r.file == null) {
            throw new Api.Refuse("请选择要上传的图片");
        }
        String ext = r.fileName != null && r.fileName.contains(".") ? r.fileName.substring(r.fileName.lastIndexOf('.')) : ".jpg";
        JsonObject up = st.add("upload", obj("fileName", r.fileName, "size", r.file.length, "createTime", Api.now()));
        String name = "upload" + s(up, "id") + ext;
        api.server.files.put(name, r.file);
        up.addProperty("url", StubServer.SELF + "/files/" + name);
        return up;
    }

    Object uploadPicture(Api.Req r) {
        JsonObject up = storeUpload(r);
        return obj("id", s(up, "id"), "url", s(up, "url"));
    }

    Object addFeedback(Api.Req r) {
        String text = r.need("content", "请输入反馈内容");
        st.add("feedback", obj("memberId", r.s("memberId"), "content", text, "createTime", Api.now()));
        return obj("content", text);
    }

    // ---- addresses ----

    Object listAddress(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : st.where("address", "memberId", memberId)) {
            list.add(obj("id", s(a, "id"), "nikeName", s(a, "nickName"), "phone", s(a, "phone"), "province", s(a, "province"),
                    "city", s(a, "city"), "county", s(a, "county"), "address", s(a, "address"),
                    "isDefaultAddress", Store.i(a, "isDefaultAddress")));
        }
        return obj("list", Store.array(list));
    }

    Object saveAddress(Api.Req r, String id) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        JsonObject a;
        if (id == null) {
            a = st.add("address", obj("memberId", memberId, "isDefaultAddress",
                    st.where("address", "memberId", memberId).isEmpty() ? 1 : 0));
        } else {
            a = st.get("address", id);
            if (a == null || !memberId.equals(s(a, "memberId"))) {
                throw new Api.Refuse("地址不存在");
            }
        }
        a.addProperty("nickName", r.need("nickName", "请输入收货人"));
        a.addProperty("phone", r.need("phone", "请输入手机号"));
        a.addProperty("province", r.s("province"));
        a.addProperty("city", r.s("city"));
        a.addProperty("county", r.s("county"));
        a.addProperty("address", r.need("address", "请输入详细地址"));
        return obj("id", s(a, "id"));
    }

    Object deleteAddress(Api.Req r) {
        String id = r.need("id", "缺少地址");
        if (st.removeIf("address", a -> id.equals(s(a, "id"))) == 0) {
            throw new Api.Refuse("地址不存在");
        }
        return obj("id", id);
    }

    Object updateDefaultAddress(Api.Req r) {
        JsonObject a = st.get("address", r.need("id", "缺少地址"));
        if (a == null) {
            throw new Api.Refuse("地址不存在");
        }
        for (JsonObject x : st.where("address", "memberId", s(a, "memberId"))) {
            x.addProperty("isDefaultAddress", x == a ? 1 : 0);
        }
        return obj("id", s(a, "id"));
    }

    // ---- points mall ----

    Object categories(Api.Req r) {
        String parent = r.s("parentId") == null ? "0" : r.s("parentId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.where("commodityCategory", "parentId", parent)) {
            JsonArray children = new JsonArray();
            int total = 0;
            for (JsonObject ch : st.where("commodityCategory", "parentId", s(c, "id"))) {
                int n = st.where("commodity", "categoryId", s(ch, "id")).size();
                total += n;
                children.add(obj("id", Store.i(ch, "id"), "name", s(ch, "name"), "commodityCount", n));
            }
            total += st.where("commodity", "categoryId", s(c, "id")).size();
            list.add(obj("id", Store.i(c, "id"), "name", s(c, "name"), "commodityTotal", total, "children", children));
        }
        return obj("list", Store.array(list));
    }

    int remain(JsonObject c) {
        int sold = 0;
        for (JsonObject o : st.where("mallOrder", "commodityId", s(c, "id"))) {
            sold += Store.i(o, "commodityNumber");
        }
        return Store.i(c, "stock") - sold;
    }

    JsonObject commodityView(JsonObject c) {
        JsonObject v = c.deepCopy();
        v.addProperty("remain", remain(c));
        v.addProperty("id", Store.i(c, "id"));
        return v;
    }

    /**
     * Commodities of a category (or of its children), or matching a name, or those the member's
     * points can pay for (the mall's 我能兑换 page sends memberId); pageNo from 1.
     */
    Object commodities(Api.Req r) {
        String cat = r.s("categoryId");
        String name = r.s("commodityName");
        String memberId = r.s("memberId");
        int points = memberId == null ? 0 : totalScore(memberId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.all("commodity")) {
            JsonObject category = st.get("commodityCategory", s(c, "categoryId"));
            boolean inCat = cat == null || cat.isEmpty() || "0".equals(cat) || cat.equals(s(c, "categoryId"))
                    || category != null && cat.equals(s(category, "parentId"));
            boolean affordable = memberId == null || Store.i(c, "price") <= points;
            if (inCat && affordable && (name == null || name.isEmpty() || s(c, "name", "").contains(name))) {
                list.add(commodityView(c));
            }
        }
        return Api.page(list, Math.max(0, r.n("pageNo", 1) - 1), r.n("pageSize", 20), "list");
    }

    JsonObject commodity(String id) {
        JsonObject c = st.get("commodity", id);
        if (c == null) {
            throw new Api.Refuse("商品不存在");
        }
        return c;
    }

    Object commodityDetail(Api.Req r) {
        return commodityView(commodity(r.need("commodityId", "缺少商品")));
    }

    /**
     * Exchanges points for the commodity: the points are deducted and the order waits, as the
     * commodity is sent (deliveryType 2: status 1, not shipped) or picked up at the merchant with
     * the order's code (deliveryType 1: status 2, not exchanged).
     */
    Object addOrderForm(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        JsonObject c = commodity(r.need("commodityId", "缺少商品"));
        int n = Math.max(1, r.n("commodityNumber", 1));
        int cost = Store.i(c, "price") * n;
        if (remain(c) < n) {
            return obj("result", "0", "message", "库存不足");
        }
        if (totalScore(memberId) < cost) {
            return obj("result", "0", "message", "积分不足");
        }
        boolean delivery = Store.i(c, "deliveryType") == 2;
        JsonObject o = st.add("mallOrder", obj("memberId", memberId, "commodityId", s(c, "id"), "commodityNumber", n,
                "price", Store.i(c, "price"), "linkMan", r.s("linkMan"), "phoneNumber", r.s("phoneNumber"),
                "deliveryAddress", r.s("address"), "deliveryType", delivery ? 2 : 1, "status", delivery ? 1 : 2,
                "orderFormTime", Api.now(), "deliveryTime", "", "exchangeTime", "", "expressName", "", "expressSerialNumber", ""));
        o.addProperty("serialNumber", "JF" + System.currentTimeMillis() + s(o, "id"));
        o.addProperty("authenticationCode", String.format("%08d", Math.abs(api.newToken().hashCode()) % 100000000));
        addScore(memberId, -cost, "兑换" + s(c, "name"));
        return obj("result", "1", "message", "订单提交成功", "orderFormId", s(o, "id"));
    }

    JsonObject orderView(JsonObject o) {
        JsonObject c = st.get("commodity", s(o, "commodityId"));
        JsonObject v = o.deepCopy();
        v.addProperty("id", Store.i(o, "id"));
        v.addProperty("commodityName", s(c, "name"));
        v.addProperty("commodityDetail", s(c, "detail"));
        v.addProperty("picUrl", s(c, "picUrl"));
        v.addProperty("commodityType", Store.i(c, "commodityType"));
        v.addProperty("pickUpAddress", s(c, "pickUpAddress"));
        return v;
    }

    Object listOrderForms(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Api.newestFirst(st.where("mallOrder", "memberId", memberId))) {
            list.add(orderView(o));
        }
        return Api.page(list, Math.max(0, r.n("pageNo", 1) - 1), r.n("pageSize", 20), "list");
    }

    JsonObject mallOrder(String id) {
        JsonObject o = st.get("mallOrder", id);
        if (o == null) {
            throw new Api.Refuse("订单不存在");
        }
        return o;
    }

    Object orderFormDetail(Api.Req r) {
        return orderView(mallOrder(r.need("orderFormId", "缺少订单")));
    }

    Object confirmTakeDelivery(Api.Req r) {
        JsonObject o = mallOrder(r.need("orderFormId", "缺少订单"));
        int status = Store.i(o, "status");
        if (status == 4) {
            return obj("result", "0", "message", "订单已完成");
        }
        if (status != 3) {
            return obj("result", "0", "message", "订单尚未发货");
        }
        o.addProperty("status", 4);
        o.addProperty("exchangeTime", Api.now());
        return obj("result", "1", "message", "确认收货成功");
    }

    // ---- my classes and circles ----

    Object listMyClasses(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : Api.newestFirst(st.where("myClass", "memberId", memberId))) {
            JsonObject c = st.get("avClass", s(x, "audiovisualClassId"));
            if (c != null) {
                list.add(obj("id", Store.i(c, "id"), "audiovisualName", s(c, "audiovisualName"), "description", s(c, "description"),
                        "imgUrl", s(c, "listImgUrl"), "creationTime", s(x, "creationTime"), "flag", s(c, "flag")));
            }
        }
        return Api.page(list, r, "list");
    }

    Object deleteMyClass(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        String id = r.need("audiovisualClassId", "缺少课程");
        if (st.removeIf("myClass", x -> memberId.equals(s(x, "memberId")) && id.equals(s(x, "audiovisualClassId"))) == 0) {
            throw new Api.Refuse("课程不存在");
        }
        return obj("audiovisualClassId", id);
    }

    /** The circles the member joined, as ContentVo (picture, introduction, member count, charge). */
    Object listMyCircles(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        ApiExpert circles = new ApiExpert(api);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : circles.circles(st.find("circle", x -> circles.joined(memberId, s(x, "id"))))) {
            c.addProperty("imgUrl", s(c, "listImgUrl"));
            c.addProperty("description", s(c, "introduction"));
            list.add(c);
        }
        return Api.page(list, r, "list");
    }
}
