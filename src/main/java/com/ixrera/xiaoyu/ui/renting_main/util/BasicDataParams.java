/*
 * Holds shared lookup data for the renting screens. The city, county, trading-area and tag lists
 * live in static memory, while the chosen city id is saved in SharedPreferences. Getters hand out
 * the live list objects, so callers fill and read the same lists. Lookups scan a list and return
 * the first match, or "" when nothing matches.
 */
package com.ixrera.xiaoyu.ui.renting_main.util;

import com.ixrera.xiaoyu.common.bean.entity.City;
import com.ixrera.xiaoyu.common.bean.entity.Configure;
import com.ixrera.xiaoyu.common.bean.entity.County;
import com.ixrera.xiaoyu.common.bean.entity.RentIncludes;
import com.ixrera.xiaoyu.common.bean.entity.Tag;
import com.ixrera.xiaoyu.common.bean.entity.TradingArea;
import com.ixrera.xiaoyu.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class BasicDataParams {
    /**
     * These lists are static and final, so each instance lasts for the whole process and is only
     * filled or cleared, never replaced.
     */
    private static final List<City> cityList = new ArrayList<>();
    private static final List<County> countyList = new ArrayList<>();
    private static final List<TradingArea> tradingAreaList = new ArrayList<>();
    private static final List<RentIncludes> rentIncludesList = new ArrayList<>();
    private static final List<Configure> configureList = new ArrayList<>();
    private static final List<Tag> tagList = new ArrayList<>();



    /**
     * Stored under "cityId" in SharedPreferences, so the choice survives restarts, unlike the
     * lists.
     */
    public static String getCityId() {
        return SharedPreferencesUtils.getInstance().getString("cityId");
    }

    public static void putCityId(String cityId) {
        SharedPreferencesUtils.getInstance().saveString("cityId", cityId);
    }

    public static List<County> getCountyList() {
        return countyList;
    }

    public static List<TradingArea> getTradingAreaList() {
        return tradingAreaList;
    }


    public static String getTradingAreaNameById(String tradingAreaId) {
        for (TradingArea tradingArea : tradingAreaList) {
            // equals is called on the argument, so a null tradingAreaId throws
            // NullPointerException. Here the id is compared as returned, without String.valueOf.
            if (tradingAreaId.equals(tradingArea.getTradingAreaId())) {
                return tradingArea.getName();
            }
        }
        return "";
    }

    public static String getCountyNameById(String countyId) {
        for (County county : countyList) {
            // String.valueOf lets a numeric id match its text form, so county id 12 matches "12".
            if (String.valueOf(county.getCountyId()).equals(countyId)) {
                return county.getName();
            }
        }
        return "";
    }

    public static String getCurrentCityName() {
        // The saved id is matched against the in-memory city list, so this returns "" until that
        // list has been filled.
        String cityId = getCityId();
        for (City city : cityList) {
            if (String.valueOf(city.getCityId()).equals(cityId)) {
                return city.getName();
            }
        }
        return "";
    }

    public static List<City> getCityList() {
        return cityList;
    }


    public static boolean cityNameExist(String name){
        for (City city : cityList){
            // equals is called on each city's name, so a city with a null name throws
            // NullPointerException.
            if (city.getName().equals(name)){
                return true;
            }
        }
        return false;
    }

    public static String getCityIdByName(String cityName){
        for (City city : cityList){
            if (city.getName().equals(cityName)){
                return String.valueOf(city.getCityId());
            }
        }
        return "";
    }

    public static List<Tag> getTagList() {
        return tagList;
    }

    public static String getTagNameById(String tagId){
        for (Tag tag : tagList){
            if (String.valueOf(tag.getId()).equals(tagId)){
                return tag.getName();
            }
        }
        return "";
    }

    /**
     * cityList and the saved city id are left untouched.
     */
    public static void clearAllListData(){
        countyList.clear();
        tradingAreaList.clear();
        rentIncludesList.clear();
        configureList.clear();
        tagList.clear();
    }

}
