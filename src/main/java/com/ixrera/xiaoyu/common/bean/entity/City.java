/*
 * Holds a city's id, province id and name. fastjson reads and writes the two ids under the key
 * constants inherited from CityConstant, and name under its own field name.
 */
package com.ixrera.xiaoyu.common.bean.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixrera.xiaoyu.common.bean.entity.constants.CityConstant;

/**
 * A city of the renting home page list ("city" in house_home).
 */
public class City extends CityConstant {

    /**
     * Inheriting CityConstant lets the annotations use CITY_ID and PROVINCE_ID unqualified.
     */
    @JSONField(name = CITY_ID)
    private int cityId;

    @JSONField(name = PROVINCE_ID)
    private int provinceId;

    private String name;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
