/*
 * Shared string keys in two groups by prefix. The API_PARAM_ values are snake_case like the JSON
 * keys elsewhere, and the BUNDLE_ values are mostly camelCase.
 */
package com.ixrera.xiaoyu.common.bean.entity.constants;

public class RConstant {

    public static final String API_PARAM_CITY_NAME = "city_name";

    public static final String API_PARAM_PAGE = "page";

    public static final String API_PARAM_USER_ID = "userid";

    public static final String API_PARAM_CUSTOM = "custom";

    public static final String API_PARAM_PRICE_MIN = "price_min";

    public static final String API_PARAM_PRICE_MAX = "price_max";

    public static final String API_PARAM_COUNTY_ID = "county_id";

    public static final String API_PARAM_TRADING_AREA_ID = "trading_area_id";

    public static final String API_PARAM_ORIENTATION = "orientation";

    public static final String API_PARAM_ROOM_NUM = "room_num";

    /**
     * API_PARAM_MODE and BUNDLE_MODE share the value "mode" under separate names, so either can
     * change without touching the other's callers.
     */
    public static final String API_PARAM_MODE = "mode";

    public static final String BUNDLE_CITY_NAME = "cityName";

    public static final String BUNDLE_CITY_ID = "cityId";

    public static final String BUNDLE_MODE = "mode";

    public static final String BUNDLE_SEARCH_CONTENT = "search_content";

    public static final String BUNDLE_RENTINCLUDES_LIST = "rentIncludesList";

    /**
     * A named empty string, for code that passes "" as a default value.
     */
    public static final String EMPTY_STRING = "";
}
