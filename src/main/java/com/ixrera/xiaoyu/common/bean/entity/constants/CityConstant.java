/*
 * Key strings for city data; the protected id keys are visible only to subclasses and this
 * package.
 */
package com.ixrera.xiaoyu.common.bean.entity.constants;

public class CityConstant {
    public static final String CITY = "city";

    protected static final String CITY_ID = "city_id";

    protected static final String PROVINCE_ID = "province_id";
}
