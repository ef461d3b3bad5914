// Part of the backend stand-in (see StubServer): the home, knowledge, live, column, Q&A, search,
// audio-visual class, comment and like calls of the Java service.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static server.Store.obj;
import static server.Store.s;

final class ApiContent {

    /** The kinds whose records are listed as ContentVo (each record carries its contentType). */
    static final List<String> LISTED = Arrays.asList("banner", "content", "special", "live", "expert", "hospital",
            "circle", "group", "ebook", "discuss");

    private final Api api;
    private final Store st;

    ApiContent(Api api) {
        this.api = api;
        this.st = api.st;
    }

    void register(Map<String, Api.Handler> java) {
        java.put("/client/getHomePageData", this::homePage);
        java.put("/client/listColumn", r -> channels("column", null));
        java.put("/client/listSpecialTag", r -> channels("specialTag", null));
        java.put("/client/listLiveroomTags", r -> channels("liveTag", null));
        java.put("/client/listTag", r -> channels("qaTag", null));
        java.put("/client/listContentByColumnId", this::listContentByColumnId);
        java.put("/client/listContentByChannelId", r -> Api.page(views(inChannel(r.need("channelId", "缺少栏目"))), r, "list"));
        java.put("/client/getImageTextContentById", r -> detail(r, "contentId"));
        java.put("/client/getCommonProblem", r -> detail(r, "id"));
        java.put("/client/getVideoContentById", this::videoContent);
        java.put("/client/listCommonProblem", this::listCommonProblem);
        java.put("/client/listCommonProblemHotWord", r -> hotWords("qaHotWord", r));
        java.put("/client/listHotSearchWord", r -> hotWords("hotWord", r));
        java.put("/client/searchContent", this::search);
        java.put("/client/getInteractionHomePage", this::interactionHome);
        // lives
        java.put("/client/listLiveroom", r -> Api.page(views(st.all("live")), r, "list"));
        java.put("/client/listLiveroomsByTags", r -> Api.page(views(withTag(st.all("live"), r.s("tags"))), r, "list"));
        java.put("/client/getLiveroomInfo", this::liveroomInfo);
        java.put("/client/isLiveroomPower", this::isLiveroomPower);
        java.put("/client/listGuestReviewByLiveroomidAndSpeechId", r -> speeches(r, 0));
        java.put("/client/listCommentAfterCommentId", r -> speeches(r, r.n("commentId", 0)));
        // columns (specials)
        java.put("/client/listSpecial", r -> Api.page(views(withTag(st.all("special"), r.s("tag"))), r, "list"));
        java.put("/client/listSpecialByExpertId", r -> Api.page(views(st.where("special", "expertId", r.need("expertId", "缺少专家"))), r, "list"));
        java.put("/client/listSpecialBySubscribe", this::listSpecialBySubscribe);
        java.put("/client/getSpecialInfo", this::specialInfo);
        java.put("/client/freeSpecialSubscribe", this::freeSpecialSubscribe);
        java.put("/client/cancelSpecialSubscribe", this::cancelSpecialSubscribe);
        // audio-visual classes
        java.put("/client/getAudiovisualClassHomepage", this::avHome);
        java.put("/client/listAudiovisualClass", r -> Api.page(avClasses(st.where("avClass", "flag", r.s("flag"))), r, "list"));
        java.put("/client/getAudiovisualClassDetail", this::avDetail);
        java.put("/client/listAudiovisualContent", this::avContent);
        java.put("/client/AddFreeAudiovisualClass", this::addFreeAvClass);
        // comments and likes
        java.put("/client/listCommentByContentIdAndType", this::listComments);
        java.put("/client/addCommentData", this::addComment);
        java.put("/client/addTopDataByContent", this::likeContent);
        java.put("/client/addTopDataComment", this::likeComment);
    }

    // ---- records as ContentVo ----

    /** contentType of a record of the kind. */
    static String typeOf(String kind, JsonObject o) {
        switch (kind) {
            case "special": return "2";
            case "live": return "3";
            case "expert": return "7";
            case "hospital": return "8";
            case "circle": return "9";
            case "group": return "10";
            case "ebook": return "11";
            case "discuss": return "13";
            default: return s(o, "contentType");
        }
    }

    static String kindOf(String contentType) {
        switch (String.valueOf(contentType)) {
            case "2": return "special";
            case "3": return "live";
            case "7": return "expert";
            case "8": return "hospital";
            case "9": return "circle";
            case "10": return "group";
            case "11": return "ebook";
            case "13": return "discuss";
            default: return "content";
        }
    }

