/*
 * Flat copy of one location fix: coordinates with altitude and accuracy, then the address split
 * into parts from nation down to street number, plus a place name and a full address line. Every
 * field is public and also reachable through a getter and setter pair, so the object can be
 * serialized and cached as an ordinary bean. Nothing here converts, rounds or checks a value;
 * whatever is copied in is kept as it is.
 */
package com.ixrera.lock.model.entity;

/**
 * The last location fix, copied from the location SDK's answer so it can be kept in the memory
 * cache under "tencentLocation" and read by the explore cards.
 */
public class TencentLocationEntity {

    /**
     * Latitude, longitude and altitude stay 0.0 until set, so an object that was never filled is
     * indistinguishable from a fix at those coordinates.
     */
    public double latitude;
    public double longitude;
    public double altitude;
    /**
     * Accuracy is a float while the other measures are double; the setter keeps the type it is
     * given.
     */
    public float accuracy;
    /**
     * The address parts run from the largest area to the smallest; each stays null unless it is
     * set, so any level the fix did not resolve reads as null rather than empty.
     */
    public String nation;
    public String province;
    public String city;
    public String district;
    public String town;
    public String village;
    public String street;
    public String streetNo;
    /**
     * name holds the place's own name, apart from the full address line below.
     */
    public String name;
    public String address;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getTown() {
        return town;
    }

    public void setTown(String town) {
        this.town = town;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getStreetNo() {
        return streetNo;
    }

    public void setStreetNo(String streetNo) {
        this.streetNo = streetNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
