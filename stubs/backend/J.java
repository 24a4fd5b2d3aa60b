// Stand-in for the app's backend: small JSON helpers building the answers in the shape the app's
// beans parse ({"ret":code,"message":...,"obj":...}; obj either as an object or as a JSON string).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Map;

final class J {
    private J() {
    }

    /** An answer whose obj is the given value as it is (object, array, number...). */
    static JsonObject ok(Object obj) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", 0);
        // One word, no spaces: X re-reads String.valueOf(map) with org.json.
        o.addProperty("message", "ok");
        o.add("obj", el(obj));
        return o;
    }

    /** An answer whose obj is the given value written as a JSON string (L's ApiResponse.obj). */
    static JsonObject okS(Object obj) {
        JsonElement e = el(obj);
        return ok(e.isJsonNull() ? JsonNull.INSTANCE
                : e.isJsonPrimitive() ? e : new JsonPrimitive(BackendServer.GSON.toJson(e)));
    }

    static JsonObject err(int code) {
        JsonObject o = new JsonObject();
        o.addProperty("ret", code);
        o.addProperty("message", "error");
        o.add("obj", JsonNull.INSTANCE);
        return o;
    }

    /** Builds an object from key, value pairs. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], el(kv[i + 1]));
        return o;
    }

    static JsonArray a(Collection<?> items) {
        JsonArray a = new JsonArray();
        if (items != null) for (Object x : items) a.add(el(x));
        return a;
    }

    static JsonElement el(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Character) return new JsonPrimitive((Character) v);
        if (v instanceof Collection) return a((Collection<?>) v);
        if (v instanceof Map) {
            JsonObject o = new JsonObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) o.add(String.valueOf(e.getKey()), el(e.getValue()));
            return o;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** A copy of o with the fields of upd laid over it (nulls in upd are skipped). */
    static JsonObject merge(JsonObject o, JsonObject upd) {
        JsonObject r = o == null ? new JsonObject() : o.deepCopy();
        if (upd != null) {
            for (Map.Entry<String, JsonElement> e : upd.entrySet()) {
                if (!e.getValue().isJsonNull()) r.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return r;
    }

    static String str(JsonObject o, String k) {
        if (o == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String k, long def) {
        return Store.toLong(str(o, k), def);
    }

    static JsonArray arr(JsonElement e) {
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
