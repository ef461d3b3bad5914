// Part of the backend stand-in (see StubServer): the in-memory store of JSON records by kind,
// filled from the seed file and by what the app sends.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Records are JSON objects grouped by kind ("member", "content", "comment"...), each with a string
 * "id". All access is synchronized on the store.
 */
final class Store {
    private final Map<String, List<JsonObject>> kinds = new LinkedHashMap<>();

    Store(String seedPath) {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8)) {
            JsonObject seed = JsonParser.parseReader(r).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                if (!e.getValue().isJsonArray()) {
                    continue;
                }
                for (JsonElement el : e.getValue().getAsJsonArray()) {
                    add(e.getKey(), el.getAsJsonObject());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read seed file " + seedPath + ": " + e, e);
        }
    }

    synchronized List<JsonObject> all(String kind) {
        return new ArrayList<>(kinds.computeIfAbsent(kind, k -> new ArrayList<>()));
    }

    synchronized List<JsonObject> find(String kind, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all(kind)) {
            if (p.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    synchronized JsonObject first(String kind, Predicate<JsonObject> p) {
        for (JsonObject o : all(kind)) {
            if (p.test(o)) {
                return o;
            }
        }
        return null;
    }

    synchronized JsonObject get(String kind, String id) {
        return id == null ? null : first(kind, o -> id.equals(s(o, "id")));
    }

    /** Finds the record whose field equals value. */
    synchronized JsonObject by(String kind, String field, String value) {
        return value == null ? null : first(kind, o -> value.equals(s(o, field)));
    }

    synchronized List<JsonObject> where(String kind, String field, String value) {
        return find(kind, o -> value != null && value.equals(s(o, field)));
    }

    /** Adds the record, giving it the next id of its kind when it has none. */
    synchronized JsonObject add(String kind, JsonObject o) {
        List<JsonObject> list = kinds.computeIfAbsent(kind, k -> new ArrayList<>());
        if (s(o, "id") == null) {
            long max = 0;
            for (JsonObject x : list) {
                try {
                    max = Math.max(max, Long.parseLong(s(x, "id")));
                } catch (Exception ignored) {
                    // ids that are not numbers take no part in numbering
                }
            }
            o.addProperty("id", String.valueOf(max + 1));
        }
        list.add(o);
        return o;
    }

    synchronized boolean remove(String kind, JsonObject o) {
        List<JsonObject> list = kinds.get(kind);
        return list != null && list.removeIf(x -> x == o);
    }

    synchronized int removeIf(String kind, Predicate<JsonObject> p) {
        List<JsonObject> list = kinds.get(kind);
        if (list == null) {
            return 0;
        }
        int n = list.size();
        list.removeIf(p);
        return n - list.size();
    }

    synchronized int count(String kind, Predicate<JsonObject> p) {
        return find(kind, p).size();
    }

    // ---- field helpers ----

    /** The field as a string, or null when absent or JSON null; arrays and objects as JSON text. */
    static String s(JsonObject o, String field) {
        if (o == null) {
            return null;
        }
        JsonElement e = o.get(field);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String field, String def) {
        String v = s(o, field);
        return v == null ? def : v;
    }

    static int i(JsonObject o, String field) {
        try {
            return (int) Double.parseDouble(s(o, field, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean b(JsonObject o, String field) {
        String v = s(o, field);
        return "true".equals(v) || "1".equals(v);
    }

    static JsonArray arr(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int k = 0; k + 1 < kv.length; k += 2) {
            put(o, (String) kv[k], kv[k + 1]);
        }
        return o;
    }

    static JsonObject put(JsonObject o, String k, Object v) {
        if (v == null) {
            o.add(k, com.google.gson.JsonNull.INSTANCE);
        } else if (v instanceof JsonElement) {
            o.add(k, (JsonElement) v);
        } else if (v instanceof Boolean) {
            o.addProperty(k, (Boolean) v);
        } else if (v instanceof Number) {
            o.addProperty(k, (Number) v);
        } else if (v instanceof List) {
            JsonArray a = new JsonArray();
            for (Object x : (List<?>) v) {
                if (x instanceof JsonElement) {
                    a.add((JsonElement) x);
                } else {
                    a.add(x == null ? null : String.valueOf(x));
                }
            }
            o.add(k, a);
        } else {
            o.addProperty(k, String.valueOf(v));
        }
        return o;
    }

    static JsonArray array(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        for (JsonElement e : list) {
            a.add(e);
        }
        return a;
    }

    static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String e : list) {
            a.add(e);
        }
        return a;
    }
}
