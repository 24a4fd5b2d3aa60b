/*
 * Holds one county entry from JSON: a city code, a county code, a name and a sort value, as public
 * fields with plain getters and setters. Keys must match the underscore field names, such as
 * county_code.
 */
package com.ralbedex.entity.house;

import com.google.gson.annotations.Expose;

public class County {
    @Expose
    public long city_code;
    @Expose
    public long county_code;
    @Expose
    public String county_name;
    @Expose
    public int sort;
    
    public long getCity_code() {
        return city_code;
    }
    public long getCounty_code() {
        return county_code;
    }
    public String getCounty_name() {
        return county_name;
    }
    public int getSort() {
        return sort;
    }
    public void setCity_code(long city_code) {
        this.city_code = city_code;
    }
    public void setCounty_code(long county_code) {
        this.county_code = county_code;
    }
    public void setCounty_name(String county_name) {
        this.county_name = county_name;
    }
    public void setSort(int sort) {
        this.sort = sort;
    }
}
