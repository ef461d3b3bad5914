// Stand-in for the app's three backends (the Java service under /zyy/client/..., the PHP service
// /mobile/appservices.php and the ebook service /docZhongyi/app/*.jspx) plus the update service
// (/app/client/findNewVersion) and the YouZan store's sign-in and shop page (/youzan/...). A small
// HTTP server on a loopback port, with the JDK's com.sun.net.httpserver; the app reaches it through
// the system property tcm.server. It answers every call from an in-memory store filled from
// stubs/server/seed.json and by what the app sends; uploads are kept and served back under /files/.
package server;

import java.util.List;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** The seed file read at start; the system property tcm.seed overrides the default path. */
    static final String DEFAULT_SEED = "stubs/server/seed.json";
    /** Placeholder in seed texts for this server's own address. */
    static final String SELF = "@server@";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    /** Last SMS code per phone. */
    final Map<String, String> authCodes = new ConcurrentHashMap<>();
    /** Uploaded files by name. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Ebook service tokens handed out by /client/ebook/getToken, with the member they are for. */
    final Map<String, String> ebookTokens = new ConcurrentHashMap<>();

    private final Map<String, Api.Handler> javaCalls = new LinkedHashMap<>();
    private final Map<String, Api.Handler> phpCalls = new LinkedHashMap<>();
    private final Map<String, Api.Handler> ebookCalls = new LinkedHashMap<>();

    private StubServer(int port, String seed) throws IOException {
        store = new Store(seed);
        Api api = new Api(this);
        api.register(javaCalls, phpCalls, ebookCalls);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server on the port (0 = a free loopback port) with the seed file. */
    public static StubServer start(int port) {
        try {
            return new StubServer(port, System.getProperty("tcm.seed", DEFAULT_SEED));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code generated for the phone, or null. */
    public String lastAuthCode(String phone) {
        return phone == null ? null : authCodes.get(phone);
    }

    /** The records of a kind that the server holds now (what the app sent, and the seed), in a new list. */
    public List<com.google.gson.JsonObject> records(String kind) {
        return store.all(kind);
    }

    /** Adds a record of a kind (given the next id when it has none) and answers it. */
    public com.google.gson.JsonObject add(String kind, com.google.gson.JsonObject record) {
        return store.add(kind, record);
    }

    /** Drops every record of a kind, e.g. to start without start ads. */
    public void clear(String kind) {
        store.removeIf(kind, o -> true);
    }

    /** Drops the record of a kind with this id. */
    public void remove(String kind, String id) {
        store.removeIf(kind, o -> id.equals(Store.s(o, "id")));
    }

    /** Adds a record (JSON text) of a kind, as the backend's own staff would: a new app version, a settled payment. */
    public void add(String kind, String json) {
        store.add(kind, com.google.gson.JsonParser.parseString(json).getAsJsonObject());
    }

    /** Sets a field of every record of a kind whose field "where" holds the value "is", as the back office would (approving an expert's application). */
    public void set(String kind, String where, String is, String field, String value) {
        synchronized (store) {
            for (JsonObject o : store.where(kind, where, is)) {
                o.addProperty(field, value);
            }
        }
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println(s.getUrl());
    }

    /** The fields for the log, passwords and the signature left out. */
    private static Map<String, String> shown(Map<String, String> p) {
        Map<String, String> out = new LinkedHashMap<>(p);
        for (String k : p.keySet()) {
            if (k.toLowerCase().contains("password") || k.equals("authToken") || k.equals("client_secret")) {
                out.put(k, "***");
            }
        }
        return out;
    }

    static void log(String msg) {
        System.out.println("[stub-server] " + msg);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            Api.Req r = readRequest(ex);
            String path = r.path;
            if (path.startsWith("/zyy/client/")) {
                javaCall(ex, r, path.substring("/zyy".length()));
            } else if (path.equals("/mobile/appservices.php")) {
                phpCall(ex, r);
            } else if (path.startsWith("/docZhongyi/app/")) {
                ebookCall(ex, r, path.substring("/docZhongyi".length()));
            } else if (path.equals("/app/client/findNewVersion")) {
                sendJson(ex, r, new Api(this).findNewVersion(r));
            } else if (path.endsWith("/v3/geocode/geo")) {
                sendJson(ex, r, new Api(this).geocode(r));
            } else if (path.startsWith("/youzan/")) {
                youZanCall(ex, r, path.substring("/youzan".length()));
            } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                send(ex, 200, contentType(path), files.get(path.substring(7)));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", placeholder(path.substring(5)));
            } else if (path.startsWith("/share/")) {
                String html = new Api(this).sharePage(path.substring(7));
                if (html == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.replace(SELF, r.base).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", ("no such address: " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void javaCall(HttpExchange ex, Api.Req r, String key) throws IOException {
        Api.Handler h = javaCalls.get(key);
        JsonObject reply;
        if (h == null) {
            reply = Store.obj("suc", "0", "message", "没有这个接口: " + key);
        } else {
            try {
                JsonElement data;
                synchronized (store) {
                    data = (JsonElement) h.handle(r);
                }
                if (data instanceof JsonObject && ((JsonObject) data).has("suc")) {
                    reply = (JsonObject) data;
                } else {
                    reply = Store.obj("suc", "1", "message", "操作成功", "data", data);
                }
            } catch (Api.Refuse e) {
                reply = Store.obj("suc", "0", "message", e.getMessage());
            }
        }
        log("java " + key + " " + shown(r.p) + " -> " + reply.get("suc") + " " + reply.get("message"));
        sendJson(ex, r, reply);
    }

    private void phpCall(HttpExchange ex, Api.Req r) throws IOException {
        String cmd = r.p.get("commend");
        JsonObject reply;
        Api.Handler h = cmd == null ? null : phpCalls.get(cmd);
        if (h == null) {
            reply = Store.obj("code", "404", "message", "没有这个命令: " + cmd);
        } else if (!signatureOk(r.p)) {
            reply = Store.obj("code", "403", "message", "签名错误");
        } else {
            try {
                JsonObject fields;
                synchronized (store) {
                    fields = (JsonObject) h.handle(r);
                }
                reply = Store.obj("code", "200", "message", "操作成功");
                for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
                    reply.add(e.getKey(), e.getValue());
                }
            } catch (Api.Refuse e) {
                reply = Store.obj("code", "400", "message", e.getMessage());
            }
        }
        log("php " + cmd + " " + shown(r.p) + " -> " + reply.get("code") + " " + reply.get("message"));
        sendJson(ex, r, reply);
    }

    private void ebookCall(HttpExchange ex, Api.Req r, String key) throws IOException {
        Api.Handler h = ebookCalls.get(key);
        if (h == null) {
            sendJson(ex, r, Store.obj("code", "fail", "message", "没有这个接口: " + key));
            return;
        }
        boolean file = key.equals("/app/exportEpub.jspx");
        if (r.token == null || !ebookTokens.containsKey(r.token)) {
            refuseEbook(ex, r, file, "token无效");
            return;
        }
        try {
            Object out;
            synchronized (store) {
                out = h.handle(r);
            }
            if (out instanceof Api.Raw) {
                Api.Raw raw = (Api.Raw) out;
                log("ebook " + key + " " + shown(r.p) + " -> file " + raw.bytes.length + " bytes");
                send(ex, 200, raw.type, raw.bytes);
                return;
            }
            JsonObject reply = Store.obj("code", "success", "message", "操作成功", "data", (JsonElement) out);
            log("ebook " + key + " " + shown(r.p) + " -> success");
            sendJson(ex, r, reply);
        } catch (Api.Refuse e) {
            refuseEbook(ex, r, file, e.getMessage());
        }
    }

    /** The store's sign-in calls (JSON) and its shop page (HTML), see ApiYouZan. */
    private void youZanCall(HttpExchange ex, Api.Req r, String key) throws IOException {
        ApiYouZan api = new ApiYouZan(new Api(this));
        if (key.equals("/v2/showcase/homepage")) {
            String html;
            synchronized (store) {
                html = api.homepage();
            }
            send(ex, 200, "text/html; charset=utf-8", html.replace(SELF, r.base).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject reply;
        synchronized (store) {
            reply = api.call(key, r);
        }
        log("youzan " + key + " " + shown(r.p) + " -> " + reply.get("code") + " " + reply.get("msg"));
        sendJson(ex, r, reply);
    }

    /** A refused download answers 403 (the app's downloader takes any other status as a file). */
    private void refuseEbook(HttpExchange ex, Api.Req r, boolean file, String msg) throws IOException {
        log("ebook " + r.path + " " + shown(r.p) + " -> refused: " + msg);
        if (file) {
            send(ex, 403, "text/plain; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8));
        } else {
            sendJson(ex, r, Store.obj("code", "fail", "message", msg));
        }
    }

    /**
     * Checks authToken as the app's MD5Sign makes it: MD5 of the other fields sorted by name
     * ("k=v&" each, then "key=" and the app key), followed by a 10-digit time and a 6-digit random
     * number, Base64, reversed, then each pair of characters swapped.
     */
    static boolean signatureOk(Map<String, String> params) {
        String token = params.get("authToken");
        if (token == null || token.isEmpty() || token.length() % 2 != 0) {
            return false;
        }
        String decoded;
        try {
            decoded = new String(Base64.getMimeDecoder().decode(reverse(swapPairs(token))), StandardCharsets.ISO_8859_1);
        } catch (IllegalArgumentException e) {
            return false;
        }
        if (decoded.length() != 48 || !decoded.substring(32).matches("\\d{16}")) {
            return false;
        }
        Map<String, String> sorted = new TreeMap<>(params);
        sorted.remove("authToken");
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : sorted.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(com.tj.tcm.interfaceurl.PlatfromContants.APP_KEY);
        return md5(sb.toString()).equals(decoded.substring(0, 32));
    }

    private static String swapPairs(String s) {
        StringBuilder out = new StringBuilder();
        for (int k = 0; k + 1 < s.length(); k += 2) {
            out.append(s.charAt(k + 1)).append(s.charAt(k));
        }
        return out.toString();
    }

    private static String reverse(String s) {
        return new StringBuilder(s).reverse().toString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Api.Req readRequest(HttpExchange ex) throws IOException {
        Api.Req r = new Api.Req();
        String raw = ex.getRequestURI().getRawPath();
        String path = URLDecoder.decode(raw, "UTF-8").trim();
        while (path.endsWith("?")) {
            path = path.substring(0, path.length() - 1).trim();
        }
        r.path = path;
        String host = ex.getRequestHeaders().getFirst("Host");
        r.base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
        r.token = ex.getRequestHeaders().getFirst("token");
        if (ex.getRequestURI().getRawQuery() != null) {
            parseForm(ex.getRequestURI().getRawQuery(), r.p);
        }
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            parseMultipart(body, type, r);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), r.p);
        }
        return r;
    }

    private static void parseForm(String s, Map<String, String> into) throws IOException {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(k, v);
        }
    }

    private static void parseMultipart(byte[] body, String type, Api.Req r) {
        int bi = type.indexOf("boundary=");
        if (bi < 0) {
            return;
        }
        String boundary = type.substring(bi + 9).replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                r.file = data;
                r.fileName = fileName;
            } else if (name != null) {
                r.p.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerParam(String head, String param) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + param + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int k = from; k <= a.length - b.length; k++) {
            for (int j = 0; j < b.length; j++) {
                if (a[k + j] != b[j]) {
                    continue outer;
                }
            }
            return k;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private void sendJson(HttpExchange ex, Api.Req r, JsonElement reply) throws IOException {
        String text = GSON.toJson(reply).replace(SELF, r.base);
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".epub")) {
            return "application/epub+zip";
        }
        return "application/octet-stream";
    }

    /** A small one-colour PNG for the seed's pictures, its colour taken from the name. */
    private static byte[] placeholder(String name) throws IOException {
        int size = 16;
        int rgb = 0x808080 | (name.hashCode() & 0x7f7f7f);
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, k = 0; y < size; y++) {
            raw[k++] = 0; // no filter
            for (int x = 0; x < size; x++) {
                raw[k++] = (byte) (rgb >> 16);
                raw[k++] = (byte) (rgb >> 8);
                raw[k++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
            d.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13);
        ihdr.putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
        chunk(out, "IHDR", ihdr.array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        java.io.DataOutputStream d = new java.io.DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        d.write(t);
        d.write(data);
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
