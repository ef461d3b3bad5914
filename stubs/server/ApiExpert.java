// Part of the backend stand-in (see StubServer): experts (list, details, registration, titles,
// earnings), consultations, hospitals and the health map, health circles and their posts, and free
// discussions, of the Java service.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.Store.obj;
import static server.Store.s;

/**
 * Routes expert, hospital, consultation and circle requests to handlers over the shared Store,
 * with ApiContent.view shaping the expert, hospital and circle records it returns. An expert
 * counts as approved when checkStatus is "1" or absent. Registration stores "0", so a new
 * applicant stays out of lists, details, hospital pages and new consultations until that field
 * changes. newConsult creates a consultation at status 0 together with its own "free" payOrder.
 * addConsultDescription moves the consultation to 1 and endConsult to 2: below 2 it is open for
 * unfinishConsult and the current list, and from 2 up it is history. Earnings read only payOrders
 * with status "paid". Circle posts and free discussions share the "discuss" collection and are
 * told apart by whether circleId is set. post() builds the one view both use, counting likes from
 * discussTop and comments from both the comment collection and replies that carry parentId.
 */
final class ApiExpert {

    private final Api api;
    private final Store st;
    private final ApiContent content;

    ApiExpert(Api api) {
        this.api = api;
        this.st = api.st;
        this.content = new ApiContent(api);
    }

    void register(Map<String, Api.Handler> java) {
        java.put("/client/listExpert", this::listExpert);
        java.put("/client/getExpertInfo", this::expertInfo);
        java.put("/client/getTagsByDepartment", this::tagsByDepartment);
        java.put("/client/getDepartmentList", r -> obj("list", api.names("department")));
        java.put("/client/getTechnicalTitleList", r -> obj("list", api.names("technicalTitle")));
        java.put("/client/listErpConAreaByParentId", this::areas);
        java.put("/client/listHospitalByArea", this::hospitalsByArea);
        java.put("/client/hospital/listType", this::organTypes);
        java.put("/client/listHospital", this::listHospital);
        java.put("/client/listHospitalByPosition", this::hospitalsByPosition);
        java.put("/client/getHospitalInfo", this::hospitalInfo);
        java.put("/client/titleList", this::titleList);
        java.put("/client/addExpertTitle", this::addExpertTitle);
        java.put("/client/updateExpertTitle", this::updateExpertTitle);
        java.put("/client/addExpertApplicationInfo", this::addExpertApplication);
        java.put("/client/getExpertBasicInfo", this::expertBasicInfo);
        java.put("/client/listPayOrderByExpert", this::expertOrders);
        java.put("/client/getTotalAmountByExpert", this::expertTotal);
        // consultations
        java.put("/client/addFreeConsult", this::addFreeConsult);
        java.put("/client/unfinishConsult", this::unfinishConsult);
        java.put("/client/addConsultDescription", this::addConsultDescription);
        java.put("/client/listConsultByMemberId", r -> listConsults(r, "memberId"));
        java.put("/client/listConsultByExpertId", r -> listConsults(r, "expertId"));
        java.put("/client/endConsult", this::endConsult);
        java.put("/client/addAppraiseForConsult", this::appraiseConsult);
        java.put("/client/listConsultMessageByConsultId", this::consultMessages);
        java.put("/client/getImageTextConsultInfo", this::consultInfo);
        // circles and discussions
        java.put("/client/getCircleHomePage", this::circleHome);
        java.put("/client/listCircleTags", this::circleTags);
        java.put("/client/listCircle", r -> Api.page(circles(ApiContent.withTag(st.all("circle"), r.s("tag"))), r, "list"));
        java.put("/client/getCircleInfo", this::circleInfo);
        java.put("/client/joinCircle", this::joinCircle);
        java.put("/client/quitCircle", this::quitCircle);
        java.put("/client/listDiscussOfCircle", this::listPosts);
        java.put("/client/addDiscussOfCircle", this::addPost);
        java.put("/client/getDiscussInfo", this::discussInfo);
        java.put("/client/topDiscuss", this::topDiscuss);
        java.put("/client/listDiscuss", this::listDiscuss);
        java.put("/client/addDiscuss", this::addDiscuss);
    }

