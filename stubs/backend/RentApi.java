// Stand-in for the app's backend: X's renting side (RentApi, BalanceApi): houses released by
// landlords with their pictures and audit log, the public listings, collections and browsing,
// rental orders with consults, the wallet (balance, recharge, cash-out) and payments. A payment
// stays unpaid until a test marks it paid (BackendServer.setOrderPaid) or the balance pays it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class RentApi {
    private static final Set<String> TEXT_FIELDS = new LinkedHashSet<>(java.util.Arrays.asList("name", "address",
            "apartment_detailed", "rent_includes", "tag", "configure", "others", "detailed", "start_time", "open_mode",
            "master_tel", "contacts", "call_time_start", "call_time_end", "private_lock_serial", "public_lock_serial",
            "private_lock_name", "public_lock_name", "custom", "city_name"));
    private static final Set<String> NOT_STORED = new LinkedHashSet<>(java.util.Arrays.asList("userid", "houseid",
            "deviceid", "sessionId"));
    private static final int PAGE = 10;

    private final Store s;

    RentApi(BackendServer b) {
        s = b.store;
        // landlord: houses, pictures, audit
        b.on("frontend/api/house/house_upload", this::upload);
        b.on("frontend/api/house/house_modify", this::modify);
        b.on("frontend/api/house/house_del", this::delete);
        b.on("frontend/api/house/house_list_master", r -> {
            Store.User u = s.userOf(r, "userid");
            JsonArray a = new JsonArray();
            for (JsonObject h : s.houses.values()) if (J.lng(h, "userid", -1) == u.id) a.add(masterItem(h));
            return J.ok(a);
        });
        b.on("frontend/api/house/house_info_master", this::infoMaster);
        b.on("house/api/public/house_pic_upload", this::picUpload);
        b.on("frontend/api/house/house_pic_del", this::picDel);
        b.on("frontend/api/house/house_pic_setlogo", this::picLogo);
        b.raw("frontend/api/house/get_pic", r -> s.files.get(r.s("location")));
        b.on("frontend/api/house/audit_record", r -> {
            JsonObject h = ownHouse(s.userOf(r, "userid"), r.l("houseid", -1));
            List<JsonObject> list = s.audits.get(J.lng(h, "houseid", -1));
            return J.ok(J.a(list == null ? new ArrayList<>() : list));
        });
        // tenant: listings, details, collections, browsing
        b.on("frontend/api/house/house_list", this::list);
        b.on("frontend/api/house/house_list_map", this::listMap);
        b.on("frontend/api/house/house_home", this::home);
        // Unlike Baidu's geocoder v2, which rejects a request without a valid ak key, this handler
        // reads only the location parameter and ignores every other one. A location without a
        // comma gives longitude 0.
        BackendServer.Handler geocoder = r -> {
            String[] loc = r.s("location", "0,0").split(",");
            return Reference.geocode(Store.toDouble(loc[0]), Store.toDouble(loc.length > 1 ? loc[1] : "0"));
        };
        b.on("geocoder/v2/", geocoder);
        b.on("geocoder/v2", geocoder);
        b.on("frontend/api/house/basic_data", r -> J.ok(Reference.basicData(r.s("city_name"))));
        b.on("frontend/api/house/house_info", this::info);
        b.on("frontend/api/house/collection_add", r -> {
            Store.User u = s.userOf(r, "userid");
            s.collections.computeIfAbsent(u.id, k -> new LinkedHashSet<>()).add(J.lng(house(r.l("houseid", -1)), "houseid", -1));
            return J.ok(null);
        });
        b.on("frontend/api/house/collection_del", r -> {
            Store.User u = s.userOf(r, "userid");
            Set<Long> c = s.collections.get(u.id);
            if (c == null || !c.remove(r.l("houseid", -1))) throw new Store.Fail(Store.NO_DATA);
            return J.ok(null);
        });
        b.on("frontend/api/house/collection_list", r -> J.ok(items(s.collections.get(s.userOf(r, "userid").id))));
        b.on("frontend/api/house/browse_list", r -> J.ok(items(s.browsed.get(s.userOf(r, "userid").id))));
        // orders and consults
        b.on("frontend/api/house/before_order", this::beforeOrder);
        b.on("frontend/api/house/order_info", r -> J.ok(order(s.userOf(r, "userid"), r.l("orderid", -1))));
        b.on("frontend/api/house/order_edit", this::editOrder);
        b.on("frontend/api/house/confirm_order", this::confirmOrder);
        b.on("frontend/api/house/order_list_tenant", r -> orders(s.userOf(r, "userid"), "tenant"));
        b.on("frontend/api/house/order_list_master", r -> orders(s.userOf(r, "userid"), "master"));
        b.on("frontend/api/house/consult", this::consult);
        b.on("frontend/api/house/order_consult", r -> {
            JsonObject o = order(s.userOf(r, "userid"), r.l("orderid", -1));
            JsonArray a = new JsonArray();
            for (JsonObject c : s.consults) if (J.lng(c, "orderid", -1) == J.lng(o, "orderid", -2)) a.add(c);
            return J.ok(a);
        });
        b.on("frontend/api/house/consult_list", this::consultList);
        b.on("frontend/api/house/read_information", r -> {
            Store.User u = s.userOf(r, "userid");
            long id = r.l("id", -1);
            List<JsonObject> msgs = s.messages.get(u.id);
            if (msgs != null) for (JsonObject m : msgs) if (id < 0 || J.lng(m, "id", -2) == id) m.addProperty("isread", 1);
            return J.ok(null);
        });
        // wallet and payments
        b.on("frontend/api/house/get_balance", r -> J.ok(J.o("balance", s.userOf(r, "userid").balance)));
        b.on("frontend/api/house/cashout", this::cashout);
        b.on("frontend/api/house/get_qrcode", this::qrcode);
        b.on("frontend/api/house/get_pay_result", r -> {
            s.userOf(r, "userid");
            JsonObject p = s.payments.get(r.s("out_trade_no"));
            if (p == null) throw new Store.Fail(-518); // payment_order_not_exists
            return J.ok(J.o("status", J.lng(p, "paid", 0) == 1 ? 1 : 0));
        });
        b.on("frontend/api/house/get_wx_qrcode", r -> J.ok(wxParams(orderPayment(r))));
        b.on("frontend/api/house/get_alipay_qrcode", r -> J.ok(aliParams(orderPayment(r))));
        b.on("frontend/api/house/evaluate", this::evaluate);
        b.on("frontend/api/house/my_evaluate", r -> {
            Store.User u = s.userOf(r, "userid");
            JsonArray a = new JsonArray();
            Set<Long> evaluated = new LinkedHashSet<>();
            for (JsonObject e : s.evaluations) {
                if (J.lng(e, "userid", -1) != u.id) continue;
                a.add(e);
                evaluated.add(J.lng(e, "orderid", -1));
            }
            // the user's finished (paid) orders with no evaluation yet, grade 0
            for (JsonObject o : s.rentOrders.values()) {
                if (J.lng(o, "tenant", -1) != u.id || J.lng(o, "status", 0) == 0 || evaluated.contains(J.lng(o, "orderid", -1))) continue;
                a.add(J.o("orderid", o.get("orderid"), "houseid", o.get("houseid"), "house_name", o.get("name"),
                        "room_num", o.get("room_num"), "office_num", o.get("office_num"), "toilet_num", o.get("toilet_num"),
                        "userid", u.id, "username", u.alias, "grade", 0, "time", o.get("finish_time")));
            }
            return J.ok(a);
        });
    }

    // ------------------------------------------------------------------ houses

    private JsonObject house(long id) {
        JsonObject h = s.houses.get(id);
        if (h == null) throw new Store.Fail(Store.HOUSE_NOT_EXIST);
        return h;
    }

    private JsonObject ownHouse(Store.User u, long id) {
        JsonObject h = house(id);
        if (J.lng(h, "userid", -1) != u.id) throw new Store.Fail(Store.NO_PERMISSION);
        return h;
    }

    /** The house fields sent, numbers as numbers (text fields kept as text). */
    private static void fill(JsonObject h, BackendServer.Req r) {
        for (Map.Entry<String, String> e : r.p.entrySet()) {
            String k = e.getKey();
            String v = e.getValue();
            if (NOT_STORED.contains(k) || v == null || v.equals("null")) continue;
            if (!TEXT_FIELDS.contains(k) && v.matches("-?(0|[1-9][0-9]{0,17})(\\.[0-9]+)?")) {
                h.add(k, J.el(v.contains(".") ? (Object) Double.parseDouble(v) : (Object) Long.parseLong(v)));
            } else {
                h.addProperty(k, v);
            }
        }
    }

    private JsonElement upload(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        String name = r.s("name");
        if (name == null || name.trim().isEmpty() || r.d("price", -1) < 0) throw new Store.Fail(-500); // invalid_houseinformation
        for (JsonObject h : s.houses.values()) {
            if (J.lng(h, "userid", -1) == u.id && name.trim().equals(J.str(h, "name"))) throw new Store.Fail(-554); // house name exists
        }
        long id = s.id();
        JsonObject h = J.o("houseid", id, "userid", u.id, "auditing", 0, "logoid", 0,
                "create_time", String.valueOf(System.currentTimeMillis()));
        fill(h, r);
        s.houses.put(id, h);
        s.audits.computeIfAbsent(id, k -> new ArrayList<>()).add(J.o("auditing", 0, "info", "submitted",
                "time", String.valueOf(System.currentTimeMillis())));
        return J.ok(id);
    }

    private JsonElement modify(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        JsonObject h = ownHouse(u, r.l("houseid", -1));
        fill(h, r);
        h.addProperty("auditing", 0);
        s.audits.computeIfAbsent(J.lng(h, "houseid", -1), k -> new ArrayList<>()).add(J.o("auditing", 0,
                "info", "modified", "time", String.valueOf(System.currentTimeMillis())));
        return J.ok(null);
    }

    private JsonElement delete(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        long id = J.lng(ownHouse(u, r.l("houseid", -1)), "houseid", -1);
        for (JsonObject o : s.rentOrders.values()) {
            if (J.lng(o, "houseid", -1) == id && J.lng(o, "status", 0) == 2) throw new Store.Fail(-610); // order exists
        }
        s.houses.remove(id);
        s.housePics.values().removeIf(p -> J.lng(p, "houseid", -1) == id);
        return J.ok(null);
    }

    private List<JsonObject> pics(long houseId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.housePics.values()) if (J.lng(p, "houseid", -1) == houseId) out.add(p);
        return out;
    }

    private String cover(JsonObject h) {
        long logo = J.lng(h, "logoid", 0);
        List<JsonObject> ps = pics(J.lng(h, "houseid", -1));
        for (JsonObject p : ps) if (J.lng(p, "id", -1) == logo) return J.str(p, "location");
        return ps.isEmpty() ? null : J.str(ps.get(0), "location");
    }

    private JsonObject masterItem(JsonObject h) {
        return J.o("houseid", h.get("houseid"), "name", h.get("name"), "mode", h.get("mode"), "price", h.get("price"),
                "pay_unit", h.get("pay_unit"), "pic", cover(h), "auditing", h.get("auditing"));
    }

    /** A house as the listings give it (X's House entity names). */
    private JsonObject item(JsonObject h) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"houseid", "name", "mode", "rent_position", "area", "apartment", "orientation",
                "room_num", "office_num", "kitchen_num", "toilet_num", "floor", "province_id", "city_id", "county_id",
                "trading_area_id", "longitude", "latitude", "rent_includes", "tag", "authentication", "fingerprint",
                "credit_score", "price", "address", "pay_unit"}) {
            if (h.has(k)) o.add(k, h.get(k));
        }
        o.add("floor_num", h.get("floor_sum"));
        o.add("pay_mode", h.get("pay_unit"));
        o.addProperty("pic", cover(h));
        return o;
    }

    private JsonArray items(Iterable<Long> ids) {
        JsonArray a = new JsonArray();
        if (ids != null) for (long id : ids) if (s.houses.containsKey(id)) a.add(item(s.houses.get(id)));
        return a;
    }

    private JsonArray picList(JsonObject h, boolean withIds) {
        JsonArray a = new JsonArray();
        for (JsonObject p : pics(J.lng(h, "houseid", -1))) {
            a.add(withIds ? J.o("id", p.get("id"), "location", p.get("location")) : J.o("location", p.get("location")));
        }
        return a;
    }

    private JsonElement infoMaster(BackendServer.Req r) {
        JsonObject h = ownHouse(s.userOf(r, "userid"), r.l("houseid", -1));
        JsonArray locks = new JsonArray();
        for (String side : new String[]{"private", "public"}) {
            String serial = J.str(h, side + "_lock_serial");
            if (serial != null && !serial.isEmpty()) {
                locks.add(J.o("lockid", h.get(side + "_lockid"), "serial", serial, "name", h.get(side + "_lock_name")));
            }
        }
        return J.ok(J.o("house", h, "piclist", picList(h, true), "lock", locks, "basic_data", Reference.basicData(cityName(h))));
    }

    private static String cityName(JsonObject h) {
        long cityId = J.lng(h, "city_id", -1);
        for (JsonElement c : Reference.xCities()) {
            if (J.lng(c.getAsJsonObject(), "city_id", -2) == cityId) return J.str(c.getAsJsonObject(), "name");
        }
        return null;
    }

    private JsonElement picUpload(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        JsonObject h = ownHouse(u, r.l("houseid", -1));
        byte[] file = r.file();
        if (file == null || file.length == 0) throw new Store.Fail(-119); // upload_error
        long id = s.id();
        long houseId = J.lng(h, "houseid", -1);
        String location = "/upload/house/" + houseId + "/" + id + ".png";
        s.files.put(location, file);
        s.housePics.put(id, J.o("id", id, "houseid", houseId, "location", location, "description", r.s("description")));
        if (J.lng(h, "logoid", 0) <= 0) h.addProperty("logoid", id);
        return J.ok(id);
    }

    private JsonObject pic(Store.User u, BackendServer.Req r) {
        JsonObject h = ownHouse(u, r.l("houseid", -1));
        JsonObject p = s.housePics.get(r.l("picid", -1));
        if (p == null || J.lng(p, "houseid", -1) != J.lng(h, "houseid", -2)) throw new Store.Fail(Store.IMG_NOT_EXIST);
        return p;
    }

    private JsonElement picDel(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        JsonObject p = pic(u, r);
        s.housePics.remove(J.lng(p, "id", -1));
        s.files.remove(J.str(p, "location"));
        JsonObject h = house(J.lng(p, "houseid", -1));
        if (J.lng(h, "logoid", 0) == J.lng(p, "id", -1)) h.addProperty("logoid", 0);
        return J.ok(null);
    }

    private JsonElement picLogo(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        JsonObject p = pic(u, r);
        house(J.lng(p, "houseid", -1)).addProperty("logoid", J.lng(p, "id", -1));
        return J.ok(null);
    }

    // ------------------------------------------------------------------ listings

    private static boolean approved(JsonObject h) {
        return J.lng(h, "auditing", 0) == 1;
    }

    private JsonElement list(BackendServer.Req r) {
        Object[] city = r.s("city_name") == null ? null : Reference.city(r.s("city_name"));
        String custom = r.s("custom");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject h : s.houses.values()) {
            if (!approved(h)) continue;
            if (city != null && J.lng(h, "city_id", -1) != ((Number) city[0]).longValue()) continue;
            if (!match(h, r, "mode") || !match(h, r, "county_id") || !match(h, r, "trading_area_id")
                    || !match(h, r, "orientation")) continue;
            if (r.s("room_num") != null) {
                long want = r.l("room_num", 0);
                long rooms = J.lng(h, "room_num", 0);
                if (want > 0 && (want >= 4 ? rooms < 4 : rooms != want)) continue;
            }
            double price = Double.parseDouble(J.str(h, "price") == null ? "0" : J.str(h, "price"));
            if (r.s("price_min") != null && price < r.d("price_min", 0)) continue;
            if (r.s("price_max") != null && r.d("price_max", 0) > 0 && price > r.d("price_max", 0)) continue;
            if (custom != null && !custom.isEmpty() && !(String.valueOf(J.str(h, "name")).contains(custom)
                    || String.valueOf(J.str(h, "address")).contains(custom))) continue;
            hits.add(h);
        }
        int page = Math.max(0, r.i("page", 0)); // the app's first page is 0
        int from = Math.min(hits.size(), page * PAGE);
        JsonArray a = new JsonArray();
        for (JsonObject h : hits.subList(from, Math.min(hits.size(), from + PAGE))) a.add(item(h));
        return J.ok(a);
    }

    private static boolean match(JsonObject h, BackendServer.Req r, String key) {
        String want = r.s(key);
        if (want == null || want.isEmpty() || Store.toLong(want, -1) < 0) return true;
        return J.lng(h, key, Long.MIN_VALUE) == Store.toLong(want, -1);
    }

    private JsonElement listMap(BackendServer.Req r) {
        double lng = r.d("longitude", 0);
        double lat = r.d("latitude", 0);
        double range = r.d("range", 0);
        if (range <= 0) range = 5;
        JsonArray a = new JsonArray();
        for (JsonObject h : s.houses.values()) {
            if (!approved(h)) continue;
            double d = km(lat, lng, dbl(h, "latitude"), dbl(h, "longitude"));
            if (d <= range) a.add(item(h));
        }
        return J.ok(a);
    }

    private static double dbl(JsonObject h, String k) {
        try {
            return Double.parseDouble(J.str(h, k));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JsonElement home(BackendServer.Req r) {
        Object[] city = Reference.city(r.s("city_name"));
        JsonArray rec = new JsonArray();
        for (JsonObject h : s.houses.values()) {
            if (approved(h) && J.lng(h, "city_id", -1) == ((Number) city[0]).longValue() && rec.size() < PAGE) rec.add(item(h));
        }
        return J.ok(J.o("city", Reference.xCities(), "house_list_recommend", rec, "slide", new JsonArray()));
    }

    private JsonElement info(BackendServer.Req r) {
        JsonObject h = house(r.l("houseid", -1));
        long id = J.lng(h, "houseid", -1);
        Store.User u = s.users.get(r.l("userid", -1));
        int collected = 0;
        if (u != null) {
            List<Long> seen = s.browsed.computeIfAbsent(u.id, k -> new ArrayList<>());
            seen.remove(id);
            seen.add(0, id);
            Set<Long> c = s.collections.get(u.id);
            collected = c != null && c.contains(id) ? 1 : 0;
        }
        JsonArray evals = new JsonArray();
        for (JsonObject e : s.evaluations) {
            if (J.lng(e, "houseid", -1) == id) {
                evals.add(J.o("username", e.get("username"), "info", e.get("info"), "grade", e.get("grade"), "time", e.get("time")));
            }
        }
        JsonArray nearby = new JsonArray();
        for (JsonObject o : s.houses.values()) {
            if (o != h && approved(o) && J.lng(o, "county_id", -1) == J.lng(h, "county_id", -2) && nearby.size() < 5) {
                JsonObject it = item(o);
                nearby.add(it);
            }
        }
        return J.ok(J.o("house", h, "piclist", picList(h, false), "evaluate", evals, "nearbyhouselist", nearby,
                "is_collection", collected, "basic_data", Reference.basicData(cityName(h))));
    }

    // ------------------------------------------------------------------ orders

    private JsonObject order(Store.User u, long id) {
        JsonObject o = s.rentOrders.get(id);
        if (o == null) throw new Store.Fail(-518); // payment_order_not_exists
        if (J.lng(o, "tenant", -1) != u.id && J.lng(o, "master", -1) != u.id) throw new Store.Fail(Store.NO_PERMISSION);
        return o;
    }

    private static void price(JsonObject o) {
        double price = Double.parseDouble(J.str(o, "price"));
        o.addProperty("price_rent", price * J.lng(o, "pay_disposable", 1));
        o.addProperty("price_deposit", price * J.lng(o, "pay_deposit", 0));
    }

    private JsonElement beforeOrder(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        JsonObject h = house(r.l("houseid", -1));
        if (!approved(h)) throw new Store.Fail(Store.HOUSE_NOT_EXIST);
        long hid = J.lng(h, "houseid", -1);
        for (JsonObject o : s.rentOrders.values()) {
            if (J.lng(o, "houseid", -1) == hid && J.lng(o, "tenant", -1) == u.id && J.lng(o, "status", -1) == 0) return J.ok(o);
        }
        long id = s.id();
        JsonObject o = J.o("orderid", id, "houseid", hid, "name", h.get("name"), "address", h.get("address"),
                "room_num", h.get("room_num"), "office_num", h.get("office_num"), "toilet_num", h.get("toilet_num"),
                "price", h.get("price"), "pay_deposit", h.has("pay_deposit") ? h.get("pay_deposit") : J.el(0),
                "pay_disposable", h.has("pay_disposable") ? h.get("pay_disposable") : J.el(1),
                "pay_unit", h.has("pay_unit") ? h.get("pay_unit") : J.el(0),
                "duration", h.has("duration") ? h.get("duration") : J.el(0), "status", 0,
                "create_time", String.valueOf(System.currentTimeMillis()), "finish_time", null,
                "tenant", u.id, "master", h.get("userid"), "number", r.l("number", 1));
        price(o);
        s.rentOrders.put(id, o);
        s.message(J.lng(h, "userid", -1), 2, 2, J.str(h, "name"), "new order " + id, hid, id);
        return J.ok(o);
    }

    private JsonElement editOrder(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        JsonObject o = order(u, r.l("orderid", -1));
        if (J.lng(o, "master", -1) != u.id) throw new Store.Fail(Store.NO_PERMISSION);
        if (J.lng(o, "status", 0) != 0) throw new Store.Fail(Store.ORDER_PAID);
        for (String k : new String[]{"price", "pay_deposit", "pay_disposable", "duration"}) {
            if (r.s(k) != null) o.add(k, J.el(k.equals("price") ? (Object) r.d(k, 0) : (Object) r.l(k, 0)));
        }
        price(o);
        s.message(J.lng(o, "tenant", -1), 2, 2, J.str(o, "name"), "order changed " + J.str(o, "orderid"),
                J.lng(o, "houseid", 0), J.lng(o, "orderid", 0));
        return J.ok(o);
    }

    private JsonElement confirmOrder(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        JsonObject o = order(u, r.l("orderid", -1));
        if (J.lng(o, "tenant", -1) != u.id) throw new Store.Fail(Store.NO_PERMISSION);
        if (J.lng(o, "status", 0) != 0) throw new Store.Fail(Store.ORDER_PAID);
        if (J.lng(o, "paid", 0) != 1) {
            // pay from the balance
            double total = Double.parseDouble(J.str(o, "price_rent")) + Double.parseDouble(J.str(o, "price_deposit"));
            if (u.balance < total) throw new Store.Fail(Store.BALANCE_LOW);
            u.balance -= total;
            o.addProperty("paid", 1);
            Store.User master = s.users.get(J.lng(o, "master", -1));
            if (master != null) master.balance += total;
        }
        o.addProperty("status", 2);
        o.addProperty("finish_time", String.valueOf(System.currentTimeMillis()));
        s.message(J.lng(o, "master", -1), 2, 2, J.str(o, "name"), "order paid " + J.str(o, "orderid"),
                J.lng(o, "houseid", 0), J.lng(o, "orderid", 0));
        return J.ok(o);
    }

    private JsonElement orders(Store.User u, String role) {
        JsonArray a = new JsonArray();
        for (JsonObject o : s.rentOrders.values()) if (J.lng(o, role, -1) == u.id) a.add(o);
        return J.ok(a);
    }

    private JsonElement consult(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        JsonObject o = order(u, r.l("orderid", -1));
        String info = r.s("info");
        if (info == null || info.trim().isEmpty()) throw new Store.Fail(Store.INVALID_PARAM);
        s.consults.add(J.o("id", s.id(), "orderid", o.get("orderid"), "userid", u.id, "type", r.i("type", 0),
                "info", info, "time", String.valueOf(System.currentTimeMillis())));
        long other = J.lng(o, "tenant", -1) == u.id ? J.lng(o, "master", -1) : J.lng(o, "tenant", -1);
        s.message(other, 1, 1, J.str(o, "name"), info, J.lng(o, "houseid", 0), J.lng(o, "orderid", 0));
        return J.ok(null);
    }

    private JsonElement consultList(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        String type = r.s("msg_type");
        JsonArray a = new JsonArray();
        List<JsonObject> msgs = s.messages.get(u.id);
        if (msgs != null) {
            for (JsonObject m : msgs) {
                if (type != null && !type.isEmpty() && !"0".equals(type) && !type.equals(J.str(m, "msg_type"))) continue;
                a.add(J.o("id", m.get("id"), "msg_type", m.get("msg_type"), "info", m.get("info"),
                        "time", m.get("ms"), "read", m.get("isread"), "orderid", m.get("orderid"), "houseid", m.get("houseid")));
            }
        }
        return J.ok(a);
    }

    // ------------------------------------------------------------------ wallet and payments

    private JsonElement cashout(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        double price = r.d("price", 0);
        if (price <= 0) throw new Store.Fail(Store.INVALID_PARAM);
        if (u.balance < price) throw new Store.Fail(Store.BALANCE_LOW);
        u.balance -= price;
        return J.ok(J.o("balance", u.balance));
    }

    private JsonObject payment(Store.User u, String order, double amount, String body) {
        String no = s.token();
        JsonObject p = J.o("out_trade_no", no, "userid", u.id, "order", order, "amount", amount, "body", body, "paid", 0,
                "time", Store.now());
        s.payments.put(no, p);
        return p;
    }

    private JsonElement qrcode(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        double price = r.d("price", 0);
        if (price <= 0) throw new Store.Fail(Store.INVALID_PARAM);
        String no = r.s("out_trade_no");
        JsonObject p = payment(u, null, price, r.s("body"));
        if (no != null && !no.isEmpty()) {
            s.payments.remove(J.str(p, "out_trade_no"));
            p.addProperty("out_trade_no", no);
            s.payments.put(no, p);
        }
        p.addProperty("trans_type", r.i("trans_type", 0));
        return r.i("pay_type", 1) == 0 ? J.ok(wxParams(p)) : J.ok(aliParams(p));
    }

    private JsonObject orderPayment(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        JsonObject o = order(u, r.l("orderid", -1));
        if (J.lng(o, "status", 0) != 0) throw new Store.Fail(Store.ORDER_PAID);
        double total = Double.parseDouble(J.str(o, "price_rent")) + Double.parseDouble(J.str(o, "price_deposit"));
        return payment(u, J.str(o, "orderid"), total, r.s("body"));
    }

    private JsonObject wxParams(JsonObject p) {
        String no = J.str(p, "out_trade_no");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = s.token();
        // Unlike WeChat Pay, this sign is not computed over the sorted request fields with the
        // merchant key. It is a SHA-256 of prepayid, nonce and timestamp only, so it will not pass
        // a check by WeChat's rule. The prepayid is the local out_trade_no, not an id issued by
        // WeChat.
        return J.o("appid", "stand-in", "noncestr", nonce, "package_str", "Sign=WXPay", "partnerid", "stand-in",
                "prepayid", no, "sign", Store.sha256(no + nonce + ts), "timestamp", ts);
    }

    private static String aliParams(JsonObject p) {
        // Unlike the order string that Alipay's app SDK expects, which carries app_id, method,
        // biz_content and a sign, this holds only three unsigned parameters with their values not
        // URL-encoded.
        return "out_trade_no=" + J.str(p, "out_trade_no") + "&total_amount=" + J.str(p, "amount") + "&subject="
                + (J.str(p, "body") == null ? "" : J.str(p, "body"));
    }

    private JsonElement evaluate(BackendServer.Req r) {
        Store.User u = s.userOf(r, "userid");
        String info = r.s("info");
        int grade = r.i("grade", 5);
        if ((info == null || info.trim().isEmpty()) || grade < 0 || grade > 5) throw new Store.Fail(Store.INVALID_PARAM);
        long houseId = r.l("houseid", -1);
        long orderId = r.l("orderid", -1);
        JsonObject o = s.rentOrders.get(orderId);
        if (houseId <= 0 && o != null) houseId = J.lng(o, "houseid", -1);
        JsonObject h = house(houseId);
        s.evaluations.add(0, J.o("evaluateid", s.id(), "userid", u.id, "username", u.alias, "usertype", r.i("usertype", 0),
                "houseid", houseId, "orderid", orderId, "house_name", h.get("name"), "room_num", h.get("room_num"),
                "office_num", h.get("office_num"), "kitchen_num", h.get("kitchen_num"), "toilet_num", h.get("toilet_num"),
                "info", info, "grade", grade, "time", String.valueOf(System.currentTimeMillis()), "browse", 0,
                "comment", 0, "fabulous", 0, "append", null));
        return J.ok(null);
    }
}
