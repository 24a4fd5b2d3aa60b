/*
 * Adds the trading area list key and id to the county keys it inherits, so TradingArea sees both
 * COUNTY_ID and TRADING_AREA_ID.
 */
package com.ixrera.xiaoyu.common.bean.entity.constants;

public class TradingAreaConstant extends CountyConstant {
    public static final String TRADING_AREA_LIST = "trading_arealist";

    protected static final String TRADING_AREA_ID = "trading_area_id";
}
