// Part of the backend stand-in (see StubServer): the ebook calls of the Java service (token,
// lists, collections, reading rights) and the ebook service itself (*.jspx: classes, book lists,
// and the book download, a zip holding an EPUB made from the book's record).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static server.Store.obj;
import static server.Store.s;

/**
 * Routes ebook requests to handlers over the shared Store, with books() deep-copying each matching
 * record and tagging the copy with contentType "11", so responses can be changed without touching
 * stored books. getToken stores the caller's id under the new token in the server's ebookTokens
 * map, prefixed "member:" or "expert:". exportEpub reads that map back, and only a member id
 * counts there: a full download of a book whose isVip is 1 needs ApiMine's VIP check to pass,
 * while a trial download needs no check. The download is an EPUB built in memory by epub() and
 * then wrapped in an outer zip; a trial keeps at most the introduction and the first chapter. The
 * Java-service lists hand the request straight to Api.page. The .jspx lists go through ebookPage,
 * which subtracts one from pageNo, floored at zero, before paging.
 */
final class ApiEbook {

    private final Api api;
    private final Store st;

    ApiEbook(Api api) {
        this.api = api;
        this.st = api.st;
    }

    void register(Map<String, Api.Handler> java, Map<String, Api.Handler> ebook) {
        java.put("/client/ebook/getToken", this::getToken);
        java.put("/client/ebook/queryBookList", r -> Api.page(books(b -> matches(b, r.s("value"))), r, "goodsList"));
        java.put("/client/ebook/searchBookListByAuthor", r -> Api.page(books(b -> s(b, "author", "").contains(r.need("author", "缺少作者"))), r, "goodsList"));
        java.put("/client/listRecommendEbook", this::recommend);
        java.put("/client/listEbookByExpertId", r -> Api.page(books(b -> r.need("expertId", "缺少专家").equals(s(b, "expertId"))), r, "list"));
        java.put("/client/listEbookByMemberId", this::myBooks);
        java.put("/client/collectOrCancelEbook", this::collect);
        java.put("/client/isCollect", r -> obj("isCollect", collected(r.need("memberId", "请先登录"), r.need("ebookId", "缺少电子书")) != null));
        java.put("/client/isEbookPower", this::isEbookPower);
        ebook.put("/app/queryClassify.jspx", this::classify);
        ebook.put("/app/queryBooks.jspx", this::queryBooks);
        ebook.put("/app/queryOtherList.jspx", this::otherList);
        ebook.put("/app/exportEpub.jspx", this::exportEpub);
    }

    static boolean matches(JsonObject b, String value) {
        return value == null || (s(b, "name", "") + s(b, "author", "")).contains(value);
    }