    /** The record with the counts the store holds for it (comments, likes, members). */
    JsonObject view(String kind, JsonObject o) {
        JsonObject v = o.deepCopy();
        String id = s(o, "id");
        String type = typeOf(kind, o);
        if (type != null && !"banner".equals(kind)) {
            v.addProperty("contentType", type);
            v.addProperty("commentCount", String.valueOf(st.count("comment", c -> id.equals(s(c, "realId")) && type.equals(s(c, "contentType")))));
            v.addProperty("topCount", String.valueOf(Store.i(o, "topCount") + st.count("top", t -> id.equals(s(t, "realId")) && type.equals(s(t, "contentType")))));
        }
        if ("circle".equals(kind)) {
            v.addProperty("memberCount", String.valueOf(Store.i(o, "memberCount") + st.count("circleMember", m -> id.equals(s(m, "circleId")))));
        }
        if ("expert".equals(kind)) {
            for (String k : new String[]{"password", "consult", "mobilephone", "idNumber", "bank", "bankCardNumber", "weixinStatus"}) {
                v.remove(k);
            }
            v.addProperty("specialSum", st.where("special", "expertId", id).size());
        }
        if (!v.has("contentId")) {
            v.addProperty("contentId", id);
        }
        return v;
    }

    JsonObject view(JsonObject o) {
        for (String k : LISTED) {
            for (JsonObject x : st.all(k)) {
                if (x == o) {
                    return view(k, o);
                }
            }
        }
        return o.deepCopy();
    }

