package com.ixrera.xiaoyu;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixrera.xiaoyu.utils.Util;
import com.ralbedex.sharedata.Message;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

/**
 * A user made on the backend stand-in over plain HTTP, as the app's register and add-lock screens
 * would make it: a fresh phone, a session, and homes with locks. Tests read the app's own parse of
 * what the stand-in then answers.
 */
public final class StandInUser {
    public final BackendServer backend;
    public final String phone;
    public final String passwordHash;
    public final String sessionId;

    public StandInUser(BackendServer backend, String password) throws Exception {
        this.backend = backend;
        this.phone = "139" + String.format("%08d", Math.abs(System.nanoTime()) % 100_000_000L);
        this.passwordHash = Util.getSha256(password);
        get("frontend/api/public/getTextMessage?phone=" + phone + "&needValidateRegistrationProcess=1");
        JsonObject reg = new JsonObject();
        reg.addProperty("phone", phone);
        reg.addProperty("password", passwordHash);
        reg.addProperty("verificationCode", backend.lastCode(phone));
        sessionId = obj(post("frontend/api/registration/newUser", "param", reg.toString())).get("sessionId").getAsString();
    }

    /** Adds a home (editHome with id -1); returns its id. */
    public long addHome(String alias, String address) throws Exception {
        JsonObject edit = new JsonObject();
        edit.addProperty("id", -1);
        edit.addProperty("alias", alias);
        edit.addProperty("address", address);
        return obj(post("frontend/api/home/editHome", "sessionId", sessionId, "editHome", edit.toString())).get("id").getAsLong();
    }

    public void addLock(long homeId, String serialNumber, String name) throws Exception {
        post("frontend/api/home/addHomeLock", "sessionId", sessionId, "homeId", "" + homeId,
                "serialNumber", serialNumber, "lockName", name);
    }

    /** Saves the user's own person (editPerson, primary 1) with this alias, as a profile screen does. */
    public void saveOwnPerson(String alias) throws Exception {
        editPerson(1, alias, null);
    }

    /** Adds a contact (editPerson, primary 0) with this phone and alias, as the contacts screen does. */
    public void addContact(String phone, String alias) throws Exception {
        editPerson(0, alias, phone);
    }

    private void editPerson(int primary, String alias, String phone) throws Exception {
        JsonObject person = new JsonObject();
        person.addProperty("personid", -1);
        person.addProperty("alias", alias);
        person.addProperty("primaryPhone", phone);
        JsonObject edit = new JsonObject();
        edit.addProperty("primary", primary);
        edit.add("personInfo", person);
        post("frontend/api/person/editPerson", "sessionId", sessionId, "editPerson", edit.toString());
    }

    /** Releases a south-facing house in Shenzhen (X's house_upload, as the release screen sends it); returns its id. */
    public long releaseHouse(String name, String address) throws Exception {
        return post("frontend/api/house/house_upload", "sessionId", sessionId, "name", name, "address", address,
                "price", "1500", "city_id", "440300", "orientation", "1", "tag", "1").get("obj").getAsLong();
    }

    /** Releases a house as releaseHouse does, with these further house_upload fields (name, value, ...); returns its id. */
    public long releaseHouse(String name, String address, String... fields) throws Exception {
        String[] form = {"sessionId", sessionId, "name", name, "address", address,
                "price", "1500", "city_id", "440300", "orientation", "1", "tag", "1"};
        String[] all = java.util.Arrays.copyOf(form, form.length + fields.length);
        System.arraycopy(fields, 0, all, form.length, fields.length);
        return post("frontend/api/house/house_upload", all).get("obj").getAsLong();
    }

    /** The login answer's "obj" (the LoginData JSON), as the login call returns it. */
    public String loginJson() throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("userName", phone);
        login.addProperty("password", passwordHash);
        return post("frontend/api/public/login", "param", login.toString()).get("obj").getAsString();
    }

    private static JsonObject obj(JsonObject answer) {
        return JsonParser.parseString(answer.get("obj").getAsString()).getAsJsonObject();
    }

    private JsonObject get(String pathAndQuery) throws Exception {
        return send((HttpURLConnection) new URL(backend.baseUrl() + pathAndQuery).openConnection(), null);
    }

    private JsonObject post(String path, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            if (body.length() > 0) body.append('&');
            body.append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        return send(c, body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static JsonObject send(HttpURLConnection c, byte[] body) throws Exception {
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body);
            }
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            JsonObject answer = JsonParser.parseString(out.toString("UTF-8")).getAsJsonObject();
            assertEquals(answer.toString(), Message.ok, answer.get("ret").getAsInt());
            return answer;
        }
    }
}
