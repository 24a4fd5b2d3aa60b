package com.ralbedex.entity.house;

import c.c.b.y.a_2;

/**
 * One county row; city_code links it to a City in the same config.
 */
public class County {
    @a_2
    public long city_code;
    @a_2
    public long county_code;
    @a_2
    public String county_name;
    /**
     * Ordering key for display; nothing here sorts by it.
     */
    @a_2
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
