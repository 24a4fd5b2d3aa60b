// Stand-in for the app's backend: homes, locks and what is set on them (unlock persons, managers,
// temporary passwords, records, warnings, network, bluetooth, heartbeat, push and not-open
// settings) and the lock messages. The stand-in applies each command to its lock at once.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class LockApi {
    private final Store s;
    private final BackendServer b;

    LockApi(BackendServer b) {
        this.b = b;
        s = b.store;
        // homes
        b.on("frontend/api/home/editHome", this::editHome);
        b.on("frontend/api/home/getHomes", r -> J.okS(s.homesJson(s.user(r))));
        b.on("frontend/api/homeapi/loadUserAllHomeMessage", r -> J.ok(s.homesJson(s.user(r))));
        b.on("frontend/api/home/removeHome", this::removeHome);
        b.on("frontend/api/home/addHomeLock", this::addHomeLock);
        b.on("frontend/api/home/removeHomeLock", this::removeHomeLock);
        b.on("frontend/api/home/moveHomeLock", this::moveHomeLock);
        b.on("frontend/api/home/getLockInfo", this::getLockInfo);
        b.on("frontend/api/home/getLockActivationMessage", this::activationMessage);
        b.on("frontend/api/home/settingLockPermissions", this::settingPermissions);
        b.on("frontend/api/home/removeLockPermissions", this::removePermissions);
        b.on("frontend/api/home/getLockPermission", this::getPermissions);
        // locks
        b.on("frontend/api/lock/queryLocksAndPeople", this::locksAndPeople);
        b.on("frontend/api/lock/queryHomeLockPerson", r -> {
            Store.User u = s.user(r);
            return J.okS(s.loginData(u, r.s("sessionId")));
        });
        b.on("frontend/api/lock/bindingLockToPerson", this::bindPersons);
        b.on("frontend/api/lock/setTmporaryPasswdToLock", this::tempPassword);
        b.on("frontend/api/lock/syncLockInfo", this::sync);
        b.on("frontend/api/lock/initLock", this::initLock);
        b.on("frontend/api/lock/queryOpenDoorHistory", this::openDoorHistory);
        b.on("frontend/api/lock/queryLocksWarning", r -> J.okS(activeWarnings(lockOf(r, "lockId", "serialNumber"))));
        b.on("frontend/api/lock/stopLockWarn", this::stopWarn);
        b.on("frontend/api/lock/queryLockCommandInfo", this::commandInfo);
        b.on("frontend/api/lock/getNetInfo", this::netInfo);
        b.on("frontend/api/lock/changeNet", this::changeNet);
        b.on("frontend/api/lock/sendGetNetInfoReq", r -> {
            lockOf(r, "serialNumber", "lockId");
            return J.okS(null);
        });
        b.on("frontend/api/lock/getBloothInfo", r -> J.okS(ble(lockOf(r, "lockId", "serialNumber"))));
        b.on("frontend/api/lock/setBloothStatus", r -> {
            Store.Lock l = lockOf(r, "serialNumber", "lockId");
            l.ble = r.i("status", l.ble);
            return J.okS(ble(l));
        });
        b.on("frontend/api/lock/getBluetoothDownData", this::downData);
        b.on("frontend/api/lock/commitBluetoothUpData", this::upData);
        b.on("frontend/api/lock/resetFingerPrint", this::resetFingerPrint);
        b.on("frontend/api/lock/updateLockHeartbeat", this::heartbeat);
        // messages and push settings
        b.on("frontend/api/push/getLockPushMessages", this::messages);
        b.on("frontend/api/push/getUnReadLockPushMessageSize", r -> J.ok(String.valueOf(unread(s.user(r), r.s("msg_type")))));
        b.on("frontend/api/push/setLockPushMessageAsRead", this::markRead);
        b.on("frontend/api/house/message_unread", r -> J.ok(unread(s.userOf(r, "userid", "userId"), null)));
        b.on("frontend/api/house/message_register", r -> {
            Store.User u = s.userOf(r, "userid", "userId");
            String token = r.s("pushid", r.s("deviceToken", r.s("deviceid")));
            if (token != null) u.deviceTokens.add(token);
            return J.ok(null);
        });
        // the push server (AppMessageData's mpush url): a started push client (its user id is
        // "<app id>_<device token>") takes the messages that wait for its registered token
        b.on("push/messages", r -> {
            String client = r.s("userId", "");
            JsonArray out = new JsonArray();
            for (Store.User u : s.users.values()) {
                for (String t : u.deviceTokens) {
                    List<JsonObject> waiting = client.endsWith("_" + t) ? s.pushed.remove(t) : null;
                    if (waiting != null) for (JsonObject m : waiting) out.add(pushMessage(m));
                }
            }
            return J.ok(out);
        });
        b.on("frontend/api/public/getUserMessagePushConfig", r -> J.ok(lockOf(r, "lockId", "serialNumber").pushConfig));
        b.on("frontend/api/public/addOrUpdateMessagePushConfig", this::setPushConfig);
        b.on("frontend/api/config/getNotOpenSetting", this::getNotOpen);
        b.on("frontend/api/config/addOrUpdateNotOpenSetting", this::setNotOpen);
    }

    /** A message as the push client hands it on: its id, and the receivers' MPushMessage JSON with its params. */
    private static JsonObject pushMessage(JsonObject m) {
        JsonObject params = J.o("id", m.get("id"), "v", "com.ixrera.xiaoyu.ui.message_center.MessageCenterActivity",
                "msg_type", m.get("msg_type"), "houseid", m.get("houseid"), "orderid", m.get("orderid"));
        JsonObject content = J.o("id", J.str(m, "id"), "content", m.get("info"), "gmtCreate", J.lng(m, "ms", 0),
                "type", m.get("type"), "params", params.toString());
        return J.o("id", m.get("id"), "content", content.toString());
    }

    /** The lock named by the first present key, which the session's user may manage. */
    private Store.Lock lockOf(BackendServer.Req r, String... keys) {
        Store.User u = s.user(r);
        for (String k : keys) if (r.s(k) != null) return s.myLock(u, r.s(k));
        throw new Store.Fail(Store.INVALID_LOCK);
    }

    private JsonObject homeBindingInfo(Store.Lock l, Store.User u) {
        return s.bindingInfo(s.locksOfHome(l.homeId, u), u);
    }

    private void bump(Store.Lock l) {
        l.smart.addProperty("cmdSeq", J.lng(l.smart, "cmdSeq", 0) + 1);
        l.smart.addProperty("updatetime", Store.now());
    }

    // ------------------------------------------------------------------ homes

    private JsonElement editHome(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject h = r.obj("editHome");
        if (h == null) throw new Store.Fail(-53); // invalid_homeInfo
        h.remove("locks");
        long id = J.lng(h, "id", -1);
        if (id <= 0) {
            String alias = J.str(h, "alias");
            if (alias == null || alias.trim().isEmpty()) throw new Store.Fail(Store.INVALID_NAME);
            id = s.id();
            h.addProperty("id", id);
            h.addProperty("userId", u.id);
            s.homes.put(id, h);
        } else {
            JsonObject merged = J.merge(s.ownHome(u, id), h);
            merged.addProperty("id", id);
            merged.addProperty("userId", u.id);
            s.homes.put(id, merged);
        }
        return J.okS(s.homeJson(id, u));
    }

    private JsonElement removeHome(BackendServer.Req r) {
        Store.User u = s.user(r);
        long id = r.l("homeId", -1);
        s.ownHome(u, id);
        if (!s.locksOfHome(id, null).isEmpty()) throw new Store.Fail(Store.HAS_LOCKS);
        s.homes.remove(id);
        return J.okS(s.homesJson(u));
    }

    private JsonElement addHomeLock(BackendServer.Req r) {
        Store.User u = s.user(r);
        long homeId = r.l("homeId", -1);
        JsonObject home = s.ownHome(u, homeId);
        String sn = r.s("serialNumber");
        if (sn == null || sn.trim().isEmpty()) throw new Store.Fail(Store.INVALID_LOCK);
        sn = sn.trim();
        for (Store.Lock l : s.locks.values()) {
            if (sn.equals(l.serial()) && l.homeId != homeId) throw new Store.Fail(Store.LOCK_REGISTERED);
            if (sn.equals(l.serial())) { // a lock of this home: the app renames it
                l.name = r.s("lockName", l.name);
                return J.okS(s.homeJson(homeId, u));
            }
        }
        Store.Lock l = new Store.Lock();
        l.homeId = homeId;
        String now = Store.now();
        l.smart = J.o("lockid", s.id(), "serialnumber", sn, "status", 1, "locktype", r.i("hometype", 2),
                "alloweid", 0, "permission", 0, "network", r.i("network", 0), "downMode", r.i("downMode", 1),
                "cmdSeq", 0, "firmware", null, "registertime", now, "updatetime", now);
        String name = r.s("lockName");
        l.name = name == null || name.isEmpty() ? J.str(home, "alias") : name;
        l.time = now;
        s.locks.put(l.id(), l);
        s.lockMessage(l, 2, l.name, "lock added");
        return J.okS(s.homeJson(homeId, u));
    }

    private JsonElement removeHomeLock(BackendServer.Req r) {
        Store.User u = s.user(r);
        long homeId = r.l("homeId", -1);
        s.ownHome(u, homeId);
        Store.Lock l = s.lock(r.s("serialNumber"));
        if (l.homeId != homeId) throw new Store.Fail(-55); // invalid_lock_home
        s.locks.remove(l.id());
        return J.okS(s.homeJson(homeId, u));
    }

    private JsonElement moveHomeLock(BackendServer.Req r) {
        Store.User u = s.user(r);
        long from = r.l("homeId", -1);
        long to = r.l("destHomeId", -1);
        s.ownHome(u, from);
        s.ownHome(u, to);
        Store.Lock l = s.lock(r.s("serialNumber"));
        if (l.homeId != from) throw new Store.Fail(-55);
        l.homeId = to;
        for (JsonObject p : l.permissions) p.addProperty("homeId", to);
        return J.okS(s.homeJson(to, u));
    }

    private JsonElement getLockInfo(BackendServer.Req r) {
        Store.User u = s.user(r);
        String sn = r.s("serialNumber");
        if (sn == null || sn.trim().isEmpty()) throw new Store.Fail(Store.INVALID_LOCK);
        for (Store.Lock l : s.locks.values()) {
            if (sn.trim().equals(l.serial())) {
                if (!s.canUse(u, l)) throw new Store.Fail(Store.LOCK_REGISTERED);
                return J.okS(l.smart);
            }
        }
        // not registered yet: free to add
        return J.okS(J.o("serialnumber", sn.trim(), "status", 0));
    }

    private JsonElement activationMessage(BackendServer.Req r) {
        Store.Lock l = lockOf(r, "serialNumber");
        return J.ok(J.o("lock", l.smart, "temp", J.o("serialnumber", l.serial(), "network_status", 1,
                "msgkey_status", 1, "encseckey_status", 1, "ismanual", 0)));
    }

    // ------------------------------------------------------------------ managers of a lock

    private JsonObject ownerPermission(Store.Lock l) {
        JsonObject home = s.homes.get(l.homeId);
        long owner = J.lng(home, "userId", -1);
        Store.User ou = s.users.get(owner);
        return J.o("homeId", l.homeId, "lockId", l.id(), "homeAlias", J.str(home, "alias"), "authorizedUserId", owner,
                "lockAlias", l.name, "permission", 1, "userId", owner, "time", l.time,
                "person", ou == null ? null : s.persons.get(ou.primaryPersonId));
    }

    private JsonArray managerPersons(Store.Lock l) {
        JsonArray a = new JsonArray();
        for (JsonObject p : l.permissions) if (p.get("person") != null && p.get("person").isJsonObject()) a.add(p.get("person"));
        return a;
    }

    private JsonElement settingPermissions(BackendServer.Req r) {
        Store.User u = s.user(r);
        Store.Lock l = s.lock(r.s("serialNumber"));
        if (!s.owns(u, l)) throw new Store.Fail(Store.NO_PERMISSION);
        String phone = r.s("phone");
        if (phone != null && !phone.trim().isEmpty()) {
            Store.User t = s.byPhone.get(phone.trim());
            if (t == null) throw new Store.Fail(Store.USER_NOT_EXIST);
            if (t != u) {
                l.permissions.removeIf(p -> J.lng(p, "authorizedUserId", -1) == t.id);
                JsonObject home = s.homes.get(l.homeId);
                l.permissions.add(J.o("homeId", l.homeId, "lockId", l.id(), "homeAlias", J.str(home, "alias"),
                        "authorizedUserId", t.id, "lockAlias", l.name, "permission", r.l("permission", 2),
                        "userId", u.id, "time", Store.now(), "person", s.persons.get(t.primaryPersonId)));
                s.message(t.id, 2, 2, l.name, "manager", 0, 0);
            }
        }
        return J.ok(managerPersons(l));
    }

    private JsonElement removePermissions(BackendServer.Req r) {
        Store.User u = s.user(r);
        Store.Lock l = s.lock(r.s("serialNumber"));
        long removed = r.l("removedUserId", -1);
        if (!s.owns(u, l) && removed != u.id) throw new Store.Fail(Store.NO_PERMISSION);
        if (!l.permissions.removeIf(p -> J.lng(p, "authorizedUserId", -1) == removed)) throw new Store.Fail(Store.NO_DATA);
        return J.ok(managerPersons(l));
    }

    private JsonElement getPermissions(BackendServer.Req r) {
        Store.Lock l = lockOf(r, "lockId", "serialNumber");
        List<JsonObject> all = new ArrayList<>();
        all.add(ownerPermission(l));
        all.addAll(l.permissions);
        return J.ok(J.a(all));
    }

    // ------------------------------------------------------------------ unlock persons, passwords

    private JsonElement locksAndPeople(BackendServer.Req r) {
        Store.User u = s.user(r);
        long homeId = r.l("homeId", -1);
        if (homeId > 0) {
            s.home(homeId);
            return J.okS(s.bindingInfo(s.locksOfHome(homeId, u), u));
        }
        return J.okS(s.bindingInfo(s.locksOf(u), u));
    }

    private JsonElement bindPersons(BackendServer.Req r) {
        Store.User u = s.user(r);
        Store.Lock l = s.myLock(u, r.s("serialNumber"));
        JsonArray list = J.arr(r.json("bindingInfo"));
        if (list.size() == 0) throw new Store.Fail(-49); // invalid_bindingLockPersonInfo
        for (JsonElement e : list) {
            if (!e.isJsonObject()) throw new Store.Fail(-49);
            JsonObject bnd = e.getAsJsonObject();
            long pid = J.lng(bnd, "personid", -1);
            if (pid <= 0) pid = personByPhone(u, r.s("phone"), r.s("alias"));
            s.person(pid);
            final long fpid = pid;
            l.bindings.removeIf(x -> J.lng(x, "personid", -1) == fpid);
            if (J.lng(bnd, "operation", 1) == 0) {
                continue; // unbinding: the lock drops the person at once
            }
            JsonObject row = J.merge(J.o("usepassword", 0, "usefingerprint", 0, "usecamera", 0,
                    "usepersonidcard", 0, "alloweid", 0, "isPasswdAutoGenerated", 0), bnd);
            row.addProperty("lockid", l.id());
            row.addProperty("personid", pid);
            row.addProperty("status", 1);
            row.addProperty("bindingtime", Store.now());
            if (!row.has("operatorid") || J.lng(row, "operatorid", 0) <= 0) row.addProperty("operatorid", u.primaryPersonId);
            String pw = J.str(row, "password");
            String phone = r.s("phone");
            // no password but a phone: one is made and sent to that phone by SMS
            boolean sms = (pw == null || pw.isEmpty()) && phone != null && !phone.trim().isEmpty();
            if (sms || J.lng(row, "usepassword", 0) == 1 && (pw == null || pw.isEmpty())) {
                row.addProperty("password", s.digits(6));
                row.addProperty("isPasswdAutoGenerated", 1);
            }
            if (sms) s.lastCode.put(phone.trim(), J.str(row, "password"));
            bump(l);
            row.addProperty("cmdSeq", J.lng(l.smart, "cmdSeq", 0));
            l.bindings.add(row);
            if (!"N".equals(r.s("ismodifyhead")) && pid != u.primaryPersonId) u.contacts.add(pid);
        }
        return J.okS(homeBindingInfo(l, u));
    }

    /** The contact with this phone, or a new contact for it. */
    private long personByPhone(Store.User u, String phone, String alias) {
        if (phone == null || phone.trim().isEmpty()) throw new Store.Fail(Store.PERSON_NOT_EXIST);
        for (JsonElement e : s.personsOf(u)) {
            if (phone.trim().equals(J.str(e.getAsJsonObject(), "primaryPhone"))) return J.lng(e.getAsJsonObject(), "personid", -1);
        }
        JsonObject p = s.newPerson(J.o("primaryPhone", phone.trim(), "alias", alias == null ? phone.trim() : alias));
        long pid = J.lng(p, "personid", -1);
        u.contacts.add(pid);
        return pid;
    }

    private JsonElement tempPassword(BackendServer.Req r) {
        Store.User u = s.user(r);
        Store.Lock l = s.myLock(u, r.s("serialNumber"));
        JsonObject t = r.obj("bindingInfo");
        if (t == null) throw new Store.Fail(-52); // invalid_TempPasswdBindingInfo
        if (J.lng(t, "status", 1) == 0) {
            long tmpId = J.lng(t, "tmpId", 0);
            String pw = J.str(t, "password");
            boolean removed = l.temps.removeIf(x -> tmpId > 0 ? J.lng(x, "tmpId", -1) == tmpId
                    : pw != null && pw.equals(J.str(x, "password")));
            if (!removed) throw new Store.Fail(Store.TEMP_NOT_EXIST);
        } else {
            if (l.temps.size() >= Store.TEMP_LIMIT) throw new Store.Fail(Store.TEMP_OVER_LIMIT);
            long max = 0;
            for (JsonObject x : l.temps) max = Math.max(max, J.lng(x, "tmpId", 0));
            JsonObject row = J.merge(J.o("openDoorTimes", 1), t);
            row.addProperty("tmpId", max + 1);
            row.addProperty("lockid", l.id());
            row.addProperty("serialnumber", l.serial());
            row.addProperty("operatorid", u.primaryPersonId);
            row.addProperty("status", 1);
            row.addProperty("bindingtime", Store.now());
            String phone = r.s("phone");
            if (phone != null && !phone.isEmpty()) row.addProperty("phone", phone);
            String pw = J.str(row, "password");
            if (pw == null || pw.isEmpty()) row.addProperty("password", s.digits(6));
            bump(l);
            row.addProperty("cmdSeq", J.lng(l.smart, "cmdSeq", 0));
            l.temps.add(row);
        }
        return J.okS(homeBindingInfo(l, u));
    }

    private JsonElement sync(BackendServer.Req r) {
        Store.User u = s.user(r);
        Store.Lock l = s.myLock(u, r.s("serialNumber"));
        bump(l);
        return J.okS(homeBindingInfo(l, u));
    }

    private JsonElement initLock(BackendServer.Req r) {
        Store.User u = s.user(r);
        Store.Lock l = s.lock(r.s("serialNumber"));
        if (!s.owns(u, l)) throw new Store.Fail(Store.NO_PERMISSION);
        l.bindings.clear();
        l.temps.clear();
        l.warnings.clear();
        bump(l);
        return J.okS(homeBindingInfo(l, u));
    }

    private JsonElement openDoorHistory(BackendServer.Req r) {
        Store.Lock l = lockOf(r, "lockId", "serialNumber");
        String from = r.s("startTime");
        String to = r.s("endTime");
        JsonArray hist = new JsonArray();
        List<Long> people = new ArrayList<>();
        for (JsonObject o : l.opens) {
            String day = J.str(o, "time");
            if (inRange(day, from, to)) {
                hist.add(o);
                long pid = J.lng(o, "personid", -1);
                if (!people.contains(pid)) people.add(pid);
            }
        }
        JsonArray ps = new JsonArray();
        for (long pid : people) if (s.persons.containsKey(pid)) ps.add(s.persons.get(pid));
        return J.okS(J.o("historyList", hist, "personList", ps));
    }

    /** Compares the date part (yyyy-MM-dd) when the bounds are dates; other bounds don't filter. */
    private static boolean inRange(String time, String from, String to) {
        if (time == null || time.length() < 10) return true;
        String d = time.substring(0, 10);
        if (from != null && from.matches("\\d{4}-\\d{2}-\\d{2}.*") && d.compareTo(from.substring(0, 10)) < 0) return false;
        return to == null || !to.matches("\\d{4}-\\d{2}-\\d{2}.*") || d.compareTo(to.substring(0, 10)) <= 0;
    }

    private static JsonArray activeWarnings(Store.Lock l) {
        JsonArray a = new JsonArray();
        for (JsonObject w : l.warnings) if (J.lng(w, "status", 0) == 1) a.add(w);
        return a;
    }

    private JsonElement stopWarn(BackendServer.Req r) {
        Store.Lock l = lockOf(r, "serialNumber", "lockId");
        long type = r.l("type", -1);
        for (JsonObject w : l.warnings) if (type < 0 || J.lng(w, "warnType", -2) == type) w.addProperty("status", 0);
        return J.okS(activeWarnings(l));
    }

    private JsonElement commandInfo(BackendServer.Req r) {
        Store.Lock l = lockOf(r, "serialNumber", "lockId");
        long pid = r.l("personId", -1);
        JsonArray a = new JsonArray();
        for (JsonObject x : l.bindings) if (pid <= 0 || J.lng(x, "personid", -1) == pid) a.add(x);
        return J.okS(a);
    }

    // ------------------------------------------------------------------ network, bluetooth, heartbeat

    private JsonElement netInfo(BackendServer.Req r) {
        Store.Lock l = lockOf(r, "serialNumber", "lockId");
        return J.ok(J.merge(J.o("lockid", l.id(), "network", J.lng(l.smart, "network", 0), "eventTime", J.str(l.smart, "updatetime")), l.net));
    }

    private JsonElement changeNet(BackendServer.Req r) {
        Store.Lock l = lockOf(r, "serialNumber", "lockId");
        String net = r.s("network");
        if (net == null) throw new Store.Fail(Store.INVALID_PARAM);
        l.smart.addProperty("network", Store.toLong(net, J.lng(l.smart, "network", 0)));
        bump(l);
        return J.okS(null);
    }

    private JsonObject ble(Store.Lock l) {
        return J.o("url", l.ble == 1 ? b.baseUrl() : null);
    }

    private JsonElement downData(BackendServer.Req r) {
        lockOf(r, "serialNumber");
        // commands are applied when sent, so nothing waits for the lock
        return J.o("code", "0", "message", "ok", "data", J.o("downDatas", new JsonArray()));
    }

    private JsonElement upData(BackendServer.Req r) {
        Store.Lock l = lockOf(r, "serialNumber");
        String up = r.s("upData");
        if (up == null) throw new Store.Fail(Store.INVALID_PARAM);
        l.upData.add(J.o("upData", up, "upTime", r.s("upTime")));
        return J.okS(J.o("reply", null));
    }

    private JsonElement resetFingerPrint(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject p = s.person(r.l("personId", -1));
        JsonObject fp = p.has("personFingerPrintCertification") && p.get("personFingerPrintCertification").isJsonObject()
                ? p.getAsJsonObject("personFingerPrintCertification") : new JsonObject();
        fp.addProperty("hasFingerPrint", 0);
        fp.addProperty("trustableFingerPrints", 0);
        fp.add("fingerPrint0", null);
        fp.add("fingerPrint1", null);
        p.add("personFingerPrintCertification", fp);
        for (Store.Lock l : s.locksOf(u)) {
            for (JsonObject x : l.bindings) if (J.lng(x, "personid", -1) == J.lng(p, "personid", -2)) bump(l);
        }
        return J.okS(p);
    }

    private JsonElement heartbeat(BackendServer.Req r) {
        Store.Lock l = lockOf(r, "serialNumber", "lockId");
        JsonObject hb = new JsonObject();
        for (String k : new String[]{"allowNonBindingEntry", "allowEid", "effectiveDays", "startTime", "endTime", "interval"}) {
            if (r.s(k) != null) hb.addProperty(k, r.s(k));
        }
        l.heartbeat = hb;
        bump(l);
        return J.okS(hb);
    }

    // ------------------------------------------------------------------ messages and settings

    private List<JsonObject> messagesOf(Store.User u) {
        List<JsonObject> list = s.messages.get(u.id);
        return list == null ? Collections.emptyList() : list;
    }

    private int unread(Store.User u, String msgType) {
        int n = 0;
        for (JsonObject m : messagesOf(u)) {
            if (J.lng(m, "isread", 0) == 0 && (msgType == null || msgType.isEmpty() || msgType.equals(J.str(m, "msg_type")))) n++;
        }
        return n;
    }

    private JsonElement messages(BackendServer.Req r) {
        Store.User u = s.user(r);
        String type = r.s("parent_type");
        int page = Math.max(1, r.i("page", 1));
        int size = 20;
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject m : messagesOf(u)) {
            if (type == null || type.isEmpty() || "0".equals(type) || type.equals(J.str(m, "msg_type"))) hits.add(m);
        }
        int from = Math.min(hits.size(), (page - 1) * size);
        return J.ok(J.a(hits.subList(from, Math.min(hits.size(), from + size))));
    }

    private JsonElement markRead(BackendServer.Req r) {
        Store.User u = s.user(r);
        long id = r.l("id", -1);
        for (JsonObject m : messagesOf(u)) if (id < 0 || J.lng(m, "id", -2) == id) m.addProperty("isread", 1);
        return J.okS(null);
    }

    private JsonElement setPushConfig(BackendServer.Req r) {
        Store.User u = s.user(r);
        Store.Lock l = s.myLock(u, r.s("lockId"));
        JsonArray dis = J.arr(r.json("directives"));
        JsonArray types = J.arr(r.json("directivestypes"));
        for (JsonElement e : dis) stamp(e, "directivesid", l, u);
        for (JsonElement e : types) stamp(e, "directivestypeid", l, u);
        if (r.s("directives") != null) l.pushConfig.add("dis", dis);
        if (r.s("directivestypes") != null) l.pushConfig.add("types", types);
        return J.okS(l.pushConfig);
    }

    private void stamp(JsonElement e, String idKey, Store.Lock l, Store.User u) {
        if (!e.isJsonObject()) return;
        JsonObject o = e.getAsJsonObject();
        if (J.lng(o, idKey, 0) <= 0) o.addProperty(idKey, s.id());
        o.addProperty("lockid", l.id());
        o.addProperty("homeid", l.homeId);
        o.addProperty("userId", u.id);
        o.addProperty("time", Store.now());
    }

    private JsonElement getNotOpen(BackendServer.Req r) {
        Store.Lock l = lockOf(r, "lockId", "serialNumber");
        long pid = r.l("personId", -1);
        JsonArray a = new JsonArray();
        for (JsonElement e : l.notOpen) {
            if (pid <= 0 || J.lng(e.getAsJsonObject(), "personid", -1) == pid) a.add(e);
        }
        return J.ok(a);
    }

    private JsonElement setNotOpen(BackendServer.Req r) {
        Store.User u = s.user(r);
        Store.Lock l = s.myLock(u, r.s("lockId"));
        JsonElement cfg = r.json("configs");
        if (cfg == null) throw new Store.Fail(Store.INVALID_PARAM);
        JsonArray in = cfg.isJsonArray() ? cfg.getAsJsonArray() : new JsonArray();
        if (cfg.isJsonObject()) in.add(cfg);
        for (JsonElement e : in) {
            if (!e.isJsonObject()) continue;
            JsonObject head = e.getAsJsonObject();
            long setid = J.lng(head, "setid", 0);
            if (setid <= 0) {
                setid = s.id();
                head.addProperty("setid", setid);
            }
            head.addProperty("lockid", l.id());
            head.addProperty("homeid", l.homeId);
            head.addProperty("userId", u.id);
            if (r.s("personId") != null && J.lng(head, "personid", 0) <= 0) head.addProperty("personid", r.l("personId", -1));
            head.addProperty("time", Store.now());
            JsonArray kept = new JsonArray();
            for (JsonElement x : l.notOpen) if (J.lng(x.getAsJsonObject(), "setid", -1) != setid) kept.add(x);
            kept.add(head);
            l.notOpen = kept;
        }
        return J.okS(null);
    }
}