    List<JsonObject> books(java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : st.find("ebook", p)) {
            JsonObject v = b.deepCopy();
            v.addProperty("contentType", "11");
            out.add(v);
        }
        return out;
    }

    /** A token for the ebook service, for the member (type "0") or expert (type "1"). */
    Object getToken(Api.Req r) {
        String id = r.need("memberId", "请先登录");
        boolean expert = "1".equals(r.s("type"));
        if ((expert ? st.get("expert", id) : st.get("member", id)) == null) {
            throw new Api.Refuse("用户不存在，请重新登录");
        }
        String token = api.newToken();
        api.server.ebookTokens.put(token, (expert ? "expert:" : "member:") + id);
        return obj("token", token);
    }

    Object recommend(Api.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : books(b -> Store.b(b, "recommend"))) {
            list.add(obj("id", Store.i(b, "id"), "name", s(b, "name"), "imgUrl", s(b, "titleImgUrl"), "ebookInfo", b));
        }
        return Api.page(list, r, "list");
    }

    JsonObject collected(String memberId, String ebookId) {
        return st.first("ebookCollect", c -> memberId.equals(s(c, "memberId")) && ebookId.equals(s(c, "ebookId")));
    }

    Object collect(Api.Req r) {
        String memberId = api.member(r.need("memberId", "请先登录")).get("id").getAsString();
        String ebookId = r.need("ebookId", "缺少电子书");
        JsonObject c = collected(memberId, ebookId);
        if ("cancel".equals(r.s("op"))) {
            if (c == null) {
                throw new Api.Refuse("您未收藏该电子书");
            }
            st.remove("ebookCollect", c);
            return obj("isCollect", false);
        }
        if (c != null) {
            throw new Api.Refuse("您已收藏该电子书");
        }
        JsonObject book = st.get("ebook", ebookId);
        st.add("ebookCollect", obj("memberId", memberId, "ebookId", ebookId, "ebookName", r.s("name") != null ? r.s("name") : s(book, "name"),
                "ebookImgUrl", r.s("imgUrl") != null ? r.s("imgUrl") : s(book, "titleImgUrl"), "createTime", Api.now()));
        return obj("isCollect", true);
    }

    Object myBooks(Api.Req r) {
        String memberId = r.need("memberId", "请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : Api.newestFirst(st.where("ebookCollect", "memberId", memberId))) {
            JsonObject book = st.get("ebook", s(c, "ebookId"));
            list.add(obj("ebookId", s(c, "ebookId"), "ebookName", s(c, "ebookName"), "ebookImgUrl", s(c, "ebookImgUrl"), "ebookInfo", book));
        }
        return Api.page(list, r, "list");
    }

    boolean power(String memberId) {
        return memberId != null && new ApiMine(api).isVip(memberId);
    }

    Object isEbookPower(Api.Req r) {
        boolean p = power(r.need("memberId", "请先登录"));
        return obj("isEbookPower", p, "message", p ? "可以阅读全文" : "开通会员后可阅读全文");
    }

    // ---- the ebook service ----

    Object classify(Api.Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : st.all("ebookClass")) {
            list.add(obj("id", s(c, "id"), "name", s(c, "name")));
        }
        return Store.array(list);
    }

    /** pageNo counts from 1 here; totalPage tells how many there are. */
    static JsonObject ebookPage(List<JsonObject> list, Api.Req r) {
        return Api.page(list, Math.max(0, r.n("pageNo", 1) - 1), r.n("pageSize", 20), "goodsList");
    }

    Object queryBooks(Api.Req r) {
        String cat = r.s("catId");
        List<JsonObject> list = books(b -> cat == null || cat.isEmpty() || "0".equals(cat) || cat.equals(s(b, "classifyId")));
        if ("2".equals(r.s("orderBy"))) {
            list.sort((a, b) -> s(b, "pubDate", "").compareTo(s(a, "pubDate", "")));
        }
        return ebookPage(list, r);
    }

    Object otherList(Api.Req r) {
        JsonObject b = st.get("ebook", r.need("cId", "缺少电子书"));
        if (b == null) {
            throw new Api.Refuse("电子书不存在");
        }
        return ebookPage(books(x -> x != b && String.valueOf(s(b, "classifyId")).equals(s(x, "classifyId"))), r);
    }

    /** The book as a zip holding ebook{cId}.epub (or ebookTrial{cId}.epub for the trial). */
    Object exportEpub(Api.Req r) {
        JsonObject b = st.get("ebook", r.need("cId", "缺少电子书"));
        if (b == null) {
            throw new Api.Refuse("电子书不存在");
        }
        boolean trial = "1".equals(r.s("isTrial"));
        String who = api.server.ebookTokens.get(r.token);
        String memberId = who != null && who.startsWith("member:") ? who.substring(7) : null;
        if (!trial && Store.i(b, "isVip") == 1 && !power(memberId)) {
            throw new Api.Refuse("开通会员后可阅读全文");
        }
        try {
            byte[] epub = epub(b, trial);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry((trial ? "ebookTrial" : "ebook") + s(b, "id") + ".epub"));
                zip.write(epub);
                zip.closeEntry();
            }
            return new Api.Raw("application/zip", out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A minimal EPUB 2 of the book: its introduction and chapters (only the first for a trial). */
    static byte[] epub(JsonObject b, boolean trial) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            byte[] mime = "application/epub+zip".getBytes(StandardCharsets.US_ASCII);
            ZipEntry m = new ZipEntry("mimetype");
            m.setMethod(ZipEntry.STORED);
            m.setSize(mime.length);
            CRC32 crc = new CRC32();
            crc.update(mime);
            m.setCrc(crc.getValue());
            zip.putNextEntry(m);
            zip.write(mime);
            zip.closeEntry();
            put(zip, "META-INF/container.xml", "<?xml version=\"1.0\"?><container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">"
                    + "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>");
            List<String> chapters = new ArrayList<>();
            chapters.add(s(b, "contentIntro", ""));
            for (JsonElement c : Store.arr(b, "chapters")) {
                chapters.add(c.getAsString());
            }
            if (trial) {
                chapters = chapters.subList(0, Math.min(2, chapters.size()));
            }
            StringBuilder manifest = new StringBuilder();
            StringBuilder spine = new StringBuilder();
            for (int k = 0; k < chapters.size(); k++) {
                put(zip, "OEBPS/c" + k + ".xhtml", "<?xml version=\"1.0\" encoding=\"utf-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>"
                        + Api.esc(s(b, "name", "")) + "</title></head><body><p>" + Api.esc(chapters.get(k)) + "</p></body></html>");
                manifest.append("<item id=\"c").append(k).append("\" href=\"c").append(k).append(".xhtml\" media-type=\"application/xhtml+xml\"/>");
                spine.append("<itemref idref=\"c").append(k).append("\"/>");
            }
            put(zip, "OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"utf-8\"?><package xmlns=\"http://www.idpf.org/2007/opf\" version=\"2.0\" unique-identifier=\"id\">"
                    + "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>" + Api.esc(s(b, "name", "")) + "</dc:title><dc:creator>"
                    + Api.esc(s(b, "author", "")) + "</dc:creator><dc:identifier id=\"id\">" + Api.esc(s(b, "ISBN", s(b, "id"))) + "</dc:identifier>"
                    + "<dc:language>zh</dc:language></metadata><manifest>" + manifest + "</manifest><spine>" + spine + "</spine></package>");
        }
        return out.toByteArray();
    }

    static void put(ZipOutputStream zip, String name, String text) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(text.getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
