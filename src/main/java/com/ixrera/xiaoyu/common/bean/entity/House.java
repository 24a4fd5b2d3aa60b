/*
 * Describes one rental house as fastjson reads it: private key constants name the JSON keys for
 * the annotated fields. The int fields mode, apartment, orientation, rentPosition and payMode hold
 * small indexes, which the *Str getters turn into display labels through
 * getStrFromArrayByPosition. The public label and price tables let other code build the same
 * choices, with PRICE_MIN and PRICE_MAX aligned to PRICE_RANGE_ARRAY by index. Comma-joined text
 * fields are split on demand, and the rest is plain getters and setters.
 */
package com.ixrera.xiaoyu.common.bean.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 首页对象
 *
 */
public class House {

    /**
     * Public key string, kept apart from the private field keys below; HouseConstant repeats the
     * same value.
     */
    public static final String HOUSE = "house_list_recommend";

    private static final String HOUSE_ID = "houseid";

    private static final String HOUSE_NAME = "name";

    private static final String PROVINCE_ID = "province_id";

    private static final String CITY_ID = "city_id";

    private static final String COUNTY_ID = "county_id";

    private static final String TRADING_AREA_ID = "trading_area_id";

    private static final String RENT_POSITION = "rent_position";

    private static final String RENT_INCLUDES = "rent_includes";

    private static final String PAY_MODE = "pay_mode";

    private static final String CREDIT_SCORE = "credit_score";

    /**
     * The image URL field is read from the key "pic".
     */
    private static final String IMG_URL = "pic";

    private static final String ROOM_NUM = "room_num";

    private static final String OFFICE_NUM = "office_num";

    private static final String KITCHEN_NUM = "kitchen_num";

    private static final String TOILET_NUM = "toilet_num";

    private static final String FLOOR_NUM = "floor_num";

    /**
     * Index tables: the int field with the matching role holds a position into one of these, and
     * any position outside the table shows as an empty string.
     */
    public static final String[] MODE_ARRAY = {"整套出租", "单间出租", "月租房", "合租房", "日租民宿"};

    public static final String[] RENT_ARRAY = {"主卧", "次卧A", "次卧B"};

    public static final String[] PAY_MODE_ARRAY = {"押一付三", "押一付一", "半年付", "年付"};

    public static final String[] APARTMENT_ARRAY = {"不限", "一室", "二室", "三室", "四室"};

    public static final String[] ORIENTATION_ARRAY = {"东", "南", "西", "北", "东南", "东北", "西南", "西北"};

    /**
     * Filter labels; entry i pairs with PRICE_MIN[i] and PRICE_MAX[i], so index 3, "2000-3000元",
     * means 2000 to 3000.
     */
    public static final String[] PRICE_RANGE_ARRAY = {"不限", "1500以下", "1500-2000元", "2000-3000元", "3000-4000元", "4000元以上"};

    /**
     * Index 0, "不限", has both min and max 0, and index 1 also starts at 0, so a 0 in PRICE_MIN
     * alone does not mark the unlimited choice.
     */
    public static final float[] PRICE_MIN = {0f, 0f, 1500f, 2000f, 3000f, 4000f};

    /**
     * The last entry uses Float.MAX_VALUE as an open upper bound for "4000元以上".
     */
    public static final float[] PRICE_MAX = {0f, 1500f, 2000f, 3000f, 4000f, Float.MAX_VALUE};

    @JSONField(name = HOUSE_ID)
    private int houseId;

    @JSONField(name = HOUSE_NAME)
    private String houseName;

    private int mode;

    /**
     * Index into RENT_ARRAY, read from "rent_position".
     */
    @JSONField(name = RENT_POSITION)
    private int rentPosition;

    private float area;

    /**
     * Index into APARTMENT_ARRAY, whose entry 0 is the no-limit label.
     */
    private int apartment;

    /**
     * Index into ORIENTATION_ARRAY; positions 0 to 7 have labels.
     */
    private int orientation;

    @JSONField(name = ROOM_NUM)
    private int roomNum;

    @JSONField(name = OFFICE_NUM)
    private int officeNum;

    @JSONField(name = KITCHEN_NUM)
    private int kitchenNum;

    @JSONField(name = TOILET_NUM)
    private int toiletNum;

    /**
     * Read under the default key, while floorNum below reads "floor_num"; the two are separate
     * values.
     */
    private int floor;

    @JSONField(name = FLOOR_NUM)
    private int floorNum;

    @JSONField(name = PROVINCE_ID)
    private int provinceId;

    @JSONField(name = CITY_ID)
    private int cityId;

    @JSONField(name = COUNTY_ID)
    private int countyId;

    @JSONField(name = TRADING_AREA_ID)
    private int tradingAreaId;

    private float longitude;

    private float latitude;

    @JSONField(name = RENT_INCLUDES)
    private String rentIncludes;

