// Stand-in for the app's backend: the in-memory state (users, SMS codes, sessions, persons, homes,
// locks and what is bound to them, records, messages, houses, orders) and the views built from it
// in the field names of the app's beans (com.ralbedex.entity / sharedata).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {

    // result codes the app maps to its messages (com.ralbedex.sharedata.Message / ErrorMessageMapper)
    static final int OK = 0;
    static final int INTERNAL = -2;
    static final int USER_EXISTS = -3;
    static final int USER_NOT_EXIST = -4;
    static final int WRONG_CODE = -5;
    static final int LOCK_NOT_EXIST = -22;
    static final int NO_PERMISSION = -36;
    static final int HAS_LOCKS = -37;
    static final int INVALID_PHONE = -38;
    static final int INVALID_SESSION = -40;
    static final int INVALID_PASSWORD = -41;
    static final int INVALID_NAME = -44;
    static final int INVALID_LOCK = -45;
    static final int INVALID_USER = -54;
    static final int INVALID_HOME = -61;
    static final int EXPIRED_CODE = -64;
    static final int CANNOT_REMOVE_MYSELF = -65;
    static final int INVALID_PARAM = -71;
    static final int NO_DATA = -72;
    static final int PERSON_NOT_EXIST = -101;
    static final int LOCK_REGISTERED = -103;
    static final int TEMP_OVER_LIMIT = -104;
    static final int TEMP_NOT_EXIST = -105;
    static final int HOUSE_NOT_EXIST = -501;
    static final int IMG_NOT_EXIST = -502;
    static final int HOTEL_NOT_EXIST = -505;
    static final int HOTEL_ORDER_NOT_EXIST = -509;
    static final int ROOMS_SHORT = -511;
    static final int UNPAID = -521;
    static final int ORDER_PAID = -532;
    static final int BALANCE_LOW = -533;
    static final int HOME_NOT_EXIST = -601;
    static final int INVALID_HOME_ORDER = -605;

    static final long CODE_TTL_MS = 10 * 60 * 1000L;
    static final int TEMP_LIMIT = 10;

    /** A failed request: answered as {"ret":code}. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code) {
            super("ret " + code, null, false, false);
            this.code = code;
        }
    }

    final SecureRandom rnd = new SecureRandom();
    private long ids = 1000;

    long id() {
        return ++ids;
    }

    // ------------------------------------------------------------------ accounts

    static final class User {
        long id;
        String phone;
        String pwd; // canonical: lowercase SHA-256 hex
        String alias;
        long primaryPersonId = -1;
        int companyid;
        final Set<Long> contacts = new LinkedHashSet<>();
        final Set<String> deviceTokens = new LinkedHashSet<>();
        double balance;
    }

    static final class Code {
        String code;
        long time;
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, Long> sessions = new HashMap<>();
    final Map<String, Code> codes = new HashMap<>();
    final Map<String, String> lastCode = new HashMap<>();
    final Map<Long, JsonObject> persons = new LinkedHashMap<>();
    final Map<Long, byte[]> photos = new HashMap<>();
    final Map<String, JsonObject> qrs = new HashMap<>();

    // ------------------------------------------------------------------ homes and locks

    static final class Lock {
        JsonObject smart; // SmartLock
        long homeId;
        String name;
        String time;
        final List<JsonObject> bindings = new ArrayList<>(); // BindingLockPerson
        final List<JsonObject> temps = new ArrayList<>(); // BindingLockTempPasswd
        final List<JsonObject> warnings = new ArrayList<>(); // LockWarningEvent
        final List<JsonObject> opens = new ArrayList<>(); // BindingOpenDoor
        final List<JsonObject> permissions = new ArrayList<>(); // HomeLockPermission
        final List<JsonObject> upData = new ArrayList<>();
        JsonObject pushConfig = J.o("dis", new JsonArray(), "types", new JsonArray());
        JsonArray notOpen = new JsonArray(); // NotOpenDoorSettingHead
        JsonObject heartbeat;
        JsonObject net; // the lock's network report: iccid, rsrp, snr, csq, eventTime
        int ble = 1;

        long id() {
            return J.lng(smart, "lockid", 0);
        }

        String serial() {
            return J.str(smart, "serialnumber");
        }
    }

    final Map<Long, JsonObject> homes = new LinkedHashMap<>(); // Home (without its locks)
    final Map<Long, Lock> locks = new LinkedHashMap<>();
    final Map<Long, List<JsonObject>> messages = new HashMap<>(); // MsgList.ObjBean per user
    final Map<String, List<JsonObject>> pushed = new HashMap<>(); // messages waiting for a device token's push client
    JsonObject push; // AppMessageData: this stand-in's own push app ids and keys, made at the first login

    JsonObject version; // AppVersionSetting
    byte[] apk;

    // ------------------------------------------------------------------ renting (X) and hotels (L)

    final Map<Long, JsonObject> houses = new LinkedHashMap<>(); // a released house, upload fields + ids
    final Map<Long, JsonObject> housePics = new LinkedHashMap<>(); // id, houseid, location
    final Map<String, byte[]> files = new HashMap<>(); // stored uploads by location
    final Map<Long, List<JsonObject>> audits = new HashMap<>(); // per house
    final Map<Long, JsonObject> rentOrders = new LinkedHashMap<>();
    final Map<Long, Set<Long>> collections = new HashMap<>(); // user -> houses
    final Map<Long, List<Long>> browsed = new HashMap<>(); // user -> houses
    final List<JsonObject> consults = new ArrayList<>();
    final List<JsonObject> evaluations = new ArrayList<>();
    final Map<String, JsonObject> payments = new LinkedHashMap<>(); // out_trade_no -> payment
    final Map<Long, JsonObject> homeInfos = new LinkedHashMap<>(); // HomeInformation
    final Map<Long, JsonObject> homeNets = new LinkedHashMap<>(); // HomeNetInformation
    final Map<Long, JsonObject> pictures = new LinkedHashMap<>(); // Picture
    final Map<Long, JsonObject> hotels = new LinkedHashMap<>(); // HotelInformation
    final Map<Long, JsonObject> premises = new LinkedHashMap<>(); // HotelPremises
    final Map<String, JsonObject> orders = new LinkedHashMap<>(); // L orders by orderCode (hotel/home)

    // ------------------------------------------------------------------ small tools

    static long toLong(String s, long def) {
        if (s == null) return def;
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            try {
                return (long) Double.parseDouble(s.trim());
            } catch (RuntimeException e2) {
                return def;
            }
        }
    }

    static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    static String sha256(String s) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A password as sent, plain or already SHA-256 hex, in one comparable form. */
    static String canonPassword(String p) {
        if (p == null || p.trim().isEmpty()) return null;
        String t = p.trim();
        return t.matches("(?i)[0-9a-f]{64}") ? t.toLowerCase(Locale.ROOT) : sha256(t);
    }

    static boolean validPhone(String phone) {
        return phone != null && phone.trim().matches("\\+?[0-9]{5,20}");
    }

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    String token() {
        return Long.toHexString(rnd.nextLong() & Long.MAX_VALUE) + Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
    }

    // ------------------------------------------------------------------ sessions and users

    String newSession(User u) {
        String sid = token();
        sessions.put(sid, u.id);
        return sid;
    }

    /** The user of the request's session (sessionId), or the answer invalid_sessionId. */
    User user(BackendServer.Req r) {
        String sid = r.s("sessionId");
        if (sid == null) sid = r.s("sessionid");
        Long uid = sid == null ? null : sessions.get(sid);
        if (uid == null || !users.containsKey(uid)) throw new Fail(INVALID_SESSION);
        return users.get(uid);
    }

    /** The user named by the session, else by a user id parameter (X's rent calls carry userid only). */
    User userOf(BackendServer.Req r, String... idKeys) {
        String sid = r.s("sessionId");
        if (sid != null && sessions.containsKey(sid)) return users.get(sessions.get(sid));
        for (String k : idKeys) {
            User u = users.get(r.l(k, -1));
            if (u != null) return u;
        }
        throw new Fail(INVALID_USER);
    }

    /** Issues a new random SMS code for a phone and keeps it. */
    String issueCode(String phone) {
        Code c = new Code();
        c.code = digits(6);
        c.time = System.currentTimeMillis();
        codes.put(phone, c);
        lastCode.put(phone, c.code);
        return c.code;
    }

    /** Checks (and on success uses up) the code issued for a phone. */
    void checkCode(String phone, String code) {
        Code c = phone == null ? null : codes.get(phone);
        if (c == null || code == null || !c.code.equals(code.trim())) throw new Fail(WRONG_CODE);
        if (System.currentTimeMillis() - c.time > CODE_TTL_MS) {
            codes.remove(phone);
            throw new Fail(EXPIRED_CODE);
        }
        codes.remove(phone);
    }

    // ------------------------------------------------------------------ persons

    JsonObject person(long id) {
        JsonObject p = persons.get(id);
        if (p == null) throw new Fail(PERSON_NOT_EXIST);
        return p;
    }

    /** Creates a person from the fields sent (Person) and returns it with its new personid. */
    JsonObject newPerson(JsonObject fields) {
        JsonObject p = J.merge(J.o("personCardType", 98, "sex", " ", "status", 1, "personCardConfirmed", 0,
                "senttolockcloud", 0, "personCardGeneration", 0,
                "personCardCertification", J.o("personIDCardSource", 0, "personCardNumberSource", 0), // no card yet
                "personFingerPrintCertification", J.o("hasFingerPrint", 0, "maxFingerPrints", 2)), fields); // nor fingerprint
        long id = id();
        p.addProperty("personid", id);
        p.addProperty("insertTime", now());
        p.addProperty("updateTime", now());
        persons.put(id, p);
        return p;
    }

    JsonArray personsOf(User u) {
        JsonArray a = new JsonArray();
        Set<Long> ids = new LinkedHashSet<>();
        if (u.primaryPersonId > 0) ids.add(u.primaryPersonId);
        ids.addAll(u.contacts);
        for (long id : ids) if (persons.containsKey(id)) a.add(persons.get(id));
        return a;
    }

    /** The User bean (com.ralbedex.entity.User) of a user. */
    JsonObject userJson(User u) {
        JsonObject p = persons.get(u.primaryPersonId);
        return J.o("userId", u.id, "username", u.phone, "phone", u.phone, "alias", u.alias,
                "primarypersonid", u.primaryPersonId,
                "personcardidno", p == null ? null : J.str(p, "personCardIDNo"),
                "personCardType", p == null ? 98 : J.lng(p, "personCardType", 98));
    }

    // ------------------------------------------------------------------ homes and locks

    JsonObject home(long id) {
        JsonObject h = homes.get(id);
        if (h == null) throw new Fail(INVALID_HOME);
        return h;
    }

    /** The home owned by u, or invalid_homeId / noPermission. */
    JsonObject ownHome(User u, long id) {
        JsonObject h = home(id);
        if (J.lng(h, "userId", -1) != u.id) throw new Fail(NO_PERMISSION);
        return h;
    }

    /** A lock by serial number, else by lock id. */
    Lock lock(String key) {
        if (key == null) throw new Fail(INVALID_LOCK);
        for (Lock l : locks.values()) if (key.equals(l.serial())) return l;
        Lock l = locks.get(toLong(key, -1));
        if (l == null) throw new Fail(LOCK_NOT_EXIST);
        return l;
    }

    Lock lockOrNull(String key) {
        try {
            return lock(key);
        } catch (Fail f) {
            return null;
        }
    }

    boolean owns(User u, Lock l) {
        JsonObject h = homes.get(l.homeId);
        return h != null && J.lng(h, "userId", -1) == u.id;
    }

    boolean canUse(User u, Lock l) {
        if (owns(u, l)) return true;
        for (JsonObject p : l.permissions) if (J.lng(p, "authorizedUserId", -1) == u.id) return true;
        return false;
    }

    /** A lock the user may manage, or the answer the app shows. */
    Lock myLock(User u, String key) {
        Lock l = lock(key);
        if (!canUse(u, l)) throw new Fail(NO_PERMISSION);
        return l;
    }

    List<Lock> locksOfHome(long homeId, User viewer) {
        List<Lock> out = new ArrayList<>();
        for (Lock l : locks.values()) if (l.homeId == homeId && (viewer == null || canUse(viewer, l))) out.add(l);
        return out;
    }

    /** Home with its locks (HomeLock: homeId, lockId, name, serialNumber, status, time). */
    JsonObject homeJson(long homeId, User viewer) {
        JsonObject h = home(homeId).deepCopy();
        JsonArray ls = new JsonArray();
        for (Lock l : locksOfHome(homeId, viewer)) {
            ls.add(J.o("homeId", homeId, "lockId", l.id(), "name", l.name, "serialNumber", l.serial(),
                    "status", J.lng(l.smart, "status", 0), "time", l.time));
        }
        h.add("locks", ls);
        return h;
    }

    /** Homes the user owns, then homes holding locks the user was given. */
    List<Long> homeIdsOf(User u) {
        Set<Long> ids = new LinkedHashSet<>();
        for (JsonObject h : homes.values()) if (J.lng(h, "userId", -1) == u.id) ids.add(J.lng(h, "id", 0));
        for (Lock l : locks.values()) if (canUse(u, l)) ids.add(l.homeId);
        return new ArrayList<>(ids);
    }

    JsonArray homesJson(User u) {
        JsonArray a = new JsonArray();
        for (long id : homeIdsOf(u)) a.add(homeJson(id, u));
        return a;
    }

    /** SmartLockBindingInfo of the given locks: people, bindingInfoList (lock, alias, bindings...). */
    JsonObject bindingInfo(Collection<Lock> ls, User viewer) {
        Set<Long> people = new LinkedHashSet<>();
        if (viewer != null) {
            if (viewer.primaryPersonId > 0) people.add(viewer.primaryPersonId);
            people.addAll(viewer.contacts);
        }
        JsonArray items = new JsonArray();
        for (Lock l : ls) {
            for (JsonObject b : l.bindings) people.add(J.lng(b, "personid", -1));
            items.add(J.o("lock", l.smart, "alias", l.name, "bindingInfo", J.a(l.bindings),
                    "tempPasswdInfo", J.a(l.temps), "warningEventInfo", J.a(l.warnings)));
        }
        JsonArray ps = new JsonArray();
        for (long id : people) if (persons.containsKey(id)) ps.add(persons.get(id));
        return J.o("people", ps, "passwordRet", null, "bindingInfoList", items);
    }

    List<Lock> locksOf(User u) {
        List<Lock> out = new ArrayList<>();
        for (Lock l : locks.values()) if (canUse(u, l)) out.add(l);
        return out;
    }

    /** LoginData as the login answers it. */
    JsonObject loginData(User u, String sessionId) {
        JsonObject p = persons.get(u.primaryPersonId);
        JsonArray cardTypes = new JsonArray();
        cardTypes.add(J.o("cardtypeid", 1, "cardtypedescription", "ID card"));
        cardTypes.add(J.o("cardtypeid", 98, "cardtypedescription", "other"));
        JsonArray provinces = new JsonArray();
        for (JsonElement e : Reference.provinces()) provinces.add(e);
        return J.o("userName", u.phone, "ret", OK, "sessionId", sessionId, "userId", u.id, "alias", u.alias,
                "phone", u.phone, "primarypersonid", u.primaryPersonId,
                "personcardidno", p == null ? null : J.str(p, "personCardIDNo"), "companyid", u.companyid,
                "lockCloudCertificate", null, "personList", personsOf(u), "homeList", homesJson(u),
                "smartLockBindingInfo", bindingInfo(locksOf(u), u), "appVersionSetting", version,
                "appMessageData", pushSettings(), "personCardTypeList", cardTypes, "provinceList", provinces);
    }

    /** The push settings the login hands out: this stand-in's app ids and keys, its push server at app.host.base. */
    JsonObject pushSettings() {
        if (push == null) {
            try {
                java.security.KeyPairGenerator rsa = java.security.KeyPairGenerator.getInstance("RSA");
                rsa.initialize(1024, rnd);
                push = J.o("Message_app_id", token(), "Message_m_app_id", token(), "Message_m_app_key", token(),
                        "Message_mpush_app_id", token(), "Message_o_app_key", token(), "Message_o_app_secret", token(),
                        "Message_mpush_public_key", java.util.Base64.getEncoder().encodeToString(rsa.generateKeyPair().getPublic().getEncoded()));
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
        JsonObject p = push.deepCopy();
        p.addProperty("Message_mpush_url", System.getProperty("app.host.base", "") + "/");
        return p;
    }

    // ------------------------------------------------------------------ messages (L push list)

    void message(long userId, int msgType, int type, String head, String info, long houseId, long orderId) {
        List<JsonObject> list = messages.computeIfAbsent(userId, k -> new ArrayList<>());
        list.add(0, J.o("id", id(), "head", head, "info", info, "isread", 0, "msg_type", msgType, "type", type,
                "time", now(), "userid", userId, "receive_userid", userId, "houseid", houseId, "orderid", orderId,
                "ms", String.valueOf(System.currentTimeMillis())));
        User u = users.get(userId);
        if (u != null) for (String t : u.deviceTokens) pushed.computeIfAbsent(t, k -> new ArrayList<>()).add(list.get(0));
    }

    /** Tells the owner and the users given the lock. */
    void lockMessage(Lock l, int msgType, String head, String info) {
        Set<Long> to = new LinkedHashSet<>();
        JsonObject h = homes.get(l.homeId);
        if (h != null) to.add(J.lng(h, "userId", -1));
        for (JsonObject p : l.permissions) to.add(J.lng(p, "authorizedUserId", -1));
        for (long uid : to) if (users.containsKey(uid)) message(uid, msgType, msgType, head, info, 0, 0);
    }

    // ------------------------------------------------------------------ what the lock or a test reports

    void openDoor(String serial, long personId, int type) {
        Lock l = lock(serial);
        JsonObject p = persons.get(personId);
        l.opens.add(0, J.o("type", type, "lockid", l.id(), "personid", personId, "time", now(), "offline", 0,
                "personCardIdNo", p == null ? null : J.str(p, "personCardIDNo"),
                "personCardType", p == null ? 98 : J.lng(p, "personCardType", 98), "whichfingerprint", 0));
        lockMessage(l, 1, l.name, "open " + (p == null ? "" : J.str(p, "alias")));
    }

    void raiseWarning(String serial, int type) {
        Lock l = lock(serial);
        l.warnings.add(J.o("lockId", l.id(), "warnType", type, "warnTime", now(), "status", 1));
        lockMessage(l, 3, l.name, "warning " + type);
    }

    void reportNet(String serial, String iccid, String rsrp, String snr, String csq) {
        lock(serial).net = J.o("iccid", iccid, "rsrp", rsrp, "snr", snr, "csq", csq, "eventTime", now());
    }

    void publishVersion(String min, String cur, byte[] apkBytes) {
        version = J.o("minAppVersion", min, "curAppVersion", cur, "curAppApk", apkBytes == null ? null : "app.apk",
                "fileSize", apkBytes == null ? 0 : apkBytes.length, "mandatoryUpdateDesc", null,
                "recommendUpdateDesc", null, "apkMD5", null);
        apk = apkBytes;
    }

    /**
     * A payment made outside (a test's call): a payment by out_trade_no, a rent order by id, or an L
     * order by code. A recharge adds to the payer's balance; a rent order goes into contract and its
     * amount to the landlord's balance.
     */
    boolean setPaid(String key) {
        JsonObject pay = payments.get(key);
        if (pay != null) {
            if (J.lng(pay, "paid", 0) == 1) return true;
            pay.addProperty("paid", 1);
            String order = J.str(pay, "order");
            if (order == null) {
                User u = users.get(J.lng(pay, "userid", -1));
                if (u != null) u.balance += Double.parseDouble(J.str(pay, "amount"));
                return true;
            }
            key = order;
        }
        JsonObject ro = rentOrders.get(toLong(key, -1));
        if (ro != null) {
            if (J.lng(ro, "status", 0) == 0) {
                ro.addProperty("paid", 1);
                ro.addProperty("status", 2);
                ro.addProperty("finish_time", String.valueOf(System.currentTimeMillis()));
                User master = users.get(J.lng(ro, "master", -1));
                if (master != null) {
                    master.balance += Double.parseDouble(J.str(ro, "price_rent")) + Double.parseDouble(J.str(ro, "price_deposit"));
                }
            }
            return true;
        }
        boolean found = pay != null;
        for (JsonObject o : orders.values()) {
            if (key.equals(J.str(o, "orderCode"))) {
                o.addProperty("paid", 1);
                found = true;
            }
        }
        return found;
    }

    boolean auditHouse(long houseId, int auditing, String info) {
        JsonObject h = houses.get(houseId);
        if (h == null) return false;
        h.addProperty("auditing", auditing);
        audits.computeIfAbsent(houseId, k -> new ArrayList<>()).add(J.o("auditing", auditing, "info", info,
                "time", String.valueOf(System.currentTimeMillis())));
        return true;
    }
}