    List<JsonObject> views(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(view(o));
        }
        return out;
    }

    /** Every listed record filed under the channel (home column, knowledge channel...). */
    List<JsonObject> inChannel(String channelId) {
        List<JsonObject> out = new ArrayList<>();
        for (String k : LISTED) {
            out.addAll(st.find(k, o -> channelId.equals(s(o, "channelId"))));
        }
        return out;
    }

    static List<JsonObject> withTag(List<JsonObject> list, String tag) {
        if (tag == null || tag.isEmpty() || "全部".equals(tag)) {
            return list;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (Arrays.asList(s(o, "tags", "").split("[,，]")).contains(tag)) {
                out.add(o);
            }
        }
        return out;
    }

    static <T> List<T> first(List<T> list, int n) {
        return new ArrayList<>(list.subList(0, Math.min(n, list.size())));
    }

    JsonObject channels(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.all(kind)) {
            if (p == null || p.test(o)) {
                out.add(obj("id", s(o, "id"), "name", s(o, "name"), "contentType", s(o, "contentType")));
            }
        }
        return obj("list", Store.array(out));
    }

    // ---- home and knowledge ----

    Object homePage(Api.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject col : st.all("homeColumn")) {
            List<JsonObject> items = views(first(inChannel(s(col, "columnId")), Store.i(col, "size") > 0 ? Store.i(col, "size") : 4));
            list.add(obj("columnType", s(col, "columnType"), "columnId", s(col, "columnId"), "columnName", s(col, "columnName"),
                    "contentList", Store.array(items)));
        }
        return obj("list", Store.array(list), "buttonList", Store.array(st.all("homeButton")));
    }

    Object listContentByColumnId(Api.Req r) {
        String columnId = r.need("columnId", "缺少栏目");
        JsonObject column = st.get("column", columnId);
        // type: "1" articles only, "2" videos only, else everything of the column.
        String type = "1".equals(r.s("type")) ? "1" : "2".equals(r.s("type")) ? "5" : null;
        JsonObject out = Api.page(views(st.find("content", o -> columnId.equals(s(o, "columnId"))
                && (type == null || type.equals(s(o, "contentType"))))), r, "contentList");
        List<JsonObject> channels = new ArrayList<>();
        for (JsonObject ch : st.where("channel", "columnId", columnId)) {
            channels.add(obj("id", s(ch, "id"), "contentType", s(ch, "contentType"), "channelName", s(ch, "name"),
                    "contentList", Store.array(views(first(inChannel(s(ch, "id")), 4)))));
        }
        out.add("channelList", Store.array(channels));
        out.add("focusList", Store.array(views(st.where("banner", "channelId", columnId))));
        if (column == null) {
            throw new Api.Refuse("栏目不存在");
        }
        return out;
    }

    JsonObject content(String id) {
        JsonObject o = st.get("content", id);
        if (o == null) {
            throw new Api.Refuse("内容不存在");
        }
        return o;
    }

    /** Article and Q&A details (DetailVo); each view counts one play. */
    Object detail(Api.Req r, String idField) {
        JsonObject o = content(r.need(idField, "缺少内容"));
        o.addProperty("playCount", String.valueOf(Store.i(o, "playCount") + 1));
        JsonObject v = view("content", o);
        // The share link points at this stub's own /share/content page, which Api.sharePage serves
        // as a bare title and escaped text.
        v.addProperty("shareUrl", StubServer.SELF + "/share/content/" + s(o, "id"));
        v.addProperty("isToped", liked(r.s("userId") != null ? r.s("userId") : r.s("memberId"), s(o, "id"), s(o, "contentType")));
        return v;
    }

    boolean liked(String userId, String realId, String type) {
        return userId != null && st.first("top", t -> userId.equals(s(t, "userId")) && realId.equals(s(t, "realId"))
                && String.valueOf(type).equals(s(t, "contentType"))) != null;
    }

    /** Video and audio details: the play URLs and the related items of the same channel. */
    Object videoContent(Api.Req r) {
        JsonObject o = content(r.need("contentId", "缺少内容"));
        o.addProperty("playCount", String.valueOf(Store.i(o, "playCount") + 1));
        JsonObject v = view("content", o);
        v.addProperty("shareUrl", StubServer.SELF + "/share/content/" + s(o, "id"));
        JsonArray urls = new JsonArray();
        for (JsonElement u : Store.arr(o, "mediaUrls")) {
            urls.add(obj("playUrl", u.getAsString()));
        }
        JsonArray videoList = new JsonArray();
        videoList.add(obj("playUrls", urls));
        v.add("videoList", videoList);
        List<JsonObject> related = new ArrayList<>();
        for (JsonObject x : st.find("content", c -> c != o && s(c, "contentType", "").equals(s(o, "contentType"))
                && String.valueOf(s(c, "channelId")).equals(String.valueOf(s(o, "channelId"))))) {
            related.add(obj("contentId", s(x, "id"), "title", s(x, "title"), "listImgUrl", s(x, "listImgUrl")));
        }
        v.add("relatedVideoList", Store.array(related));
        return v;
    }

    Object listCommonProblem(Api.Req r) {
        String tag = r.s("tag");
        String kw = r.s("keywords");
        List<JsonObject> list = st.find("content", o -> "12".equals(s(o, "contentType"))
                && (tag == null || tag.isEmpty() || withTag(java.util.Collections.singletonList(o), tag).size() > 0)
                && (kw == null || kw.isEmpty() || s(o, "title", "").contains(kw)));
        if (kw != null && !kw.isEmpty()) {
            st.add("qaHotWord", obj("word", kw));
        }
        return Api.page(views(list), r, "list");
    }

    /** Hot words: the seed's, then the searched ones, most searched first. */
    Object hotWords(String kind, Api.Req r) {
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonObject o : st.all(kind)) {
            counts.merge(s(o, "word"), 1, Integer::sum);
        }
        List<Map.Entry<String, Integer>> entries = new ArrayList<>(counts.entrySet());
        entries.sort((a, b) -> b.getValue() - a.getValue());
        List<JsonObject> words = new ArrayList<>();
        for (Map.Entry<String, Integer> e : entries) {
            words.add(obj("word", e.getKey()));
        }
        return Api.page(words, r, "listWord");
    }

    static final String[][] SEARCH_GROUPS = {
            {"1", "imageTextContentList"}, {"5", "videoContentList"}, {"6", "videoContentList"}, {"2", "specialContentList"},
            {"3", "liveRoomContentList"}, {"7", "expertContentList"}, {"8", "hospitalContentList"},
            {"9", "circleContentList"}, {"10", "healthServiceList"}};

    List<JsonObject> matching(String type, String kw) {
        String kind = kindOf(type);
        return views(st.find(kind, o -> ("content".equals(kind) ? type.equals(s(o, "contentType")) : true)
                && (s(o, "title", "") + s(o, "name", "") + s(o, "group_name", "")).contains(kw)));
    }

    Object search(Api.Req r) {
        String kw = r.need("keyWord", "请输入搜索内容");
        String type = r.s("type");
        if (type == null || type.isEmpty()) {
            // One search asks for all types and for each open type tab: the word counts once.
            st.add("hotWord", obj("word", kw));
            List<JsonObject> groups = new ArrayList<>();
            for (String[] g : SEARCH_GROUPS) {
                List<JsonObject> found = matching(g[0], kw);
                if (!found.isEmpty()) {
                    groups.add(obj("contentType", g[0], g[1], Store.array(found)));
                }
            }
            return obj("list", Store.array(groups), "total", groups.size());
        }
        List<JsonObject> found = matching(type, kw);
        // sortType 1 most read, 2 newest; sortOrder 1 descending, 2 ascending.
        Comparator<JsonObject> order = null;
        if ("1".equals(r.s("sortType"))) {
            order = Comparator.comparing((JsonObject o) -> Store.i(o, "playCount"));
        } else if ("2".equals(r.s("sortType"))) {
            order = Comparator.comparing((JsonObject o) -> s(o, "createTime", "")).thenComparing(o -> Store.i(o, "id"));
        }
        if (order != null) {
            found.sort("2".equals(r.s("sortOrder")) ? order : order.reversed());
        }
        return Api.page(found, r, "list");
    }

    Object interactionHome(Api.Req r) {
        return obj("recommendlist", Store.array(views(first(st.find("content", o -> Store.b(o, "recommend")), 6))),
                "qaList", Store.array(views(first(st.where("content", "contentType", "12"), 4))),
                "expertList", Store.array(views(first(st.all("expert"), 6))),
                "circleList", Store.array(views(first(st.all("circle"), 4))),
                "discusslist", Store.array(views(first(Api.newestFirst(st.all("discuss")), 4))),
                "hospitalList", Store.array(views(first(st.all("hospital"), 4))));
    }

    // ---- lives ----

    JsonObject live(String id) {
        JsonObject o = st.get("live", id);
        if (o == null) {
            throw new Api.Refuse("直播不存在");
        }
        return o;
    }

    Object liveroomInfo(Api.Req r) {
        JsonObject o = live(r.need("liveroomId", "缺少直播"));
        o.addProperty("playCount", String.valueOf(Store.i(o, "playCount") + 1));
        JsonObject v = view("live", o);
        v.addProperty("shareUrl", StubServer.SELF + "/share/live/" + s(o, "id"));
        return v;
    }

    /** Free lives are open to all; charged ones to VIP members (no package is ever paid here). */
    Object isLiveroomPower(Api.Req r) {
        String memberId = r.s("memberId");
        JsonObject o = r.s("liveroomId") == null ? null : st.get("live", r.s("liveroomId"));
        boolean charged = o == null || Store.b(o, "isCharge");
        boolean power = memberId != null && !memberId.isEmpty() && (!charged || new ApiMine(api).isVip(memberId));
        return obj("isLiveroomPower", power, "message", power ? "可以观看" : (memberId == null || memberId.isEmpty() ? "请先登录" : "开通会员后可观看"));
    }

    /** The guests' speeches of a live, newest first (after the given one when commentId is sent). */
    Object speeches(Api.Req r, int afterId) {
        String liveId = r.s("liveroomid") != null ? r.s("liveroomid") : r.s("liveroomId");
        List<JsonObject> list = Api.newestFirst(st.find("liveSpeech", o -> String.valueOf(liveId).equals(s(o, "liveroomId"))
                && Store.i(o, "id") > afterId));
        return cursorPage(list, r, false);
    }

    // ---- columns ----

    JsonObject special(String id) {
        JsonObject o = st.get("special", id);
        if (o == null) {
            throw new Api.Refuse("专栏不存在");
        }
        return o;
    }

    boolean subscribed(String memberId, String specialId) {
        return memberId != null && st.first("subscribe", x -> memberId.equals(s(x, "memberId")) && specialId.equals(s(x, "specialId"))) != null;
    }

    Object specialInfo(Api.Req r) {
        JsonObject o = special(r.need("specialId", "缺少专栏"));
        String memberId = r.s("memberId");
        JsonObject v = view("special", o);
        v.add("list", Store.array(views(st.where("content", "specialId", s(o, "id")))));
        v.addProperty("isSubscribe", subscribed(memberId, s(o, "id")));
        v.addProperty("subscribeCount", String.valueOf(st.count("subscribe", x -> s(o, "id").equals(s(x, "specialId")))));
        v.addProperty("shareUrl", StubServer.SELF + "/share/special/" + s(o, "id"));
        JsonObject expert = s(o, "expertId") == null ? null : st.get("expert", s(o, "expertId"));
        v.addProperty("isExpert", expert != null);
        if (expert != null) {
            v.add("expert", view("expert", expert));
        }
        return v;
    }

    Object freeSpecialSubscribe(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        JsonObject o = special(r.need("specialId", "缺少专栏"));
        if (Store.b(o, "isCharge")) {
            throw new Api.Refuse("该专栏需要购买后订阅");
        }
        if (subscribed(memberId, s(o, "id"))) {
            throw new Api.Refuse("您已订阅该专栏");
        }
        st.add("subscribe", obj("memberId", memberId, "specialId", s(o, "id"), "createTime", Api.now()));
        return obj("isSubscribe", true);
    }

    Object cancelSpecialSubscribe(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        String specialId = r.need("specialId", "缺少专栏");
        if (st.removeIf("subscribe", x -> memberId.equals(s(x, "memberId")) && specialId.equals(s(x, "specialId"))) == 0) {
            throw new Api.Refuse("您未订阅该专栏");
        }
        return obj("isSubscribe", false);
    }

    Object listSpecialBySubscribe(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : Api.newestFirst(st.where("subscribe", "memberId", memberId))) {
            JsonObject o = st.get("special", s(x, "specialId"));
            if (o != null) {
                list.add(view("special", o));
            }
        }
        return Api.page(list, r, "list");
    }

    // ---- audio-visual classes ----

    List<JsonObject> avClasses(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            JsonObject v = o.deepCopy();
            v.addProperty("currentPeriods", st.where("content", "audiovisualClassId", s(o, "id")).size());
            out.add(v);
        }
        return out;
    }

    Object avHome(Api.Req r) {
        List<JsonObject> rec = new ArrayList<>();
        for (JsonObject o : st.find("avClass", o -> Store.b(o, "recommend"))) {
            rec.add(obj("id", s(o, "id"), "flag", s(o, "flag"), "audiovisualName", s(o, "audiovisualName"), "imgUrl", s(o, "bigImgUrl")));
        }
        return obj("recommendList", Store.array(rec),
                "vedioList", Store.array(first(avClasses(st.where("avClass", "flag", "1")), 4)),
                "audioList", Store.array(first(avClasses(st.where("avClass", "flag", "0")), 4)));
    }

    JsonObject avClass(String id) {
        JsonObject o = st.get("avClass", id);
        if (o == null) {
            throw new Api.Refuse("课程不存在");
        }
        return o;
    }

    boolean ownsClass(String memberId, String classId) {
        return memberId != null && st.first("myClass", x -> memberId.equals(s(x, "memberId")) && classId.equals(s(x, "audiovisualClassId"))) != null;
    }

    Object avDetail(Api.Req r) {
        JsonObject o = avClass(r.need("audiovisualClassId", "缺少课程"));
        JsonObject v = avClasses(java.util.Collections.singletonList(o)).get(0);
        v.addProperty("isOrder", ownsClass(r.s("memberId"), s(o, "id")));
        v.addProperty("totalOrder", st.count("myClass", x -> s(o, "id").equals(s(x, "audiovisualClassId"))));
        v.addProperty("shareUrl", StubServer.SELF + "/share/avClass/" + s(o, "id"));
        return v;
    }

    Object avContent(Api.Req r) {
        JsonObject o = avClass(r.need("audiovisualClassId", "缺少课程"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.where("content", "audiovisualClassId", s(o, "id"))) {
            list.add(obj("contentId", s(c, "id"), "title", s(c, "title"), "playCount", Store.i(c, "playCount"),
                    "duration", s(c, "duration"), "creationTime", s(c, "createTime"), "tryFlag", Store.i(c, "tryFlag")));
        }
        if ("1".equals(r.s("orderSort"))) {
            list = Api.newestFirst(list);
        }
        return Api.page(list, r, "list");
    }

    Object addFreeAvClass(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        JsonObject o = avClass(r.need("audiovisualClassId", "缺少课程"));
        if (Store.b(o, "isCharge")) {
            throw new Api.Refuse("该课程需要购买");
        }
        if (ownsClass(memberId, s(o, "id"))) {
            throw new Api.Refuse("您已添加该课程");
        }
        st.add("myClass", obj("memberId", memberId, "audiovisualClassId", s(o, "id"), "creationTime", Api.now()));
        return obj("isOrder", true);
    }

    // ---- comments and likes ----

    JsonObject commentView(JsonObject c, String userId) {
        JsonObject m = st.get("member", s(c, "memberId"));
        JsonObject parent = s(c, "parentId") == null ? null : st.get("comment", s(c, "parentId"));
        String id = s(c, "id");
        return obj("id", id, "memberName", m != null ? s(m, "nickName") : s(c, "memberName", "游客"),
                "memberImg", m != null ? s(m, "resourceUrl") : "", "portrait", m != null ? s(m, "resourceUrl") : "",
                "comment", s(c, "comment"), "createdTime", s(c, "createdTime"),
                "parentMemberName", parent == null ? null : commentView(parent, null).get("memberName").getAsString(),
                "parentComment", parent == null ? null : s(parent, "comment"),
                "topCount", st.count("commentTop", t -> id.equals(s(t, "commentId"))),
                "isToped", userId != null && st.first("commentTop", t -> id.equals(s(t, "commentId")) && userId.equals(s(t, "userId"))) != null);
    }

    /**
     * One page of a list shown newest first, paged by the cursor leftCount ("remaining"): 0 starts
     * at the newest; otherwise the page is taken from the oldest leftCount items, so items added
     * meanwhile do not shift the pages. The reply's leftCount is what remains after this page; a
     * later page (pageNo past 1: the lists count pages from 0 or from 1) asked with leftCount 0 has
     * nothing left and is empty.
     */
    static JsonObject cursorPage(List<JsonObject> newestFirst, Api.Req r, boolean asString) {
        int left = r.n("leftCount", 0);
        int size = r.n("pageSize", 20);
        List<JsonObject> pool = left > 0 && left < newestFirst.size()
                ? newestFirst.subList(newestFirst.size() - left, newestFirst.size()) : newestFirst;
        if (left <= 0 && r.n("pageNo", 0) > 1) {
            pool = new ArrayList<>();
        }
        List<JsonObject> slice = first(pool, size);
        JsonObject out = Api.page(slice, 0, Math.max(1, size), "list");
        int total = newestFirst.size();
        out.addProperty("total", total);
        out.addProperty("totalCount", total);
        out.addProperty("count", total);
        out.addProperty("totalPage", (total + size - 1) / Math.max(1, size));
        int remaining = pool.size() - slice.size();
        if (asString) {
            out.addProperty("leftCount", String.valueOf(remaining));
        } else {
            out.addProperty("leftCount", remaining);
        }
        return out;
    }

    /** Comments of one item, newest first, paged by leftCount. */
    Object listComments(Api.Req r) {
        String realId = r.need("realId", "缺少内容");
        String type = r.need("contentType", "缺少内容类型");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Api.newestFirst(st.find("comment", c -> realId.equals(s(c, "realId")) && type.equals(s(c, "contentType"))))) {
            list.add(commentView(c, r.s("userId")));
        }
        return cursorPage(list, r, true);
    }

    Object addComment(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        JsonObject m = api.member(memberId);
        String text = r.need("comment", "请输入评论内容");
        String type = r.need("contentType", "缺少内容类型");
        String realId = r.need("realId", "缺少内容");
        String parentId = r.s("parentId");
        if ("0".equals(parentId) || "".equals(parentId)) {
            parentId = null;
        }
        JsonObject c = st.add("comment", obj("realId", realId, "contentType", type, "contentId", r.s("contentId"),
                "parentId", parentId, "memberId", memberId, "memberName", s(m, "nickName"), "comment", text,
                "contentTitle", r.s("contentTitle"), "createdTime", Api.now()));
        return commentView(c, memberId);
    }

    Object likeContent(Api.Req r) {
        String userId = r.need("userId", "请先登录");
        String realId = r.need("realId", "缺少内容");
        String type = r.need("contentType", "缺少内容类型");
        if (liked(userId, realId, type)) {
            throw new Api.Refuse("已经点过赞了");
        }
        st.add("top", obj("userId", userId, "realId", realId, "contentType", type, "createTime", Api.now()));
        JsonObject rec = st.get(kindOf(type), realId);
        return obj("topCount", rec == null ? 1 : Store.i(view(kindOf(type), rec), "topCount"));
    }

    Object likeComment(Api.Req r) {
        String userId = r.need("userId", "请先登录");
        String commentId = r.need("commentId", "缺少评论");
        if (st.get("comment", commentId) == null) {
            throw new Api.Refuse("评论不存在");
        }
        if (st.first("commentTop", t -> commentId.equals(s(t, "commentId")) && userId.equals(s(t, "userId"))) != null) {
            throw new Api.Refuse("已经点过赞了");
        }
        st.add("commentTop", obj("userId", userId, "commentId", commentId));
        return obj("topCount", st.count("commentTop", t -> commentId.equals(s(t, "commentId"))));
    }
}
