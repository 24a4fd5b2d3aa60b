/*
 * Collects the fields of a hotel search: star level, city, date range, city name, keyword and a
 * price range. The price setters also mark the price as configured, so callers can tell a chosen
 * range from the defaults of "-1" and "2000".
 */
package com.ixrera.lock.model.entity;

import com.ralbedex.entity.house.City;

public class HotelSearchEntity {
    /**
     * Same number as the string default of minPrice below.
     */
    public static final int DEFAULT_MIN_PRICE = -1;

    public StarLevelItem starLevel;//星级
    public City mCity;
    public RangeDate rangDate; //日期范围
    /**
     * Kept apart from mCity, and setting one does not update the other.
     */
    public String cityName; //城市名称
    public String searchKey;//搜索关键字
    /**
     * Only the two price setters change this to true, even when they store the default value
     * again. Nothing in this class sets it back to false.
     */
    public boolean isCfgPrice = false;
    public String maxPrice = "2000";
    public String minPrice = "-1";

    public StarLevelItem getStarLevel() {
        return starLevel;
    }

    public boolean isCfgPrice() {
        return isCfgPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        isCfgPrice = true;
        this.maxPrice = maxPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        isCfgPrice = true;
        this.minPrice = minPrice;
    }

    public void setStarLevel(StarLevelItem starLevel) {
        this.starLevel = starLevel;
    }

    public City getCity() {
        return mCity;
    }

    public void setCity(City city) {
        mCity = city;
    }

    public RangeDate getRangDate() {
        return rangDate;
    }

    public void setRangDate(RangeDate rangDate) {
        this.rangDate = rangDate;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
