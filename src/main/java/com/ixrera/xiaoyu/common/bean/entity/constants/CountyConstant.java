/*
 * Key strings for county data; TradingAreaConstant extends this class to inherit COUNTY_ID.
 */
package com.ixrera.xiaoyu.common.bean.entity.constants;

public class CountyConstant {
    public static final String COUNTY_LIST = "countylist";

    protected static final String COUNTY_ID = "county_id";
}
