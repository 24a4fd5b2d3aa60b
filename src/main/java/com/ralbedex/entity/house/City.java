/*
 * Holds one city entry from JSON: a province code, a city code, a name and a sort value, kept in
 * public fields with plain getters and setters. JSON keys must use these exact underscore names.
 */
package com.ralbedex.entity.house;

import com.google.gson.annotations.Expose;

public class City {
    @Expose
    public long province_code;
    @Expose
    public long city_code;
    @Expose
    public String city_name;
    @Expose
    public int sort;
    
    public long getCity_code() {
        return city_code;
    }
    public String getCity_name() {
        return city_name;
    }
    public long getProvince_code() {
        return province_code;
    }
    public int getSort() {
        return sort;
    }
    public void setCity_code(long city_code) {
        this.city_code = city_code;
    }
    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }
    public void setProvince_code(long province_code) {
        this.province_code = province_code;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
}
