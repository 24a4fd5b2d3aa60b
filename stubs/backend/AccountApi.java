// Stand-in for the app's backend: accounts and persons (SMS codes, register, login, logout,
// password reset, persons and contacts, QR cards, real-name check, head photos, push devices,
// version info), shared by L (ApiService) and X (BaseApi).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class AccountApi {
    private final Store s;

    AccountApi(BackendServer b) {
        s = b.store;
        b.on("frontend/api/public/getTextMessage", this::textMessage);
        b.on("frontend/api/registration/preRegistrationPhoneCheck", this::phoneCheck);
        b.on("frontend/api/registration/newUser", this::newUser);
        b.on("frontend/api/public/login", this::login);
        b.on("frontend/api/public/logout", this::logout);
        b.on("frontend/api/registration/resetPassword", this::resetPassword);
        b.on("frontend/api/person/queryPerson", this::queryPerson);
        b.on("frontend/api/person/editPerson", this::editPerson);
        b.on("frontend/api/person/deletePerson", this::deletePerson);
        b.on("frontend/api/person/editPersonAlias", this::editPersonAlias);
        b.on("frontend/api/person/generateQRPerson", this::generateQr);
        b.on("frontend/api/person/queryQRPerson", this::queryQr);
        b.on("frontend/api/person/setUserPrimaryPersonFromQR", this::primaryFromQr);
        b.on("frontend/api/person/switchUserPrimaryPerson", this::switchPrimary);
        b.on("frontend/api/person/matchFaceAndId", this::matchFaceAndId);
        b.on("frontend/api/person/uploadPersonHead", this::uploadHead);
        b.raw("frontend/api/person/queryPersonImage", r -> s.photos.get(r.l("personId", -1)));
        b.on("frontend/api/lock/queryUserPersonList", r -> J.ok(s.personsOf(s.user(r))));
        b.on("frontend/api/push/registerMessagePushPhoneDevice", this::registerDevice);
        b.on("frontend/api/public/getAppUpdateVersionInfo", r -> J.okS(s.version == null ? new JsonObject() : s.version));
    }

    // ------------------------------------------------------------------ codes, register, login

    private JsonElement textMessage(BackendServer.Req r) {
        String phone = r.s("phone");
        if (!Store.validPhone(phone)) throw new Store.Fail(Store.INVALID_PHONE);
        phone = phone.trim();
        boolean registered = s.byPhone.containsKey(phone);
        if ("1".equals(r.s("needVerifyPhone")) && !registered) throw new Store.Fail(Store.USER_NOT_EXIST);
        if ("1".equals(r.s("needValidateRegistrationProcess")) && registered) throw new Store.Fail(Store.USER_EXISTS);
        s.issueCode(phone);
        return J.ok(null);
    }

    private JsonElement phoneCheck(BackendServer.Req r) {
        String phone = r.s("phone");
        if (!Store.validPhone(phone)) throw new Store.Fail(Store.INVALID_PHONE);
        if (s.byPhone.containsKey(phone.trim())) throw new Store.Fail(Store.USER_EXISTS);
        return J.ok(null);
    }

    /** The JSON object sent under key, or else the first JSON object parameter (multipart part names vary). */
    private static JsonObject param(BackendServer.Req r, String key) {
        JsonObject d = r.obj(key);
        if (d != null) return d;
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            JsonObject o = r.obj(e.getKey());
            if (o != null) return o;
        }
        throw new Store.Fail(-57); // invalid_registrationData
    }

    private JsonElement newUser(BackendServer.Req r) {
        JsonObject d = param(r, "param");
        String phone = J.str(d, "phone");
        if (!Store.validPhone(phone)) throw new Store.Fail(Store.INVALID_PHONE);
        phone = phone.trim();
        if (s.byPhone.containsKey(phone)) throw new Store.Fail(Store.USER_EXISTS);
        String pwd = Store.canonPassword(J.str(d, "password"));
        if (pwd == null) throw new Store.Fail(Store.INVALID_PASSWORD);
        s.checkCode(phone, J.str(d, "verificationCode"));
        Store.User u = new Store.User();
        u.id = s.id();
        u.phone = phone;
        u.pwd = pwd;
        String alias = J.str(d, "alias");
        u.alias = alias == null || alias.isEmpty() ? phone : alias;
        u.companyid = (int) J.lng(d, "companyid", 0);
        s.users.put(u.id, u);
        s.byPhone.put(phone, u);
        String sid = s.newSession(u);
        return J.okS(J.o("ret", Store.OK, "phone", phone, "verificationCode", null, "password", null,
                "deviceId", J.str(d, "deviceId"), "companyid", u.companyid, "userId", u.id, "sessionId", sid,
                "alias", u.alias));
    }

    private JsonElement login(BackendServer.Req r) {
        JsonObject d = r.obj("param");
        if (d == null) throw new Store.Fail(-56); // invalid_loginDataFormat
        String name = J.str(d, "userName");
        String pwd = J.str(d, "password");
        String code = J.str(d, "verificationCode");
        String sid = J.str(d, "sessionId");
        boolean noPwd = pwd == null || pwd.isEmpty();
        boolean noCode = code == null || code.isEmpty();
        if (sid != null && !sid.isEmpty() && noPwd && noCode) {
            // log in again with a session this server issued
            Long uid = s.sessions.get(sid);
            if (uid == null || !s.users.containsKey(uid)) throw new Store.Fail(Store.INVALID_SESSION);
            return J.okS(s.loginData(s.users.get(uid), sid));
        }
        if (name == null || name.trim().isEmpty()) throw new Store.Fail(Store.INVALID_PHONE);
        Store.User u = s.byPhone.get(name.trim());
        if (u == null) throw new Store.Fail(Store.USER_NOT_EXIST);
        if (!noCode) {
            s.checkCode(u.phone, code);
        } else if (noPwd || !Store.canonPassword(pwd).equals(u.pwd)) {
            throw new Store.Fail(Store.INVALID_PASSWORD);
        }
        return J.okS(s.loginData(u, s.newSession(u)));
    }

    private JsonElement logout(BackendServer.Req r) {
        s.user(r);
        s.sessions.remove(r.s("sessionId"));
        return J.okS(null);
    }

    private JsonElement resetPassword(BackendServer.Req r) {
        String phone = r.s("phone");
        Store.User u = phone == null ? null : s.byPhone.get(phone.trim());
        if (u == null) throw new Store.Fail(Store.USER_NOT_EXIST);
        String nw = Store.canonPassword(r.s("newPasswd"));
        if (nw == null) throw new Store.Fail(Store.INVALID_PASSWORD);
        String code = r.s("code");
        String old = r.s("oldPasswd");
        if (code != null && !code.trim().isEmpty()) {
            s.checkCode(u.phone, code);
        } else if (old != null && !old.isEmpty()) {
            if (!u.pwd.equals(Store.canonPassword(old))) throw new Store.Fail(Store.INVALID_PASSWORD);
        } else {
            throw new Store.Fail(Store.WRONG_CODE);
        }
        u.pwd = nw;
        return J.okS(null);
    }

    // ------------------------------------------------------------------ persons

    private JsonElement queryPerson(BackendServer.Req r) {
        s.user(r);
        long pid = r.l("personId", -1);
        if (pid > 0) return J.okS(s.person(pid));
        String card = r.s("personCardIDNo");
        if (card != null) {
            for (JsonObject p : s.persons.values()) if (card.equals(J.str(p, "personCardIDNo"))) return J.okS(p);
        }
        throw new Store.Fail(Store.NO_DATA);
    }

    private JsonElement editPerson(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject d = r.obj("editPerson");
        if (d == null) throw new Store.Fail(-48); // invalid_personInfo
        JsonObject info = d.has("personInfo") && d.get("personInfo").isJsonObject() ? d.getAsJsonObject("personInfo") : new JsonObject();
        int primary = (int) J.lng(d, "primary", 0);
        long pid = J.lng(info, "personid", -1);
        info.remove("personid");
        info.remove("status"); // a stored person stays active, whatever status the app sends
        JsonObject person;
        if (primary == 1 && u.primaryPersonId > 0) pid = u.primaryPersonId;
        if (pid > 0) {
            person = J.merge(s.person(pid), info);
            person.addProperty("updateTime", Store.now());
            s.persons.put(pid, person);
        } else {
            person = s.newPerson(info);
            pid = J.lng(person, "personid", -1);
        }
        if (primary == 1) {
            u.primaryPersonId = pid;
            if (J.str(person, "primaryPhone") == null) person.addProperty("primaryPhone", u.phone);
        } else {
            u.contacts.add(pid);
        }
        JsonObject userInfo = d.has("userInfo") && d.get("userInfo").isJsonObject() ? d.getAsJsonObject("userInfo") : null;
        // the user's alias is the alias of the user's own person
        String alias = J.str(primary == 1 ? person : userInfo, "alias");
        if (alias != null && !alias.isEmpty()) u.alias = alias;
        byte[] file = r.file();
        if (file != null && file.length > 0) {
            s.photos.put(pid, file);
            person.addProperty("photo", pid + ".png");
            person.addProperty("ismodifyhead", "Y");
        }
        return J.okS(J.o("primary", primary, "userInfo", s.userJson(u), "personInfo", person));
    }

    private JsonElement deletePerson(BackendServer.Req r) {
        Store.User u = s.user(r);
        long pid = r.l("personId", -1);
        if (pid == u.primaryPersonId) throw new Store.Fail(Store.CANNOT_REMOVE_MYSELF);
        if (!u.contacts.remove(pid)) throw new Store.Fail(Store.PERSON_NOT_EXIST);
        for (Store.Lock l : s.locksOf(u)) l.bindings.removeIf(b -> J.lng(b, "personid", -1) == pid);
        return J.okS(s.personsOf(u));
    }

    private JsonElement editPersonAlias(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject p = s.person(r.l("personId", -1));
        String alias = r.s("alias");
        if (alias != null) p.addProperty("alias", alias);
        if (J.lng(p, "personid", -1) != u.primaryPersonId) u.contacts.add(J.lng(p, "personid", -1));
        return J.okS(p);
    }

    private JsonElement generateQr(BackendServer.Req r) {
        Store.User u = s.user(r);
        long pid = r.l("personId", -1);
        if (pid <= 0) pid = r.l("operatorPersonId", -1);
        if (pid <= 0) pid = u.primaryPersonId;
        s.person(pid);
        long now = System.currentTimeMillis();
        JsonObject qr = J.o("seq", s.id(), "operatorPersonId", u.primaryPersonId, "operatorUserId", u.id,
                "personId", pid, "random", s.digits(8), "start", Store.now(),
                "expire", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US)
                        .format(new java.util.Date(now + 24L * 3600 * 1000)));
        s.qrs.put(J.str(qr, "random") + "|" + J.str(qr, "seq"), qr);
        return J.okS(qr);
    }

    private JsonObject qr(BackendServer.Req r) {
        JsonObject qr = s.qrs.get(r.s("randomNumber") + "|" + r.l("sequence", -1));
        if (qr == null) throw new Store.Fail(Store.NO_DATA);
        if (J.str(qr, "expire").compareTo(Store.now()) < 0) throw new Store.Fail(Store.EXPIRED_CODE);
        return qr;
    }

    private JsonElement queryQr(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject qr = qr(r);
        long pid = J.lng(qr, "personId", -1);
        if ("1".equals(r.s("addAsContact")) && pid != u.primaryPersonId) u.contacts.add(pid);
        return J.ok(s.person(pid));
    }

    private JsonElement primaryFromQr(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject qr = qr(r);
        long pid = J.lng(qr, "personId", -1);
        JsonObject p = s.person(pid);
        for (Store.User other : s.users.values()) {
            if (other != u && other.primaryPersonId == pid) throw new Store.Fail(-97); // person is other user's primary
        }
        u.contacts.remove(pid);
        u.primaryPersonId = pid;
        String alias = r.s("alias");
        if (alias != null && !alias.isEmpty()) p.addProperty("alias", alias);
        return J.ok(p);
    }

    private JsonElement switchPrimary(BackendServer.Req r) {
        Store.User u = s.user(r);
        long pid = r.l("personId", -1);
        if (pid <= 0) pid = u.primaryPersonId;
        JsonObject p = pid > 0 ? s.person(pid) : s.newPerson(J.o("primaryPhone", u.phone, "alias", u.alias));
        pid = J.lng(p, "personid", -1);
        String name = r.s("name");
        if (name != null) p.addProperty("name", name);
        String card = r.s("personCardIDNo");
        if (card != null && !card.isEmpty()) {
            if (!validIdCard(card)) throw new Store.Fail(-43); // invalid_personCard
            p.addProperty("personCardIDNo", card);
            p.addProperty("personCardType", 1);
        }
        byte[] file = r.file();
        if (file != null && file.length > 0) {
            s.photos.put(pid, file);
            p.addProperty("photo", pid + ".png");
        }
        u.contacts.remove(pid);
        u.primaryPersonId = pid;
        return J.okS(p);
    }

    /**
     * The real-name check: the ID number must be a valid 18-character resident ID (check digit) and a
     * face photo must come with it; the person is then marked confirmed.
     */
    private JsonElement matchFaceAndId(BackendServer.Req r) {
        Store.User u = s.user(r);
        String card = r.s("personCardIDNo");
        String name = r.s("name");
        byte[] face = r.file();
        if (face == null || face.length == 0) throw new Store.Fail(-74); // errorFacePhotoFile
        if (card == null || !validIdCard(card)) throw new Store.Fail(-43); // invalid_personCard
        for (JsonObject p : s.persons.values()) {
            if (card.equalsIgnoreCase(J.str(p, "personCardIDNo")) && J.lng(p, "personCardConfirmed", 0) == 1
                    && J.lng(p, "personid", -1) != u.primaryPersonId) {
                throw new Store.Fail(-80); // person_already_certified_in_app
            }
        }
        long pid = r.l("personId", -1);
        if (pid <= 0) pid = u.primaryPersonId;
        JsonObject p = pid > 0 ? s.person(pid) : s.newPerson(J.o("primaryPhone", u.phone));
        pid = J.lng(p, "personid", -1);
        if (u.primaryPersonId <= 0) u.primaryPersonId = pid;
        if (name != null) p.addProperty("name", name);
        p.addProperty("personCardIDNo", card.toUpperCase(java.util.Locale.ROOT));
        p.addProperty("personCardType", 1);
        p.addProperty("personCardConfirmed", 1);
        s.photos.put(pid, face);
        p.addProperty("photo", pid + ".png");
        return J.okS(J.o("result", "1000", "message", "ok", "data", J.o("code", "1", "desc", "match", "score", null)));
    }

    /** GB 11643 resident ID: 17 digits and a check character. */
    static boolean validIdCard(String id) {
        if (id == null || !id.matches("[0-9]{17}[0-9Xx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return Character.toUpperCase(id.charAt(17)) == checks.charAt(sum % 11);
    }

    private JsonElement uploadHead(BackendServer.Req r) {
        Store.User u = s.user(r);
        long pid = r.l("personId", -1);
        if (pid <= 0) pid = u.primaryPersonId;
        JsonObject p = s.person(pid);
        byte[] file = r.file();
        if (file == null || file.length == 0) throw new Store.Fail(-119); // upload_error
        s.photos.put(pid, file);
        p.addProperty("photo", pid + ".png");
        p.addProperty("ismodifyhead", "Y");
        return J.ok(p);
    }

    private JsonElement registerDevice(BackendServer.Req r) {
        Store.User u = s.user(r);
        String token = r.s("deviceToken");
        if (token == null || token.isEmpty()) throw new Store.Fail(Store.INVALID_PARAM);
        u.deviceTokens.add(token);
        return J.okS(null);
    }
}
