/*
 * Adapts a rental city into a sortable list item. Its tag and target both come from the city's
 * name and its sort key is the id passed in. The top flag turns off pinyin conversion and the
 * suspension header for that item.
 */
package com.ixrera.lock.model.entity;

import city.model.CityEntity;
import city.widget.SortableItem;

public class RentLocations extends CityEntity implements SortableItem {

    public RentLocations(RentCity city) {
        // Passes an empty id, so the sort key stays empty until setSortPinying is called.
        this(city, "", "");
    }

    public String sortPinying;

    public void setSortPinying(String sortPinying) {
        this.sortPinying = sortPinying;
    }

    // 接口SortItem实现
    @Override
    public String getSortPinying() {

        return sortPinying;
    }

    public RentCity city;

    // 第三个参数未使用，tag 取城市名
    public RentLocations(RentCity city, String id, String tagName) {
        this.city = city;
        this.sortPinying = id;
        // city must be non-null here.
        this.tag = city.getCityName();
    }


    public boolean top = false;

    @Override
    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    /**
     * Field initializers run before any constructor body, wherever they sit in the class, so the
     * constructor replaces this empty default with the city name.
     */
    public String tag = "";



    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public String getTag() {
        return tag;
    }

    @Override
    public String getTarget() {
        return tag;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !top;
    }

    @Override
    public boolean isShowSuspension() {
        return !top;
    }

    @Override
    public boolean isNeedToConvertCity() {
        return true;
    }

    public RentCity getCity() {
        return city;
    }

    public void setCity(RentCity city) {
        this.city = city;
    }

    @Override
    public String toString() {
        return "RentLocations{" +
                "sortPinying='" + sortPinying + '\'' +
                ", top=" + top +
                ", tag='" + tag + '\'' +
                ", city=" + city +
                '}';
    }
}