    // ---- experts ----

    JsonObject expert(String id) {
        JsonObject e = st.get("expert", id);
        if (e == null || !"1".equals(s(e, "checkStatus", "1"))) {
            throw new Api.Refuse("专家不存在");
        }
        return e;
    }

    List<JsonObject> approvedExperts() {
        return st.find("expert", e -> "1".equals(s(e, "checkStatus", "1")));
    }

    Object listExpert(Api.Req r) {
        String dept = r.s("department");
        String title = r.s("technicalTitle");
        String area = r.s("area");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : approvedExperts()) {
            if ((dept == null || dept.equals(s(e, "department"))) && (title == null || title.equals(s(e, "technicalTitle")))
                    && (area == null || area.equals(s(e, "province")) || area.equals(s(e, "city")))) {
                list.add(content.view("expert", e));
            }
        }
        return Api.page(list, r, "list");
    }

    Object expertInfo(Api.Req r) {
        JsonObject e = expert(r.need("id", "缺少专家"));
        JsonObject v = content.view("expert", e);
        v.addProperty("shareURL", StubServer.SELF + "/share/expert/" + s(e, "id"));
        List<JsonObject> specials = new ArrayList<>();
        for (JsonObject sp : st.where("special", "expertId", s(e, "id"))) {
            specials.add(obj("id", Store.i(sp, "id"), "title", s(sp, "title"), "listImgUrl", s(sp, "listImgUrl")));
        }
        v.add("specialList", Store.array(specials));
        v.add("expertEbookList", Store.array(st.where("ebook", "expertId", s(e, "id"))));
        List<JsonObject> appraised = new ArrayList<>();
        for (JsonObject c : Api.newestFirst(st.where("consult", "expertId", s(e, "id")))) {
            if (s(c, "appraise") != null) {
                JsonObject m = st.get("member", s(c, "memberId"));
                appraised.add(obj("nickName", m == null ? "" : s(m, "nickName"), "createTime", s(c, "createTime"),
                        "appraise", s(c, "appraise"), "description", s(c, "description"), "tags", s(c, "tags")));
            }
        }
        v.add("consultList", Store.array(appraised));
        return v;
    }

    Object tagsByDepartment(Api.Req r) {
        String dept = r.s("department");
        Set<String> tags = new LinkedHashSet<>();
        for (JsonObject e : approvedExperts()) {
            if (dept == null || dept.isEmpty() || "全部".equals(dept) || "科室".equals(dept) || dept.equals(s(e, "department"))) {
                for (String t : s(e, "professional", "").split("[,，、]")) {
                    if (!t.trim().isEmpty()) {
                        tags.add(t.trim());
                    }
                }
            }
        }
        return obj("list", Store.strings(new ArrayList<>(tags)));
    }

    Object areas(Api.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : st.all("area")) {
            list.add(obj("name", s(p, "name"), "cityList", Store.arr(p, "cityList")));
        }
        return obj("list", Store.array(list));
    }

    // ---- hospitals ----

    Object hospitalsByArea(Api.Req r) {
        String q = r.s("searchContent");
        String type = r.s("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : st.all("hospital")) {
            if ((q == null || s(h, "name", "").contains(q)) && (type == null || type.equals(s(h, "type")))) {
                list.add(obj("id", s(h, "id"), "name", s(h, "name"), "select", false));
            }
        }
        return Api.page(list, r, "list");
    }

    Object organTypes(Api.Req r) {
        JsonObject types = new JsonObject();
        for (JsonObject t : st.all("organType")) {
            types.addProperty(s(t, "id"), s(t, "name"));
        }
        return obj("suc", "1", "message", "操作成功", "list", types, "data", obj("list", types));
    }

    Object listHospital(Api.Req r) {
        String level = r.s("level");
        String type = r.s("type");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject h : st.all("hospital")) {
            if ((level == null || level.isEmpty() || level.equals(s(h, "level"))) && (type == null || type.equals(s(h, "type")))) {
                list.add(content.view("hospital", h));
            }
        }
        return Api.page(list, r, "list");
    }

    Object hospitalsByPosition(Api.Req r) {
        double lng = parse(r.s("longitude"));
        double lat = parse(r.s("latitude"));
        List<JsonObject> list = st.all("hospital");
        list.sort((a, b) -> Double.compare(dist(a, lng, lat), dist(b, lng, lat)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject h : list) {
            out.add(obj("id", Store.i(h, "id"), "name", s(h, "name"), "address", s(h, "address"), "phone", s(h, "phone"),
                    "latitude", parse(s(h, "latitude")), "longitude", parse(s(h, "longitude")), "type", Store.i(h, "type")));
        }
        return obj("list", Store.array(out));
    }

    static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (Exception e) {
            return 0;
        }
    }

    static double dist(JsonObject h, double lng, double lat) {
        double dx = parse(s(h, "longitude")) - lng;
        double dy = parse(s(h, "latitude")) - lat;
        return dx * dx + dy * dy;
    }

    Object hospitalInfo(Api.Req r) {
        JsonObject h = st.get("hospital", r.need("hospitalId", "缺少医院"));
        if (h == null) {
            throw new Api.Refuse("机构不存在");
        }
        JsonObject v = content.view("hospital", h);
        List<JsonObject> experts = new ArrayList<>();
        for (JsonObject e : approvedExperts()) {
            for (JsonElement x : Store.arr(e, "hospitalList")) {
                if (s(h, "id").equals(s(x.getAsJsonObject(), "hospitalId"))) {
                    experts.add(content.view("expert", e));
                }
            }
        }
        v.add("expertList", Store.array(experts));
        v.addProperty("isExpert", !experts.isEmpty());
        v.addProperty("isInformation", !s(h, "information", "").isEmpty());
        v.addProperty("isDepartment", !s(h, "department", "").isEmpty());
        return v;
    }

    // ---- expert registration, titles, earnings ----

    Object titleList(Api.Req r) {
        String typeId = r.need("typeId", "缺少职务类型");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : st.where("title", "titleType", typeId)) {
            list.add(obj("id", Store.i(t, "id"), "title", s(t, "title"), "titleType", Store.i(t, "titleType")));
        }
        return obj("titleList", Store.array(list));
    }

    Object addExpertTitle(Api.Req r) {
        JsonObject t = st.add("expertTitle", obj("expertId", r.s("expertId"), "titleId", r.s("titleId"),
                "titleType", r.need("titleType", "缺少职务类型"), "otherTitle", r.s("otherTitle"), "imgUrl", r.s("imgUrl"),
                "isOpen", "1"));
        return obj("id", s(t, "id"));
    }

    Object updateExpertTitle(Api.Req r) {
        String id = r.need("expertTitleId", "缺少职务");
        String isOpen = r.need("isOpen", "缺少状态");
        List<JsonObject> list = st.find("expertTitle", t -> id.equals(s(t, "id")) || id.equals(s(t, "titleType")));
        if (list.isEmpty()) {
            list.add(st.add("expertTitle", obj("titleType", id)));
        }
        for (JsonObject t : list) {
            t.addProperty("isOpen", isOpen);
        }
        return obj("suc", "1", "message", "修改成功", "response", obj("suc", "1", "message", "修改成功"));
    }

    /** A new expert account waiting for review (checkStatus "0"). */
    Object addExpertApplication(Api.Req r) {
        String phone = r.need("mobilephone", "请输入手机号");
        api.checkCode(phone, r.s("authCode"));
        if (st.by("expert", "mobilephone", phone) != null) {
            throw new Api.Refuse("该手机号已申请专家入驻");
        }
        String pwd = r.need("password", "请输入密码");
        JsonObject e = obj("name", r.need("expertName", "请输入姓名"), "mobilephone", phone, "password", StubServer.md5(pwd),
                "checkStatus", "0", "createTime", Api.now());
        for (String k : new String[]{"sex", "email", "province", "city", "department", "technicalTitle", "showTitle", "description",
                "idNumber", "recommendedReason", "bankCardNumber", "bank", "hospitalIds"}) {
            e.addProperty(k, r.s(k));
        }
        e.addProperty("professional", r.s("tags"));
        e.addProperty("describe", r.s("description"));
        JsonObject pic = r.s("headPictureId") == null ? null : st.get("upload", r.s("headPictureId"));
        e.addProperty("listImgUrl", pic == null ? r.s("headPictureId") : s(pic, "url"));
        JsonArray hospitals = new JsonArray();
        for (String hid : s(e, "hospitalIds", "").split(",")) {
            JsonObject h = st.get("hospital", hid.trim());
            if (h != null) {
                hospitals.add(obj("hospitalId", s(h, "id"), "hospitalName", s(h, "name")));
            }
        }
        e.add("hospitalList", hospitals);
        st.add("expert", e);
        addTitles(e);
        api.server.authCodes.remove(phone);
        return obj("id", s(e, "id"), "checkStatus", "0");
    }

    /**
     * The application's titles, "type,titleId,url,...,isOpen" joined by ";" (type 5 names its own
     * title in place of the id), kept as the expert's titles with their certificate pictures; the
     * expert's technical title becomes the open titles' names (showTitle), or else all of them.
     */
    void addTitles(JsonObject e) {
        List<String> names = new ArrayList<>();
        for (String entry : s(e, "technicalTitle", "").split(";")) {
            String[] f = entry.split(",", -1);
            if (f.length < 3) {
                continue;
            }
            JsonObject title = "5".equals(f[0]) ? null : st.get("title", f[1]);
            List<String> urls = new ArrayList<>();
            for (int k = 2; k < f.length - 1; k++) {
                if (!f[k].trim().isEmpty()) {
                    urls.add(f[k].trim());
                }
            }
            st.add("expertTitle", obj("expertId", s(e, "id"), "titleType", f[0], "titleId", title == null ? null : f[1],
                    "otherTitle", title == null ? f[1] : null, "imgUrl", urls.isEmpty() ? null : String.join(",", urls),
                    "isOpen", f[f.length - 1]));
            names.add(title == null ? f[1] : s(title, "title"));
        }
        String shown = s(e, "showTitle", "");
        e.addProperty("technicalTitle", shown.isEmpty() ? String.join(",", names) : shown);
    }

    Object expertBasicInfo(Api.Req r) {
        JsonObject e = st.get("expert", r.need("id", "缺少专家"));
        if (e == null) {
            throw new Api.Refuse("专家不存在");
        }
        JsonArray hospitals = Store.arr(e, "hospitalList");
        List<JsonObject> certs = new ArrayList<>();
        for (JsonObject t : st.where("expertTitle", "expertId", s(e, "id"))) {
            for (String url : s(t, "imgUrl", "").split(",")) {
                if (!url.isEmpty()) {
                    certs.add(obj("certificateUrl", url));
                }
            }
        }
        return obj("name", s(e, "name"), "headPictureUrl", s(e, "listImgUrl"), "sex", Store.i(e, "sex"),
                "mobilephone", s(e, "mobilephone"), "email", s(e, "email"), "idNumber", s(e, "idNumber"),
                "province", s(e, "province"), "city", s(e, "city"),
                "hospitalName", hospitals.size() > 0 ? s(hospitals.get(0).getAsJsonObject(), "hospitalName") : s(e, "hospitalName"),
                "hospitalList", hospitals, "department", s(e, "department"), "technicalTitle", s(e, "technicalTitle"),
                "showTitle", s(e, "showTitle"), "professional", s(e, "professional"), "describe", s(e, "describe"),
                "recommendedReason", s(e, "recommendedReason"), "bank", s(e, "bank"), "bankCardNumber", s(e, "bankCardNumber"),
                "certificateUrlList", Store.array(certs));
    }

    /** Paid orders of the expert's consultations; the stand-in never marks one paid. */
    List<JsonObject> paidOrders(String expertId) {
        return st.find("payOrder", o -> "expert".equals(s(o, "kind")) && expertId.equals(s(o, "itemId")) && "paid".equals(s(o, "status")));
    }

    /** The expert's paid orders of one flow: type "2" those settled to the expert, "3" those not yet, else all. */
    List<JsonObject> flow(Api.Req r) {
        String type = r.s("type");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : paidOrders(r.need("expertId", "缺少专家"))) {
            boolean settled = Store.b(o, "settled");
            if (!("2".equals(type) && !settled || "3".equals(type) && settled)) {
                out.add(o);
            }
        }
        return out;
    }

    Object expertOrders(Api.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : Api.newestFirst(flow(r))) {
            JsonObject m = st.get("member", s(o, "memberId"));
            list.add(obj("type", s(o, "consultType"), "memberName", m == null ? "" : s(m, "nickName"), "price", s(o, "amount"),
                    "createTime", s(o, "createTime")));
        }
        return Api.page(list, r, "list");
    }

    Object expertTotal(Api.Req r) {
        double sum = 0;
        for (JsonObject o : flow(r)) {
            sum += parse(s(o, "amount"));
        }
        return new com.google.gson.JsonPrimitive(String.format("%.2f", sum));
    }

    // ---- consultations ----

    /** A consultation waiting for its description (status 0), with a free order of its own. */
    JsonObject newConsult(String memberId, String expertId, String consultType, String price) {
        JsonObject e = expert(expertId);
        JsonObject order = st.add("payOrder", obj("memberId", memberId, "kind", "expert", "itemId", expertId,
                "consultType", consultType, "amount", price, "status", "free", "createTime", Api.now()));
        return st.add("consult", obj("orderId", s(order, "id"), "memberId", memberId, "expertId", s(e, "id"),
                "type", consultType == null ? "1" : consultType, "status", 0, "price", price, "createTime", Api.now()));
    }

    Object addFreeConsult(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        JsonObject e = expert(r.need("expertId", "缺少专家"));
        String type = r.need("consultType", "缺少咨询类型");
        String flag = "1".equals(type) ? "imageIsCharge" : "2".equals(type) ? "voiceConsultIsCharge" : "videoConsultIsCharge";
        if (!"0".equals(s(e, flag))) {
            throw new Api.Refuse("该咨询需要付费");
        }
        if (openConsult(memberId, s(e, "id"), type) != null) {
            throw new Api.Refuse("您有未完成的咨询");
        }
        JsonObject c = newConsult(memberId, s(e, "id"), type, "0");
        return obj("id", Store.i(c, "id"), "orderId", s(c, "orderId"));
    }

    JsonObject openConsult(String memberId, String expertId, String type) {
        return st.first("consult", c -> memberId.equals(s(c, "memberId")) && expertId.equals(s(c, "expertId"))
                && (type == null || type.equals(s(c, "type"))) && Store.i(c, "status") < 2);
    }

    JsonObject imAccounts(JsonObject c) {
        JsonObject m = st.get("member", s(c, "memberId"));
        JsonObject e = st.get("expert", s(c, "expertId"));
        JsonObject mc = m == null ? new JsonObject() : m.getAsJsonObject("consult");
        JsonObject ec = e == null || !e.has("consult") ? obj("expertWyAccid", "expert" + s(c, "expertId"), "expertWyToken", "")
                : e.getAsJsonObject("consult");
        return obj("memberWyAccid", s(mc, "memberWyAccid"), "memberWyToken", s(mc, "memberWyToken"),
                "expertWyAccid", s(ec, "expertWyAccid"), "expertWyToken", s(ec, "expertWyToken"));
    }

    Object unfinishConsult(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        JsonObject c = openConsult(memberId, r.need("expertId", "缺少专家"), r.s("consultType"));
        if (c == null) {
            return obj("isExist", false);
        }
        JsonObject consult = imAccounts(c);
        consult.addProperty("id", Store.i(c, "id"));
        consult.addProperty("orderId", Store.i(c, "orderId"));
        consult.addProperty("status", Store.i(c, "status"));
        return obj("isExist", true, "consult", consult);
    }

    JsonObject consult(String id) {
        JsonObject c = st.get("consult", id);
        if (c == null) {
            throw new Api.Refuse("咨询不存在");
        }
        return c;
    }

    /** The member describes the problem; the consultation starts (status 1). */
    Object addConsultDescription(Api.Req r) {
        String orderId = r.need("orderId", "缺少订单");
        JsonObject c = st.by("consult", "orderId", orderId);
        if (c == null) {
            throw new Api.Refuse("咨询不存在");
        }
        c.addProperty("description", r.need("description", "请描述您的问题"));
        c.addProperty("status", 1);
        JsonObject out = imAccounts(c);
        out.addProperty("id", Store.i(c, "id"));
        return out;
    }

    Object listConsults(Api.Req r, String who) {
        String id = r.need(who, "缺少用户");
        boolean history = "history".equals(r.s("consultType"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Api.newestFirst(st.where("consult", who, id))) {
            if (history != (Store.i(c, "status") >= 2)) {
                continue;
            }
            JsonObject m = st.get("member", s(c, "memberId"));
            JsonObject e = st.get("expert", s(c, "expertId"));
            JsonObject v = imAccounts(c);
            for (String k : new String[]{"id", "type", "status"}) {
                v.addProperty(k, Store.i(c, k));
            }
            v.addProperty("orderId", s(c, "orderId"));
            v.addProperty("description", s(c, "description"));
            v.addProperty("price", ApiExpert.parse(s(c, "price")));
            v.addProperty("createTime", s(c, "createTime"));
            v.addProperty("appraise", s(c, "appraise", ""));
            v.addProperty("tags", s(c, "tags"));
            v.add("member", obj("nickName", m == null ? "" : s(m, "nickName"), "headImgUrl", m == null ? "" : s(m, "resourceUrl")));
            JsonArray hl = Store.arr(e, "hospitalList");
            v.add("expert", e == null ? null : obj("id", Store.i(e, "id"), "name", s(e, "name"), "headImgUrl", s(e, "listImgUrl"),
                    "hospitalName", hl.size() > 0 ? s(hl.get(0).getAsJsonObject(), "hospitalName") : s(e, "hospitalName"),
                    "department", s(e, "department"), "technicalTitle", s(e, "technicalTitle"), "professional", s(e, "professional")));
            list.add(v);
        }
        return Api.page(list, r, "list");
    }

    Object endConsult(Api.Req r) {
        JsonObject c = consult(r.need("consultId", "缺少咨询"));
        if (Store.i(c, "status") >= 2) {
            throw new Api.Refuse("咨询已结束");
        }
        c.addProperty("status", 2);
        c.addProperty("endTime", Api.now());
        return obj("consultId", s(c, "id"), "status", 2);
    }

    Object appraiseConsult(Api.Req r) {
        JsonObject c = consult(r.need("consultId", "缺少咨询"));
        c.addProperty("appraise", r.need("appraise", "请输入评价内容"));
        c.addProperty("tags", r.s("tags"));
        return obj("consultId", s(c, "id"));
    }

    Object consultMessages(Api.Req r) {
        JsonObject c = consult(r.need("consultId", "缺少咨询"));
        // Newest first, pageNo from 0: the history screen puts each older page above the last.
        List<JsonObject> list = Api.newestFirst(st.where("consultMessage", "consultId", s(c, "id")));
        return Api.page(list, r, "list");
    }

    Object consultInfo(Api.Req r) {
        JsonObject c = consult(r.need("consultId", "缺少咨询"));
        JsonObject m = st.get("member", s(c, "memberId"));
        return obj("description", s(c, "description"), "appraise", s(c, "appraise", ""), "tags", s(c, "tags"),
                "member", obj("nickName", m == null ? "" : s(m, "nickName")));
    }

    // ---- circles ----

    boolean joined(String memberId, String circleId) {
        return memberId != null && st.first("circleMember", m -> memberId.equals(s(m, "memberId")) && circleId.equals(s(m, "circleId"))) != null;
    }

    static String memberParam(Api.Req r) {
        return r.s("memberId") != null ? r.s("memberId") : r.s("meberId");
    }

    List<JsonObject> circles(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list) {
            JsonObject v = content.view("circle", c);
            v.addProperty("id", Store.i(c, "id"));
            v.addProperty("memberCount", Store.i(v, "memberCount"));
            out.add(v);
        }
        return out;
    }

    Object circleHome(Api.Req r) {
        String memberId = memberParam(r);
        List<JsonObject> mine = st.find("circle", c -> joined(memberId, s(c, "id")));
        // The two discussion sections open free discussions (no circle), as the screen's rows do.
        List<JsonObject> myPosts = memberId == null ? new ArrayList<>() : st.find("discuss", d -> memberId.equals(s(d, "memberId")) && s(d, "circleId") == null);
        return obj("circleList", Store.array(circles(st.all("circle"))),
                "discusslist", Store.array(posts(ApiContent.first(Api.newestFirst(st.find("discuss", d -> s(d, "circleId") == null)), 10), memberId)),
                "myCircleList", Store.array(circles(mine)),
                "myDiscusslist", Store.array(posts(Api.newestFirst(myPosts), memberId)));
    }

    Object circleTags(Api.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : st.all("circleTag")) {
            list.add(obj("name", s(t, "name"), "check", false));
        }
        return obj("list", Store.array(list));
    }

    JsonObject circle(String id) {
        JsonObject c = st.get("circle", id);
        if (c == null) {
            throw new Api.Refuse("圈子不存在");
        }
        return c;
    }

    Object circleInfo(Api.Req r) {
        JsonObject c = circle(r.need("circleId", "缺少圈子"));
        c.addProperty("playCount", String.valueOf(Store.i(c, "playCount") + 1));
        JsonObject v = circles(java.util.Collections.singletonList(c)).get(0);
        v.addProperty("isHasJoined", joined(memberParam(r), s(c, "id")));
        v.addProperty("circleAge", Store.i(c, "circleAge"));
        return v;
    }

    /** Free circles can be joined directly; charged ones through buying or a VIP package. */
    Object joinCircle(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        JsonObject c = circle(r.need("circleId", "缺少圈子"));
        if (Store.b(c, "isCharge")) {
            throw new Api.Refuse("该圈子需要购买后加入");
        }
        if (joined(memberId, s(c, "id"))) {
            throw new Api.Refuse("您已加入该圈子");
        }
        st.add("circleMember", obj("memberId", memberId, "circleId", s(c, "id"), "createTime", Api.now()));
        return obj("isHasJoined", true);
    }

    Object quitCircle(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        String circleId = r.need("circleId", "缺少圈子");
        if (st.removeIf("circleMember", m -> memberId.equals(s(m, "memberId")) && circleId.equals(s(m, "circleId"))) == 0) {
            throw new Api.Refuse("您未加入该圈子");
        }
        return obj("isHasJoined", false);
    }

    // ---- posts and discussions (one kind: posts carry a circleId, free discussions none) ----

    JsonObject post(JsonObject d, String userId) {
        String id = s(d, "id");
        JsonObject m = st.get("member", s(d, "memberId"));
        JsonArray pics = new JsonArray();
        for (JsonElement p : Store.arr(d, "pics")) {
            pics.add(obj("picUrl", p.getAsString()));
        }
        String type = s(d, "circleId") == null ? "13" : "9";
        return obj("id", Store.i(d, "id"), "title", s(d, "title"), "content", s(d, "content"), "createTime", s(d, "createTime"),
                "playCount", Store.i(d, "playCount"),
                "topCount", st.count("discussTop", t -> id.equals(s(t, "discussId"))),
                "commentCount", st.count("comment", c -> id.equals(s(c, "realId")) && type.equals(s(c, "contentType")))
                        + st.count("discuss", x -> id.equals(s(x, "parentId"))),
                "isToped", userId != null && st.first("discussTop", t -> id.equals(s(t, "discussId")) && userId.equals(s(t, "userId"))) != null,
                "member", obj("imgUrl", m == null ? "" : s(m, "resourceUrl"), "nickName", m == null ? s(d, "nickName", "") : s(m, "nickName")),
                "picList", pics, "contentType", type, "circleId", s(d, "circleId"));
    }

    List<JsonObject> posts(List<JsonObject> list, String userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : list) {
            out.add(post(d, userId));
        }
        return out;
    }

    Object listPosts(Api.Req r) {
        String circleId = r.s("circleId");
        String memberId = r.s("memberId");
        String postType = r.s("postType");
        List<JsonObject> list = st.find("discuss", d -> s(d, "circleId") != null && s(d, "parentId") == null
                && (circleId == null || circleId.equals(s(d, "circleId")))
                && (memberId == null || "0".equals(memberId) || memberId.equals(s(d, "memberId")))
                && (!"1".equals(postType) || Store.b(d, "good")));
        return Api.page(posts(Api.newestFirst(list), r.s("userId")), r, "list");
    }

    Object addPost(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        JsonObject c = circle(r.need("circleId", "缺少圈子"));
        if (!joined(memberId, s(c, "id"))) {
            throw new Api.Refuse("请先加入该圈子");
        }
        String parentId = r.s("parentId");
        JsonArray pics = new JsonArray();
        String picIds = r.s("picIds") == null ? "" : r.s("picIds");
        for (String pid : picIds.split(",")) {
            JsonObject up = st.get("upload", pid.trim());
            if (up != null) {
                pics.add(s(up, "url"));
            }
        }
        JsonObject d = st.add("discuss", obj("circleId", s(c, "id"), "memberId", memberId, "title", r.s("title"),
                "content", r.need("content", "请输入内容"), "pics", pics,
                "parentId", parentId == null || parentId.isEmpty() || "0".equals(parentId) ? null : parentId,
                "createTime", Api.now()));
        return post(d, memberId);
    }

    JsonObject discuss(String id) {
        JsonObject d = st.get("discuss", id);
        if (d == null) {
            throw new Api.Refuse("帖子不存在");
        }
        return d;
    }

    Object discussInfo(Api.Req r) {
        JsonObject d = discuss(r.need("discussId", "缺少帖子"));
        d.addProperty("playCount", Store.i(d, "playCount") + 1);
        JsonObject v = post(d, r.s("userId"));
        v.addProperty("shareURL", StubServer.SELF + "/share/discuss/" + s(d, "id"));
        return v;
    }

    Object topDiscuss(Api.Req r) {
        String userId = r.need("userId", "请先登录");
        JsonObject d = discuss(r.need("discussId", "缺少帖子"));
        String id = s(d, "id");
        if (st.first("discussTop", t -> id.equals(s(t, "discussId")) && userId.equals(s(t, "userId"))) != null) {
            throw new Api.Refuse("已经点过赞了");
        }
        st.add("discussTop", obj("discussId", id, "userId", userId));
        return obj("suc", "1", "message", "点赞成功", "data", obj("topCount", st.count("discussTop", t -> id.equals(s(t, "discussId")))));
    }

    Object listDiscuss(Api.Req r) {
        String memberId = r.s("memberId");
        List<JsonObject> list = st.find("discuss", d -> s(d, "circleId") == null
                && (memberId == null || memberId.equals(s(d, "memberId"))));
        return Api.page(posts(Api.newestFirst(list), null), r, "list");
    }

    Object addDiscuss(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        JsonObject d = st.add("discuss", obj("memberId", memberId, "title", r.need("title", "请输入标题"),
                "content", r.need("content", "请输入内容"), "pics", new JsonArray(), "createTime", Api.now()));
        return post(d, memberId);
    }
}
