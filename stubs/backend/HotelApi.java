// Stand-in for the app's backend: L's house and hotel side (ApiService): home information with
// pictures, short-term rental homes (homenet) with pictures and bookings, hotels and their rooms
// (premises, added by BackendServer.addHotel / addPremises, as the backend's own site would), hotel
// orders, the user's order list, payment sessions (unpaid until a test's setOrderPaid), refunds,
// the client configuration, and the picture URLs of app.api.PictureUrls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class HotelApi {
    private final Store s;

    HotelApi(BackendServer b) {
        s = b.store;
        b.on("frontend/api/publicQuery/loadConfigs", r -> J.ok(Reference.clientConfig()));
        // home information (a landlord's rooms)
        b.on("frontend/api/homeapi/addOrUpdateHomeInformation", this::saveHomeInfo);
        b.on("frontend/api/homeapi/loadHomeInformation", r -> J.ok(homeInfo(s.user(r), r)));
        b.on("frontend/api/homeapi/uploadHomePicture", r -> {
            JsonObject info = s.homeInfos.get(r.l("homeinformationid", -1));
            if (info == null) throw new Store.Fail(Store.HOME_NOT_EXIST);
            s.user(r);
            return J.okS(addPicture(info, "id", r, 1));
        });
        b.on("frontend/api/homeapi/setHomePictureOrder", r -> {
            s.user(r);
            return J.okS(order(s.homeInfos.get(r.l("homeinformationid", -1)), r));
        });
        b.on("frontend/api/homeapi/deleteHomePicture", r -> {
            s.user(r);
            return J.okS(deletePicture(s.homeInfos.get(r.l("homeinformationid", -1)), r.l("id", -1)));
        });
        // short-term rental homes
        b.on("frontend/api/homenetapi/addOrUpdateHomeNetInformation", this::saveHomeNet);
        b.on("frontend/api/homenetapi/loadHomeNetInformations", this::homeNets);
        b.on("frontend/api/homenetapi/loadHomeNetInformationBy", this::homeNetBy);
        b.on("frontend/api/homenetapi/updateHomeNetInformationStatus", r -> {
            JsonObject n = ownHomeNet(s.user(r), r.l("homeNetId", -1));
            n.addProperty("status", r.i("status", (int) J.lng(n, "status", 1)));
            return J.ok(n);
        });
        b.on("frontend/api/homenetapi/uploadHomeNetPicture", r ->
                J.ok(addPicture(ownHomeNet(s.user(r), r.l("homeNetId", -1)), "homeNetId", r, 4)));
        b.on("frontend/api/homenetapi/deleteHomeNetPicture", r ->
                J.okS(deletePicture(ownHomeNet(s.user(r), r.l("homeNetId", -1)), r.l("id", -1))));
        b.on("frontend/api/homenetapi/setHomeNetPictureOrder", r ->
                J.okS(order(ownHomeNet(s.user(r), r.l("homeNetId", -1)), r)));
        b.on("frontend/api/homeorder/addHomeOrder", this::addHomeOrder);
        b.on("frontend/api/homeorder/updateHomeOrderStatus", r -> J.ok(updateStatus(s.user(r), r.obj("param"))));
        b.on("frontend/api/homeorder/loadHomeOrderBy", this::homeOrderDetail);
        // hotels
        b.on("frontend/api/hotel/queryHotelInformationsFromApp", this::hotels);
        b.on("frontend/api/hotel/loadHotelInformation", r -> J.ok(hotel(r.l("hotelid", -1))));
        b.on("frontend/api/hotelpremises/loadHotelPremisesBy", r -> J.ok(premises(r.l("premisesid", -1))));
        b.on("frontend/api/order/addHotelOrder", this::addHotelOrder);
        b.on("frontend/api/order/updateHotelOrderStatus", r -> J.ok(updateStatus(s.user(r), r.obj("param"))));
        b.on("frontend/api/order/loadHotelOrderBy", this::hotelOrderDetail);
        // the user's orders and payments
        b.on("frontend/api/order/loadAppOrderList", this::orderPage);
        b.on("frontend/api/order/queryAppOrderByCode", r -> {
            Store.User u = s.user(r);
            JsonObject o = myOrder(u, r.s("orderCode"));
            JsonArray a = new JsonArray();
            a.add(allOrder(o));
            return J.ok(a);
        });
        b.on("frontend/api/order/loadPrePaymentSessionIdentifier", this::paySession);
        b.on("frontend/api/order/loadPaymentResult", this::payResult);
        b.on("frontend/api/order/refundPayment", this::refund);
        // pictures (app.api.PictureUrls)
        BackendServer.RawHandler pic = r -> s.files.get("pic:" + r.l("id", -1));
        b.raw("frontend/api/hotel/queryHotelPicture", pic);
        b.raw("frontend/api/hotelpremises/queryHotelPremisesPicture", pic);
        b.raw("frontend/api/homeapi/queryHomePicture", pic);
        b.raw("frontend/api/homenetapi/queryHomeNetPicture", pic);
    }

    // ------------------------------------------------------------------ pictures

    private JsonObject addPicture(JsonObject owner, String ownerIdKey, BackendServer.Req r, int type) {
        byte[] file = r.file();
        if (file == null || file.length == 0) throw new Store.Fail(-119); // upload_error
        long id = s.id();
        JsonArray pics = J.arr(owner.get("pictures"));
        JsonObject p = J.o("id", id, "relationid", J.lng(owner, ownerIdKey, -1), "location", id + ".png",
                "sort", pics.size(), "type", type);
        s.files.put("pic:" + id, file);
        s.pictures.put(id, p);
        pics.add(p);
        owner.add("pictures", pics);
        if (J.lng(owner, "firstPictureId", 0) <= 0) owner.addProperty("firstPictureId", id);
        return p;
    }

    private JsonArray deletePicture(JsonObject owner, long id) {
        if (owner == null) throw new Store.Fail(Store.HOME_NOT_EXIST);
        JsonArray kept = new JsonArray();
        boolean found = false;
        for (JsonElement e : J.arr(owner.get("pictures"))) {
            if (J.lng(e.getAsJsonObject(), "id", -1) == id) found = true;
            else kept.add(e);
        }
        if (!found) throw new Store.Fail(Store.IMG_NOT_EXIST);
        owner.add("pictures", kept);
        s.pictures.remove(id);
        s.files.remove("pic:" + id);
        if (J.lng(owner, "firstPictureId", 0) == id) {
            owner.addProperty("firstPictureId", kept.size() > 0 ? J.lng(kept.get(0).getAsJsonObject(), "id", 0) : 0);
        }
        return kept;
    }

    /** Sets the pictures' order from the list sent (Picture: id, sort). */
    private JsonArray order(JsonObject owner, BackendServer.Req r) {
        if (owner == null) throw new Store.Fail(Store.HOME_NOT_EXIST);
        JsonArray sent = J.arr(r.json("param"));
        JsonArray pics = J.arr(owner.get("pictures"));
        for (JsonElement e : sent) {
            long id = J.lng(e.getAsJsonObject(), "id", -1);
            for (JsonElement p : pics) {
                if (J.lng(p.getAsJsonObject(), "id", -2) == id) p.getAsJsonObject().add("sort", e.getAsJsonObject().get("sort"));
            }
        }
        List<JsonElement> sorted = new ArrayList<>();
        for (JsonElement p : pics) sorted.add(p);
        sorted.sort((x, y) -> Long.compare(J.lng(x.getAsJsonObject(), "sort", 0), J.lng(y.getAsJsonObject(), "sort", 0)));
        JsonArray out = new JsonArray();
        for (JsonElement p : sorted) out.add(p);
        owner.add("pictures", out);
        if (out.size() > 0) owner.addProperty("firstPictureId", J.lng(out.get(0).getAsJsonObject(), "id", 0));
        return out;
    }

    // ------------------------------------------------------------------ home information

    private JsonElement saveHomeInfo(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject info = r.obj("param");
        if (info == null) throw new Store.Fail(-500); // invalid_houseinformation
        long id = J.lng(info, "id", -1);
        String number = J.str(info, "homeNumber");
        for (JsonObject o : s.homeInfos.values()) {
            if (J.lng(o, "userId", -1) == u.id && J.lng(o, "id", -2) != id && number != null && number.equals(J.str(o, "homeNumber"))) {
                throw new Store.Fail(-514); // homeNumberExist
            }
        }
        JsonObject saved;
        if (id > 0) {
            JsonObject old = s.homeInfos.get(id);
            if (old == null || J.lng(old, "userId", -1) != u.id) throw new Store.Fail(Store.HOME_NOT_EXIST);
            info.remove("pictures");
            saved = J.merge(old, info);
        } else {
            id = s.id();
            saved = J.merge(J.o("pictures", new JsonArray(), "createTime", Store.now()), info);
            saved.addProperty("id", id);
            saved.addProperty("userId", u.id);
            if (J.str(saved, "code") == null) saved.addProperty("code", "H" + id);
        }
        s.homeInfos.put(id, saved);
        return J.ok(saved);
    }

    private JsonObject homeInfo(Store.User u, BackendServer.Req r) {
        long homeId = r.l("homeId", -1);
        for (JsonObject o : s.homeInfos.values()) {
            if (J.lng(o, "userId", -1) == u.id && (J.lng(o, "homeId", -2) == homeId || J.lng(o, "id", -2) == homeId)) return o;
        }
        throw new Store.Fail(Store.HOME_NOT_EXIST);
    }

    // ------------------------------------------------------------------ homenet

    private JsonObject homeNet(long id) {
        JsonObject n = s.homeNets.get(id);
        if (n == null) throw new Store.Fail(Store.HOME_NOT_EXIST);
        return n;
    }

    private JsonObject ownHomeNet(Store.User u, long id) {
        JsonObject n = homeNet(id);
        if (J.lng(n, "userId", -1) != u.id) throw new Store.Fail(Store.NO_PERMISSION);
        return n;
    }

    private JsonElement saveHomeNet(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject n = r.obj("param");
        if (n == null) throw new Store.Fail(-500);
        long id = J.lng(n, "homeNetId", -1);
        JsonObject saved;
        if (id > 0) {
            JsonObject old = ownHomeNet(u, id);
            if (J.lng(old, "status", 0) == 1 && n.has("price") && J.lng(n, "status", 1) == 1
                    && !old.get("price").equals(n.get("price"))) {
                throw new Store.Fail(-604); // not_update_home_prop while on the shelf
            }
            n.remove("pictures");
            saved = J.merge(old, n);
        } else {
            id = s.id();
            saved = J.merge(J.o("pictures", new JsonArray(), "status", 1, "time", Store.now()), n);
            saved.addProperty("homeNetId", id);
            saved.addProperty("userId", u.id);
            if (J.str(saved, "code") == null) saved.addProperty("code", "N" + id);
        }
        s.homeNets.put(id, saved);
        return J.ok(saved);
    }

    private static JsonObject page(List<JsonObject> all, BackendServer.Req r) {
        int size = Math.max(1, r.i("pageSize", 15));
        int cur = Math.max(1, r.i("currentPageNum", 1));
        int from = Math.min(all.size(), (cur - 1) * size);
        return J.o("totalPageNum", (all.size() + size - 1) / size, "currentPageNum", cur, "startIndex", from,
                "pageSize", size, "total", all.size(), "data", J.a(all.subList(from, Math.min(all.size(), from + size))));
    }

    private JsonElement homeNets(BackendServer.Req r) {
        JsonObject f = r.obj("param");
        long owner = J.lng(f, "userId", -1);
        long city = J.lng(f, "cityId", -1);
        long county = J.lng(f, "countyId", -1);
        String text = J.str(f, "fuzzyCondition");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject n : s.homeNets.values()) {
            if (owner > 0 ? J.lng(n, "userId", -1) != owner : J.lng(n, "status", 0) != 1) continue;
            if (city > 0 && J.lng(n, "cityId", -1) != city) continue;
            if (county > 0 && J.lng(n, "countyId", -1) != county) continue;
            if (text != null && !text.isEmpty() && !(String.valueOf(J.str(n, "homeName")) + J.str(n, "address")
                    + J.str(n, "communityName")).contains(text)) continue;
            hits.add(n);
        }
        return J.ok(page(hits, r));
    }

    private JsonElement homeNetBy(BackendServer.Req r) {
        long homeId = r.l("homeId", -1);
        long lockId = r.l("lockId", -1);
        for (JsonObject n : s.homeNets.values()) {
            if (J.lng(n, "homeNetId", -2) == homeId
                    || (J.lng(n, "homeId", -2) == homeId && (lockId <= 0 || J.lng(n, "lockId", -2) == lockId))) {
                return J.ok(n);
            }
        }
        throw new Store.Fail(Store.HOME_NOT_EXIST);
    }

    private static boolean overlaps(JsonObject a, JsonObject b) {
        String as = J.str(a, "checkinStartTime"), ae = J.str(a, "checkinEndTime");
        String bs = J.str(b, "checkinStartTime"), be = J.str(b, "checkinEndTime");
        if (as == null || ae == null || bs == null || be == null) return false;
        return as.compareTo(be) < 0 && bs.compareTo(ae) < 0;
    }

    private static boolean live(JsonObject o) {
        long st = J.lng(o, "status", 0);
        return st == 7 || st == 1 || st == 2;
    }

    private String newCode() {
        return new java.text.SimpleDateFormat("yyyyMMddHHmmss", java.util.Locale.US).format(new java.util.Date()) + s.digits(4);
    }

    private JsonElement addHomeOrder(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject o = r.obj("param");
        if (o == null) throw new Store.Fail(Store.INVALID_HOME_ORDER);
        JsonObject n = homeNet(J.lng(o, "homeNetId", -1));
        if (J.lng(n, "status", 0) != 1) throw new Store.Fail(-602);
        for (JsonObject x : s.orders.values()) {
            if ("home".equals(J.str(x, "kind")) && J.lng(x, "homeNetId", -1) == J.lng(n, "homeNetId", -2) && live(x) && overlaps(x, o)) {
                throw new Store.Fail(-548); // timePeriodIsReserved
            }
        }
        long id = s.id();
        JsonObject saved = J.merge(o, J.o("homeNetOrderId", id, "orderCode", newCode(), "userId", u.id, "status", 7,
                "createTime", Store.now(), "kind", "home", "paid", 0));
        if (!saved.has("paymentAmount")) saved.add("paymentAmount", n.get("price"));
        if (!saved.has("paymentDeposit")) saved.add("paymentDeposit", n.get("deposit"));
        s.orders.put(J.str(saved, "orderCode"), saved);
        s.message(J.lng(n, "userId", -1), 2, 2, J.str(n, "homeName"), "new booking " + J.str(saved, "orderCode"), 0, id);
        return J.ok(saved);
    }

    private JsonElement homeOrderDetail(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject o = myOrder(u, r.s("orderCode"));
        return J.ok(J.o("order", o, "information", s.homeNets.get(J.lng(o, "homeNetId", -1)), "companyId", 0));
    }

    // ------------------------------------------------------------------ hotels

    private JsonObject hotel(long id) {
        JsonObject h = s.hotels.get(id);
        if (h == null) throw new Store.Fail(Store.HOTEL_NOT_EXIST);
        return h;
    }

    private JsonObject premises(long id) {
        JsonObject p = s.premises.get(id);
        if (p == null) throw new Store.Fail(-507); // hotelPremises_notexist
        return p;
    }

    private JsonElement hotels(BackendServer.Req r) {
        JsonObject f = r.obj("param");
        long city = J.lng(f, "cityId", -1);
        long county = J.lng(f, "countyId", -1);
        String name = J.str(f, "hotelName");
        String text = J.str(f, "fuzzyCondition");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject h : s.hotels.values()) {
            if (J.lng(h, "status", 1) != 1) continue;
            if (city > 0 && J.lng(h, "cityId", -1) != city) continue;
            if (county > 0 && J.lng(h, "countyId", -1) != county) continue;
            String all = J.str(h, "hotelName") + " " + J.str(h, "address");
            if (name != null && !name.isEmpty() && !all.contains(name)) continue;
            if (text != null && !text.isEmpty() && !all.contains(text)) continue;
            hits.add(h);
        }
        return J.ok(page(hits, r));
    }

    private JsonElement addHotelOrder(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject h = hotel(r.l("hotelid", -1));
        long type = r.l("roomtypeid", -1);
        JsonArray wanted = J.arr(r.json("param"));
        if (wanted.size() == 0) throw new Store.Fail(-510); // invalid_hotelOrder
        String code = newCode();
        JsonArray made = new JsonArray();
        List<JsonObject> taken = new ArrayList<>();
        for (JsonElement e : wanted) {
            JsonObject o = e.getAsJsonObject();
            JsonObject room = null;
            for (JsonObject p : s.premises.values()) {
                if (J.lng(p, "hotelId", -1) != J.lng(h, "hotelId", -2) || (type > 0 && J.lng(p, "roomTypeId", -1) != type)) continue;
                boolean busy = false;
                for (JsonObject x : s.orders.values()) {
                    if ("hotel".equals(J.str(x, "kind")) && J.lng(x, "premisesId", -1) == J.lng(p, "premisesId", -2) && live(x) && overlaps(x, o)) busy = true;
                }
                for (JsonObject x : taken) if (J.lng(x, "premisesId", -1) == J.lng(p, "premisesId", -2)) busy = true;
                if (!busy) {
                    room = p;
                    break;
                }
            }
            if (room == null) throw new Store.Fail(Store.ROOMS_SHORT);
            JsonObject saved = J.merge(o, J.o("orderId", s.id(), "orderCode", code, "userId", u.id, "hotelId", h.get("hotelId"),
                    "hotelName", h.get("hotelName"), "premisesId", room.get("premisesId"), "roomNumber", room.get("roomNumber"),
                    "roomTypeId", room.get("roomTypeId"), "roomPrice", r.s("roomPrice") != null ? J.el(r.d("roomPrice", 0)) : room.get("roomPrice"),
                    "status", 7, "createTime", Store.now(), "kind", "hotel", "paid", 0));
            if (!saved.has("paymentDeposit")) saved.add("paymentDeposit", room.get("deposit"));
            taken.add(saved);
            made.add(saved);
        }
        for (JsonObject o : taken) s.orders.put(J.str(o, "orderCode") + "#" + J.str(o, "orderId"), o);
        s.message(J.lng(h, "userId", -1), 2, 2, J.str(h, "hotelName"), "new booking " + code, 0, 0);
        return J.ok(made);
    }

    /** All orders under one order code (a hotel booking may hold several rooms). */
    private List<JsonObject> byCode(String code) {
        List<JsonObject> out = new ArrayList<>();
        if (code == null) return out;
        for (JsonObject o : s.orders.values()) if (code.equals(J.str(o, "orderCode"))) out.add(o);
        return out;
    }

    private JsonObject myOrder(Store.User u, String code) {
        for (JsonObject o : byCode(code)) {
            JsonObject owner = "home".equals(J.str(o, "kind")) ? s.homeNets.get(J.lng(o, "homeNetId", -1)) : s.hotels.get(J.lng(o, "hotelId", -1));
            if (J.lng(o, "userId", -1) == u.id || (owner != null && J.lng(owner, "userId", -1) == u.id)) return o;
        }
        throw new Store.Fail(Store.HOTEL_ORDER_NOT_EXIST);
    }

    private JsonElement hotelOrderDetail(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject sent = r.obj("param");
        JsonObject o = myOrder(u, J.str(sent, "orderCode"));
        JsonArray rooms = new JsonArray();
        for (JsonObject x : byCode(J.str(o, "orderCode"))) rooms.add(x);
        return J.ok(J.o("orders", rooms, "information", s.hotels.get(J.lng(o, "hotelId", -1)),
                "premises", s.premises.get(J.lng(o, "premisesId", -1)), "order", o));
    }

    /** Status changes the guest or the owner may make (cancel, check in, finish). */
    private JsonObject updateStatus(Store.User u, JsonObject sent) {
        if (sent == null) throw new Store.Fail(Store.INVALID_PARAM);
        JsonObject first = myOrder(u, J.str(sent, "orderCode"));
        long status = J.lng(sent, "status", -1);
        if (status < 0) throw new Store.Fail(Store.INVALID_PARAM);
        if (J.lng(first, "status", 0) == 7 && (status == 1 || status == 2)) throw new Store.Fail(Store.UNPAID);
        for (JsonObject o : byCode(J.str(first, "orderCode"))) o.addProperty("status", status);
        return first;
    }

    private JsonObject allOrder(JsonObject o) {
        boolean home = "home".equals(J.str(o, "kind"));
        JsonObject owner = home ? s.homeNets.get(J.lng(o, "homeNetId", -1)) : s.hotels.get(J.lng(o, "hotelId", -1));
        int count = byCode(J.str(o, "orderCode")).size();
        return J.o("createTime", o.get("createTime"), "deposit", o.get("paymentDeposit"),
                "firstPictureId", owner == null ? 0 : owner.get("firstPictureId"),
                "hotelId", home ? o.get("homeNetId") : o.get("hotelId"),
                "name", owner == null ? null : owner.get(home ? "homeName" : "hotelName"), "orderCode", o.get("orderCode"),
                "orderCount", count, "orderId", home ? o.get("homeNetOrderId") : o.get("orderId"),
                "orderSerialnumber", o.get("orderSerialNumber"), "premisesId", home ? o.get("homeNetId") : o.get("premisesId"),
                "price", home ? o.get("paymentAmount") : o.get("roomPrice"), "roomNumber", o.get("roomNumber"),
                "roomTypeId", o.get("roomTypeId"), "status", o.get("status"), "checkinEndTime", o.get("checkinEndTime"),
                "checkinStartTime", o.get("checkinStartTime"), "type", home ? 4 : 1, "records", o.get("records"));
    }

    private JsonElement orderPage(BackendServer.Req r) {
        Store.User u = s.user(r);
        long status = r.l("status", -1);
        List<JsonObject> mine = new ArrayList<>();
        List<String> codes = new ArrayList<>();
        for (JsonObject o : s.orders.values()) {
            String code = J.str(o, "orderCode");
            if (J.lng(o, "userId", -1) != u.id || codes.contains(code)) continue;
            if (status > 0 && J.lng(o, "status", -1) != status) continue;
            codes.add(code);
            mine.add(0, allOrder(o));
        }
        return J.ok(page(mine, r));
    }

    // ------------------------------------------------------------------ payments

    private static double amount(List<JsonObject> os) {
        double sum = 0;
        for (JsonObject o : os) {
            boolean home = "home".equals(J.str(o, "kind"));
            String price = J.str(o, home ? "paymentAmount" : "roomPrice");
            String dep = J.str(o, "paymentDeposit");
            sum += (price == null ? 0 : Double.parseDouble(price)) + (dep == null ? 0 : Double.parseDouble(dep));
        }
        return sum;
    }

    /** The order code sent in "orders" (plain, or inside a JSON object/array). */
    private static String codeOf(BackendServer.Req r) {
        JsonElement e = r.json("orders");
        if (e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0) e = e.getAsJsonArray().get(0);
        if (e != null && e.isJsonObject()) return J.str(e.getAsJsonObject(), "orderCode");
        if (e != null && e.isJsonPrimitive()) return e.getAsString();
        return r.s("orders", r.s("orderCode"));
    }

    private JsonElement paySession(BackendServer.Req r) {
        Store.User u = s.user(r);
        String code = codeOf(r);
        JsonObject o = myOrder(u, code);
        if (J.lng(o, "paid", 0) == 1) throw new Store.Fail(Store.ORDER_PAID);
        String no = J.str(o, "out_trade_no");
        boolean existed = no != null;
        if (!existed) {
            no = s.token();
            for (JsonObject x : byCode(code)) x.addProperty("out_trade_no", no);
            s.payments.put(no, J.o("out_trade_no", no, "userid", u.id, "order", code, "amount", amount(byCode(code)),
                    "body", r.s("body"), "paid", 0, "time", Store.now()));
        }
        JsonObject pay = s.payments.get(no);
        String payType = r.s("payType", "1");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        Object info = "1".equals(payType)
                ? J.o("appid", "stand-in", "noncestr", no, "package_str", "Sign=WXPay", "partnerid", "stand-in",
                "prepayid", no, "sign", Store.sha256(no + ts), "timestamp", ts)
                : "out_trade_no=" + no + "&total_amount=" + J.str(pay, "amount") + "&subject=" + (r.s("body") == null ? "" : r.s("body"));
        JsonObject answer = J.okS(info);
        if (existed) answer.addProperty("ret", -517); // paymentOrderAlreadyExists, with the same pay info
        return answer;
    }

    private JsonElement payResult(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject o = myOrder(u, r.s("orderCode"));
        String no = J.str(o, "out_trade_no");
        JsonObject pay = no == null ? null : s.payments.get(no);
        boolean paid = J.lng(o, "paid", 0) == 1 || (pay != null && J.lng(pay, "paid", 0) == 1);
        if (!paid) throw new Store.Fail(Store.UNPAID);
        for (JsonObject x : byCode(J.str(o, "orderCode"))) {
            x.addProperty("paid", 1);
            if (J.lng(x, "status", 0) == 7) x.addProperty("status", 1);
            JsonArray recs = new JsonArray();
            recs.add(J.o("orderCode", x.get("orderCode"), "out_trade_no", no, "price", amount(byCode(J.str(o, "orderCode"))),
                    "payType", r.l("type", 1), "status", 1, "payTime", Store.now(), "userid", u.id));
            x.add("records", recs);
        }
        return J.okS(null);
    }

    private JsonElement refund(BackendServer.Req r) {
        Store.User u = s.user(r);
        JsonObject o = myOrder(u, r.s("orderCode"));
        if (J.lng(o, "paid", 0) != 1) throw new Store.Fail(-518); // payment_order_not_exists
        double fee = r.d("refundFee", amount(byCode(J.str(o, "orderCode"))));
        if (fee > amount(byCode(J.str(o, "orderCode")))) throw new Store.Fail(-609); // refundFee_insufficient
        for (JsonObject x : byCode(J.str(o, "orderCode"))) {
            x.addProperty("status", J.lng(x, "userId", -1) == u.id ? 4 : 5);
            x.addProperty("refunded", fee);
        }
        return J.okS(null);
    }

    // ------------------------------------------------------------------ what the backend's own site adds

    long addHotel(JsonObject h) {
        long id = s.id();
        JsonObject saved = J.merge(J.o("status", 1, "pictures", new JsonArray(), "time", Store.now()), h);
        saved.addProperty("hotelId", id);
        if (J.str(saved, "hotelCode") == null) saved.addProperty("hotelCode", "T" + id);
        s.hotels.put(id, saved);
        return id;
    }

    long addPremises(long hotelId, JsonObject p) {
        JsonObject h = hotel(hotelId);
        long id = s.id();
        JsonObject saved = J.merge(J.o("roomStatus", 2, "pictures", new JsonArray(), "time", Store.now()), p);
        saved.addProperty("premisesId", id);
        saved.addProperty("hotelId", hotelId);
        saved.add("hotelName", h.get("hotelName"));
        saved.add("hotelCode", h.get("hotelCode"));
        s.premises.put(id, saved);
        JsonArray list = J.arr(h.get("premises"));
        list.add(saved);
        h.add("premises", list);
        h.addProperty("hotelPremisesCount", list.size());
        return id;
    }
}
