/*
 * Groups lookup lists into one configuration object: seven Config lists plus city, county and
 * province lists, each a public field with a matching getter and setter. No field carries @Expose,
 * so a Gson built to require that annotation would skip every list. A plain Gson fills each list
 * whose JSON key matches the field name.
 */
package com.ralbedex.entity.house;

import java.util.List;

public class ClientConfig {
    public List<Config> openDoorModes;
    public List<Config> hotelServices;
    public List<Config> hotelRoomConfigs;
    public List<Config> hotelRoomTypes;
    public List<Config> hotelHighlights;
    public List<Config> checkRequire;
    public List<Config> hotelTypes;
    
    /**
     * The keys are spelled citys and countys, so JSON must use those exact spellings for these
     * lists to be filled. A missing key leaves the list null.
     */
    public List<City> citys;
    public List<County> countys;
    public List<Province> provinces;
    /**
     * Getters return the stored lists themselves, so a caller that changes one alters this config.
     */
    public List<Config> getCheckRequire() {
        return checkRequire;
    }
    public List<City> getCitys() {
        return citys;
    }
    public List<County> getCountys() {
        return countys;
    }
    public List<Config> getHotelHighlights() {
        return hotelHighlights;
    }
    public List<Config> getHotelRoomConfigs() {
        return hotelRoomConfigs;
    }
    public List<Config> getHotelRoomTypes() {
        return hotelRoomTypes;
    }
    public List<Config> getHotelServices() {
        return hotelServices;
    }
    public List<Config> getHotelTypes() {
        return hotelTypes;
    }
    public List<Config> getOpenDoorModes() {
        return openDoorModes;
    }
    public List<Province> getProvinces() {
        return provinces;
    }
    public void setCheckRequire(List<Config> checkRequire) {
        this.checkRequire = checkRequire;
    }
    public void setCitys(List<City> citys) {
        this.citys = citys;
    }
    public void setCountys(List<County> countys) {
        this.countys = countys;
    }
    public void setHotelHighlights(List<Config> hotelHighlights) {
        this.hotelHighlights = hotelHighlights;
    }
    public void setHotelRoomConfigs(List<Config> hotelRoomConfigs) {
        this.hotelRoomConfigs = hotelRoomConfigs;
    }
    public void setHotelRoomTypes(List<Config> hotelRoomTypes) {
        this.hotelRoomTypes = hotelRoomTypes;
    }
    public void setHotelServices(List<Config> hotelServices) {
        this.hotelServices = hotelServices;
    }
    public void setHotelTypes(List<Config> hotelTypes) {
        this.hotelTypes = hotelTypes;
    }
    public void setOpenDoorModes(List<Config> openDoorModes) {
        this.openDoorModes = openDoorModes;
    }
    public void setProvinces(List<Province> provinces) {
        this.provinces = provinces;
    }
}
