/*
 * Holds the same keys and label tables as House as inheritable constants. The id keys and the
 * mode, rent and pay tables are protected, so only subclasses and this package reach them. The
 * apartment, orientation and price tables are public.
 */
package com.ixrera.xiaoyu.common.bean.entity.constants;

/**
 * 首页对象
 *
 */
public class HouseConstant {

    public static final String HOUSE = "house_list_recommend";

    protected static final String HOUSE_ID = "houseid";

    protected static final String HOUSE_NAME = "name";

    protected static final String PROVINCE_ID = "province_id";

    protected static final String CITY_ID = "city_id";

    protected static final String COUNTY_ID = "county_id";

    protected static final String TRADING_AREA_ID = "trading_area_id";

    protected static final String RENT_POSITION = "rent_position";

    protected static final String RENT_INCLUDES = "rent_includes";

    protected static final String PAY_MODE = "pay_mode";

    protected static final String CREDIT_SCORE = "credit_score";

    /**
     * Unlike House, which maps its image field to "pic", this key is "img_url".
     */
    protected static final String IMG_URL = "img_url";

    protected static final String[] MODE_ARRAY = {"整套出租", "单间出租", "月租房", "合租房", "日租民宿"};

    protected static final String[] RENT_ARRAY = {"主卧", "次卧A", "次卧B"};

    public static final String[] APARTMENT_ARRAY = {"不限", "一室", "二室", "三室", "四室"};

    public static final String[] ORIENTATION_ARRAY = {"东", "南", "西", "北", "东南", "东北", "西南", "西北"};

    protected static final String[] PAY_MODE_ARRAY = {"押一付三", "押一付一", "半年付", "年付"};

    public static final String[] PRICE_RANGE_ARRAY = {"不限", "1500以下", "1500-2000元", "2000-3000元", "3000-4000元", "4000元以上"};

    /**
     * Aligned by index with PRICE_RANGE_ARRAY and PRICE_MAX: entry 2 gives the range 1500 to 2000,
     * and the last maximum, Float.MAX_VALUE, leaves the top range open.
     */
    public static final float[] PRICE_MIN = {0f, 0f, 1500f, 2000f, 3000f, 4000f};

    public static final float[] PRICE_MAX = {0f, 1500f, 2000f, 3000f, 4000f, Float.MAX_VALUE};

}
