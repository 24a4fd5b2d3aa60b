/*
 * Plain pair of a numeric city code and its display name, built through the constructor and
 * changeable through setters.
 */
package com.ixrera.lock.model.entity;

/**
 * A city of the city picker: its code and its name.
 */
public class RentCity {

    public long cityCode;

    public String cityName;

    public RentCity(long cityCode, String cityName) {
        this.cityCode = cityCode;
        this.cityName = cityName;
    }

    public long getCityCode() {
        return cityCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * For logs and debugging; the name is quoted, so a null name prints as 'null' inside the
     * quotes.
     */
    @Override
    public String toString() {
        return "RentCity{" +
                "cityCode=" + cityCode +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
