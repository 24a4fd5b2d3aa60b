/*
 * Holds a county's id and name. fastjson maps countyId to the COUNTY_ID key inherited from
 * CountyConstant and name to its field name; the accessors only read and write them.
 */
package com.ixrera.xiaoyu.common.bean.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrera.xiaoyu.common.bean.entity.constants.CountyConstant;

/**
 * A county of the current city ("countylist" in basic_data).
 */
public class County extends CountyConstant {

    @JSONField(name = COUNTY_ID)
    private int countyId;

    private String name;

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