    private String tag;

    private int authentication;

    private int fingerprint;

    @JSONField(name = CREDIT_SCORE)
    private int creditScore;

    private float price;

    /**
     * Index into PAY_MODE_ARRAY, read from "pay_mode".
     */
    @JSONField(name = PAY_MODE)
    private int payMode;

    @JSONField(name = IMG_URL)
    private String imgUrl;

    public int getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(int roomNum) {
        this.roomNum = roomNum;
    }

    public int getOfficeNum() {
        return officeNum;
    }

    public void setOfficeNum(int officeNum) {
        this.officeNum = officeNum;
    }

    public int getKitchenNum() {
        return kitchenNum;
    }

    public void setKitchenNum(int kitchenNum) {
        this.kitchenNum = kitchenNum;
    }

    public int getToiletNum() {
        return toiletNum;
    }

    public void setToiletNum(int toiletNum) {
        this.toiletNum = toiletNum;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getFloorNum() {
        return floorNum;
    }

    public void setFloorNum(int floorNum) {
        this.floorNum = floorNum;
    }

    /**
     * Splits the stored text on commas on each call, so "a,b" gives two entries and a trailing
     * empty item is dropped by String.split. rentIncludes must be non-null, or the call throws
     * NullPointerException.
     */
    public String[] getRentIncludesArray() {
        return rentIncludes.split(",");
    }

    /**
     * Same splitting as getRentIncludesArray, applied to tag, with the same non-null requirement.
     */
    public String[] getTagArray() {
        return tag.split(",");
    }

    /**
     * Turns payMode into its label: 1 gives "押一付一", while 4 or -1 give "" because PAY_MODE_ARRAY
     * has four entries.
     */
    public String getPayModeStr() {
        return getStrFromArrayByPosition(PAY_MODE_ARRAY, payMode);
    }

    public String getOrientationStr() {
        return getStrFromArrayByPosition(ORIENTATION_ARRAY, orientation);
    }

    public String getApartmentStr() {
        return getStrFromArrayByPosition(APARTMENT_ARRAY, apartment);
    }

    public String getRentPositionStr() {
        return getStrFromArrayByPosition(RENT_ARRAY, rentPosition);
    }

    public String getModeStr() {
        return getStrFromArrayByPosition(MODE_ARRAY, mode);
    }

    /**
     * Bounds-checked lookup shared by the *Str getters: a null or empty table, and any position
     * below 0 or at or past the length, all return "" instead of throwing.
     */
    public String getStrFromArrayByPosition(String[] strings, int position) {
        if (strings == null || strings.length <= 0) {
            return "";
        }
        if (position >= 0 && position < strings.length) {
            return strings[position];
        } else {
            return "";
        }
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getRentPosition() {
        return rentPosition;
    }

    public void setRentPosition(int rentPosition) {
        this.rentPosition = rentPosition;
    }

    public float getArea() {
        return area;
    }

    public void setArea(float area) {
        this.area = area;
    }

    public int getApartment() {
        return apartment;
    }

    public void setApartment(int apartment) {
        this.apartment = apartment;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public int getTradingAreaId() {
        return tradingAreaId;
    }

    public void setTradingAreaId(int tradingAreaId) {
        this.tradingAreaId = tradingAreaId;
    }

    public float getLongitude() {
        return longitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    public float getLatitude() {
        return latitude;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public String getRentIncludes() {
        return rentIncludes;
    }

    public void setRentIncludes(String rentIncludes) {
        this.rentIncludes = rentIncludes;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getAuthentication() {
        return authentication;
    }

    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public int getFingerprint() {
        return fingerprint;
    }

    public void setFingerprint(int fingerprint) {
        this.fingerprint = fingerprint;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getPayMode() {
        return payMode;
    }

    public void setPayMode(int payMode) {
        this.payMode = payMode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Quotes houseId like the string fields even though it is an int. It includes neither the room
     * counts nor the floor fields.
     */
    @Override
    public String toString() {
        return "House{" +
            "houseId='" + houseId + '\'' +
            ", houseName='" + houseName + '\'' +
            ", mode=" + mode +
            ", rentPosition=" + rentPosition +
            ", area=" + area +
            ", apartment=" + apartment +
            ", orientation=" + orientation +
            ", provinceId=" + provinceId +
            ", cityId=" + cityId +
            ", countyId=" + countyId +
            ", tradingAreaId=" + tradingAreaId +
            ", longitude=" + longitude +
            ", latitude=" + latitude +
            ", rentIncludes='" + rentIncludes + '\'' +
            ", tag='" + tag + '\'' +
            ", authentication=" + authentication +
            ", fingerprint=" + fingerprint +
            ", creditScore=" + creditScore +
            ", price=" + price +
            ", payMode=" + payMode +
            ", imgUrl='" + imgUrl + '\'' +
            '}';
    }
}
