/*
 * Holds one trading area read by fastjson. The id fields use key constants inherited through
 * TradingAreaConstant, with COUNTY_ID coming from CountyConstant above it, and name uses its own
 * field name. Ids are kept as strings here, unlike the int ids in House.
 */
package com.ixrera.xiaoyu.common.bean.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrera.xiaoyu.common.bean.entity.constants.TradingAreaConstant;

public class TradingArea extends TradingAreaConstant {
    @JSONField(name = COUNTY_ID)
    private String countyId;

    @JSONField(name = TRADING_AREA_ID)
    private String tradingAreaId;

    private String name;

    public String getCountyId() {
        return countyId;
    }

    public void setCountyId(String countyId) {
        this.countyId = countyId;
    }

    public String getTradingAreaId() {
        return tradingAreaId;
    }

    public void setTradingAreaId(String tradingAreaId) {
        this.tradingAreaId = tradingAreaId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
