// Stand-in for the app's backend (not here): one HTTP server on 127.0.0.1 that answers every path
// both halves call (L's app.api.ApiService, X's BaseApi/RentApi/BalanceApi, the picture/image
// hosts, the update check and APK download, the map geocoder), keeping users, codes, sessions,
// homes, locks, persons, passwords, records, messages, houses and orders in memory (Store).
package backend;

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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@code new BackendServer().start()} (port 0 = a free port), then {@link #pointApp()}
 * sets the System properties the app reads its hosts from: {@code ym.api.base} (L's API),
 * {@code xy.api.base} (X's API) and {@code app.host.base} (image hosts, picture URLs, update and
 * APK download, push server, geocoder). {@link #main} runs it alone and prints the base URL.
 */
public final class BackendServer {

    /** Answers one path: the whole JSON body. */
    interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    /** Answers one path with bytes (images, files). */
    interface RawHandler {
        byte[] handle(Req r) throws Exception;
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, RawHandler> rawRoutes = new HashMap<>();
    private final HotelApi hotelApi;
    private HttpServer server;
    private ExecutorService executor;

    public BackendServer() {
        new AccountApi(this);
        new LockApi(this);
        new RentApi(this);
        hotelApi = new HotelApi(this);
        raw("frontend/api/public/getLatestAppApk", r -> {
            if (store.apk == null) throw new Store.Fail(Store.NO_DATA);
            return store.apk;
        });
    }

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    void raw(String path, RawHandler h) {
        rawRoutes.put(path, h);
    }

    // ------------------------------------------------------------------ lifecycle

    private static BackendServer shared;

    /**
     * One stand-in per process, started on first use, with the app pointed at it. L's
     * RetrofitClient keeps the first base URL it is given, so runs in one process share this one
     * (its state too: use a fresh phone number per test).
     */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) shared = new BackendServer().start();
        shared.pointApp();
        return shared;
    }

    public synchronized BackendServer start() throws IOException {
        return start(0);
    }

    public synchronized BackendServer start(int port) throws IOException {
        if (server != null) return this;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** e.g. {@code http://127.0.0.1:40123/} (with the trailing slash Retrofit needs). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app's backend settings at this server. */
    public void pointApp() {
        String base = baseUrl();
        System.setProperty("ym.api.base", base);
        System.setProperty("xy.api.base", base);
        System.setProperty("app.host.base", base.substring(0, base.length() - 1));
    }

    // ------------------------------------------------------------------ what a test reads or does

    /** The last SMS code issued for a phone, as a test would read the SMS; null if none. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.lastCode.get(phone);
        }
    }

    /** Marks an order paid (X's rent orders by out_trade_no / order id, L's orders by code). */
    public boolean setOrderPaid(String orderCodeOrId) {
        synchronized (store) {
            return store.setPaid(orderCodeOrId);
        }
    }

    /** The lock reports a door opening: adds an open-door record (type: 1 card, 2 finger, 3 password...). */
    public void openDoor(String serialNumber, long personId, int type) {
        synchronized (store) {
            store.openDoor(serialNumber, personId, type);
        }
    }

    /** The lock reports a warning of the given type. */
    public void raiseWarning(String serialNumber, int warnType) {
        synchronized (store) {
            store.raiseWarning(serialNumber, warnType);
        }
    }

    /** The push tokens a user's devices registered (L's registerMessagePushPhoneDevice, X's message_register). */
    public java.util.List<String> deviceTokens(String phone) {
        synchronized (store) {
            Store.User u = store.byPhone.get(phone);
            return u == null ? new java.util.ArrayList<>() : new java.util.ArrayList<>(u.deviceTokens);
        }
    }

    /** The lock reports its mobile network: SIM card number and radio figures (RSRP, SNR, CSQ). */
    public void reportNetInfo(String serialNumber, String iccid, String rsrp, String snr, String csq) {
        synchronized (store) {
            store.reportNet(serialNumber, iccid, rsrp, snr, csq);
        }
    }

    /** Publishes an app version (what the update check and login answer) and optionally its APK. */
    public void publishAppVersion(String minAppVersion, String curAppVersion, byte[] apk) {
        synchronized (store) {
            store.publishVersion(minAppVersion, curAppVersion, apk);
        }
    }

    /** Sets a user's balance (X's wallet), e.g. to pay an order from the balance. */
    public void setBalance(String phone, double balance) {
        synchronized (store) {
            Store.User u = store.byPhone.get(phone);
            if (u != null) u.balance = balance;
        }
    }

    /** Audits a released house (X): 1 passed, 2 failed, with the auditor's note. */
    public boolean auditHouse(long houseId, int auditing, String info) {
        synchronized (store) {
            return store.auditHouse(houseId, auditing, info);
        }
    }

    /**
     * Adds a hotel as the backend's own site would (HotelInformation fields as JSON, e.g.
     * {"hotelName":"..","cityId":440300,"userId":..}); returns its hotelId.
     */
    public long addHotel(String hotelInformationJson) {
        synchronized (store) {
            return hotelApi.addHotel(com.google.gson.JsonParser.parseString(hotelInformationJson).getAsJsonObject());
        }
    }

    /** Adds a room to a hotel (HotelPremises fields as JSON: roomNumber, roomTypeId, roomPrice...). */
    public long addPremises(long hotelId, String hotelPremisesJson) {
        synchronized (store) {
            return hotelApi.addPremises(hotelId, com.google.gson.JsonParser.parseString(hotelPremisesJson).getAsJsonObject());
        }
    }

    // ------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = Req.parse(ex);
            byte[] body;
            String type;
            int status = 200;
            Handler h = routes.get(r.path);
            RawHandler rh = rawRoutes.get(r.path);
            if (h != null) {
                JsonElement out;
                synchronized (store) {
                    try {
                        out = h.handle(r);
                    } catch (Store.Fail f) {
                        out = J.err(f.code);
                    } catch (Exception e) {
                        e.printStackTrace();
                        out = J.err(Store.INTERNAL);
                    }
                }
                body = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
                type = "application/json;charset=UTF-8";
            } else {
                // a raw route's bytes, or a file the stand-in holds (uploads, by their location)
                byte[] bytes;
                synchronized (store) {
                    try {
                        bytes = rh != null ? rh.handle(r) : store.files.get("/" + r.path);
                    } catch (Store.Fail f) {
                        bytes = null;
                    }
                }
                if (bytes == null) {
                    status = 404;
                    body = GSON.toJson(J.err(Store.NO_DATA)).getBytes(StandardCharsets.UTF_8);
                    type = "application/json;charset=UTF-8";
                } else {
                    body = bytes;
                    type = isPng(bytes) ? "image/png" : "application/octet-stream";
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                try (OutputStream os = ex.getResponseBody()) {
                    os.write(body);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static boolean isPng(byte[] b) {
        return b.length > 4 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G';
    }

    // ------------------------------------------------------------------ request

    /** One request: its path (no leading slash) and every parameter (query, form, multipart). */
    static final class Req {
        String method;
        String path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new LinkedHashMap<>();
        byte[] body = new byte[0];

        static Req parse(HttpExchange ex) throws IOException {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath();
            while (path.startsWith("/")) path = path.substring(1);
            r.path = URLDecoder.decode(path, "UTF-8");
            r.form(ex.getRequestURI().getRawQuery());
            r.body = readAll(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                r.multipart(ct);
            } else if (ct != null && ct.toLowerCase(Locale.ROOT).contains("x-www-form-urlencoded")) {
                r.form(new String(r.body, StandardCharsets.UTF_8));
            } else if (ct != null && ct.toLowerCase(Locale.ROOT).contains("json") && r.body.length > 0) {
                try {
                    JsonObject o = com.google.gson.JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                        r.p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                    }
                } catch (RuntimeException ignored) {
                    // not an object: left in body
                }
            }
            return r;
        }

        private void form(String raw) throws IOException {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                p.put(k, v);
            }
        }

        private void multipart(String contentType) {
            String boundary = null;
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
            }
            if (boundary == null) return;
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int next = indexOf(body, delim, headerEnd + 4);
                if (next < 0) break;
                int end = next - 2; // CRLF before the delimiter
                byte[] content = new byte[Math.max(0, end - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                String name = attr(headers, "name");
                String fileName = attr(headers, "filename");
                if (name != null) {
                    if (fileName != null) {
                        files.put(name, content);
                        fileNames.put(name, fileName);
                    } else {
                        p.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String headers, String key) {
            for (String line : headers.split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition")) continue;
                for (String item : line.split(";")) {
                    item = item.trim();
                    if (item.startsWith(key + "=")) {
                        String v = item.substring(key.length() + 1);
                        if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) v = v.substring(1, v.length() - 1);
                        return v;
                    }
                }
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pat, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
                for (int j = 0; j < pat.length; j++) {
                    if (data[i + j] != pat[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return out.toByteArray();
        }

        String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? null : v;
        }

        String s(String k, String def) {
            String v = s(k);
            return v == null || v.isEmpty() ? def : v;
        }

        long l(String k, long def) {
            return Store.toLong(s(k), def);
        }

        int i(String k, int def) {
            return (int) Store.toLong(s(k), def);
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The parameter parsed as JSON, or null when absent or not JSON. */
        JsonElement json(String k) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) return null;
            try {
                return com.google.gson.JsonParser.parseString(v);
            } catch (RuntimeException e) {
                return null;
            }
        }

        JsonObject obj(String k) {
            JsonElement e = json(k);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
        }

        byte[] file() {
            return files.isEmpty() ? null : files.values().iterator().next();
        }
    }

    /** Runs the stand-in alone: {@code java backend.BackendServer [port]}. */
    public static void main(String[] args) throws Exception {
        BackendServer s = new BackendServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + s.baseUrl());
        Thread.currentThread().join();
    }
}
