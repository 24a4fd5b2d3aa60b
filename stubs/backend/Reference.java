// Stand-in for the app's backend: the reference tables the backend is configured with (regions,
// house options, hotel options) in the field names of the app's beans, small but consistent.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class Reference {
    private Reference() {
    }

    // province code, name; city code, province code, name; county code, city code, name
    private static final Object[][] PROVINCES = {{440000, "广东省"}, {110000, "北京市"}};
    private static final Object[][] CITIES = {{440300, 440000, "深圳市"}, {440100, 440000, "广州市"}, {110100, 110000, "北京市"}};
    // county code, city code, name, latitude, longitude
    private static final Object[][] COUNTIES = {{440305, 440300, "南山区", 22.533, 113.930},
            {440304, 440300, "福田区", 22.522, 114.055}, {440106, 440100, "天河区", 23.125, 113.361},
            {110105, 110100, "朝阳区", 39.921, 116.443}};
    // trading area id, county id, name
    private static final Object[][] TRADING_AREAS = {{1, 440305, "科技园"}, {2, 440305, "蛇口"}, {3, 440304, "车公庙"},
            {4, 440106, "珠江新城"}, {5, 110105, "国贸"}};
    private static final String[] RENT_INCLUDES = {"水费", "电费", "燃气费", "网费", "物业费"};
    private static final String[] CONFIGURES = {"床", "衣柜", "空调", "洗衣机", "热水器", "冰箱", "电视", "宽带"};
    private static final String[] TAGS = {"近地铁", "拎包入住", "精装修", "随时看房", "智能门锁"};
    private static final String[] OTHERS = {"可养宠物", "可做饭", "有阳台"};

    private static long cityProvince(Object[] c) {
        return ((Number) c[1]).longValue();
    }

    private static String cityName(Object[] c) {
        return (String) c[2];
    }

    /** Province beans (com.ralbedex.entity.house.Province). */
    static JsonArray provinces() {
        JsonArray a = new JsonArray();
        int sort = 0;
        for (Object[] p : PROVINCES) a.add(J.o("province_code", p[0], "province_name", p[1], "sort", sort++));
        return a;
    }

    static JsonArray cities() {
        JsonArray a = new JsonArray();
        int sort = 0;
        for (Object[] c : CITIES) a.add(J.o("province_code", cityProvince(c), "city_code", c[0], "city_name", cityName(c), "sort", sort++));
        return a;
    }

    static JsonArray counties() {
        JsonArray a = new JsonArray();
        int sort = 0;
        for (Object[] c : COUNTIES) a.add(J.o("city_code", c[1], "county_code", c[0], "county_name", c[2], "sort", sort++));
        return a;
    }

    /** The city by name (default the first), as X's basic data and home page answer it. */
    static Object[] city(String name) {
        for (Object[] c : CITIES) if (name != null && (name.equals(cityName(c)) || cityName(c).startsWith(name) || name.startsWith(cityName(c)))) return c;
        return CITIES[0];
    }

    static JsonArray xCities() {
        JsonArray a = new JsonArray();
        for (Object[] c : CITIES) a.add(J.o("city_id", c[0], "province_id", cityProvince(c), "name", cityName(c)));
        return a;
    }

    private static JsonArray named(String[] names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) a.add(J.o("id", i + 1, "name", names[i]));
        return a;
    }

    /** X's basic_data obj: the city's province, city, counties, trading areas and house options. */
    static JsonObject basicData(String cityName) {
        Object[] c = city(cityName);
        long cityId = ((Number) c[0]).longValue();
        long provId = cityProvince(c);
        String provName = null;
        for (Object[] p : PROVINCES) if (((Number) p[0]).longValue() == provId) provName = (String) p[1];
        JsonArray counties = new JsonArray();
        JsonArray areas = new JsonArray();
        for (Object[] k : COUNTIES) {
            if (((Number) k[1]).longValue() != cityId) continue;
            counties.add(J.o("county_id", k[0], "name", k[2]));
            for (Object[] t : TRADING_AREAS) {
                if (((Number) t[1]).longValue() == ((Number) k[0]).longValue()) {
                    areas.add(J.o("trading_area_id", t[0], "county_id", t[1], "name", t[2]));
                }
            }
        }
        return J.o("province", J.o("province_id", provId, "name", provName), "city", J.o("city_id", cityId, "name", cityName(c)),
                "countylist", counties, "trading_arealist", areas, "rent_includeslist", named(RENT_INCLUDES),
                "configurelist", named(CONFIGURES), "taglist", named(TAGS), "otherslist", named(OTHERS));
    }

    /** A reverse geocode (Baidu geocoder v2 answer) to the nearest known district. */
    static JsonObject geocode(double lat, double lng) {
        // Unlike Baidu's reverse geocoder, which resolves a point to its actual address, this stub
        // always answers with one of the four listed districts. It picks the nearest one by
        // squared difference in plain degrees, returns status 0 for any coordinates, and leaves
        // street and street_number empty.
        Object[] best = COUNTIES[0];
        double bestD = Double.MAX_VALUE;
        for (Object[] k : COUNTIES) {
            double dl = ((Number) k[3]).doubleValue() - lat;
            double dg = ((Number) k[4]).doubleValue() - lng;
            if (dl * dl + dg * dg < bestD) {
                bestD = dl * dl + dg * dg;
                best = k;
            }
        }
        Object[] city = CITIES[0];
        for (Object[] c : CITIES) if (((Number) c[0]).longValue() == ((Number) best[1]).longValue()) city = c;
        String prov = null;
        for (Object[] p : PROVINCES) if (((Number) p[0]).longValue() == cityProvince(city)) prov = (String) p[1];
        String area = null;
        for (Object[] t : TRADING_AREAS) if (((Number) t[1]).longValue() == ((Number) best[0]).longValue() && area == null) area = (String) t[2];
        return J.o("status", 0, "result", J.o("location", J.o("lng", lng, "lat", lat),
                "formatted_address", prov + cityName(city) + best[2], "sematic_description", area == null ? best[2] : area,
                "addressComponent", J.o("country", "中国", "province", prov, "city", cityName(city), "district", best[2],
                        "street", "", "street_number", "", "adcode", String.valueOf(best[0]))));
    }

    /** L's ClientConfig: option lists (Config: id, name, value) and the regions. */
    static JsonObject clientConfig() {
        return J.o("openDoorModes", configs("指纹", "密码", "身份证", "手机"),
                "hotelServices", configs("免费WiFi", "停车场", "早餐", "接机"),
                "hotelRoomConfigs", configs("空调", "热水", "电视", "独立卫浴"),
                "hotelRoomTypes", configs("大床房", "双床房", "套房"),
                "hotelHighlights", configs("近景区", "智能门锁", "亲子"),
                "checkRequire", configs("身份证", "人脸核验"),
                "hotelTypes", configs("民宿", "客栈", "公寓"),
                "citys", cities(), "countys", counties(), "provinces", provinces());
    }

    private static JsonArray configs(String... names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) a.add(J.o("id", i + 1, "name", names[i], "value", String.valueOf(i + 1)));
        return a;
    }
}
