/*
 * Holds one rental listing as a flat record of public fields: region ids, address, layout counts,
 * rent terms, contact details, audit and status flags, free text and a picture list. parse builds
 * an instance from JSON with a default Gson. That Gson maps fields by their exact Java names and
 * ignores the @Expose marks, so the JSON must use the mixed keys as written, such as "rentalMode"
 * next to "rooms_num". The getters and setters only read and write the same public fields, so
 * direct field access and accessor calls share one state.
 */
package com.ralbedex.entity.house;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.List;

public class HouseInformation {

	//信息状态
	public static int STATUS_DELETE;
	@Expose
	public long id;
	@Expose
	public String start_time;
	@Expose
	public long userId;
	@Expose
	public long cityId;
	@Expose
	public long provinceId;
	@Expose
	public long countyId;
	@Expose
	public String address;
	@Expose
	public int rentalMode;
	@Expose
	public float area;
	@Expose
	public int nature;
	@Expose
	public int renovation;
	@Expose
	public int orientation;
	/**
	 * The layout counts rooms_num, offices_num, toilet_num and kitchen_num are plain ints with no
	 * range check, and a missing JSON key leaves 0.
	 */
	@Expose
	public int rooms_num;
	@Expose
	public int offices_num;
	@Expose
	public int toilet_num;
	@Expose
	public int kitchen_num;
	/**
	 * floor and floor_sum are not compared here, so a floor above floor_sum is stored as given.
	 */
	@Expose
	public int floor;
	@Expose
	public int floor_sum;
	@Expose
	public int elevator;
	@Expose
	public String configure;
	@Expose
	public int open_mode;
	@Expose
	public int pay_mode;
	@Expose
	public String rent_includes;
	@Expose
	public int authentication;
	@Expose
	public String contacts;
	@Expose
	public String master_tel;
	@Expose
	public int parkinglot;
	@Expose
	public int master_identity;
	@Expose
	public String description;
	@Expose
	public String others;
	@Expose
	public int duration;
	@Expose
	public int auditing;
	@Expose
	public int status;
	/**
	 * Both coordinates share one string; this class neither splits nor validates it.
	 */
	@Expose
	public String longitude_latitude;
	@Expose
	public String house_highlights;
	@Expose
	public String homeName;
	/**
	 * A float keeps about seven significant digits, so a price of 12345678.9 is read back as
	 * 12345679.
	 */
	@Expose
	public float price;
	@Expose
	public String time;
	
	public List<Picture> pictures;

	/**
	 * Returns null for a null or empty string and also when Gson throws, because the exception is
	 * printed and swallowed here. The throws clause is never reached, so callers must check for
	 * null rather than catch.
	 */
	public static HouseInformation parse(String s) throws Exception {
		if(s!=null&&!s.isEmpty()){
			try {
				// A new Gson is built on every call, so no mapping state is kept between parses.
				return new Gson().fromJson(s, HouseInformation.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Reached for null or empty input and after a caught parse error; the JSON text null also
		// makes fromJson return null.
		return null;
	}
	
	/**
	 * The accessors below return the public fields as they are, with no copying or defaulting.
	 */
	public String getAddress() {
		return address;
	}

	public float getArea() {
		return area;
	}

	public int getAuditing() {
		return auditing;
	}

	public int getAuthentication() {
		return authentication;
	}

	public long getCityId() {
		return cityId;
	}

	public String getConfigure() {
		return configure;
	}

	public String getContacts() {
		return contacts;
	}

	public long getCountyId() {
		return countyId;
	}

	public String getDescription() {
		return description;
	}

	public int getDuration() {
		return duration;
	}

	public int getElevator() {
		return elevator;
	}

	public int getFloor() {
		return floor;
	}

	public int getFloor_sum() {
		return floor_sum;
	}

	public String getHomeName() {
		return homeName;
	}

	public String getHouse_highlights() {
		return house_highlights;
	}

	public long getId() {
		return id;
	}

	public int getKitchen_num() {
		return kitchen_num;
	}

	public String getLongitude_latitude() {
		return longitude_latitude;
	}

	public int getMaster_identity() {
		return master_identity;
	}

	public String getMaster_tel() {
		return master_tel;
	}

	public int getNature() {
		return nature;
	}

	public int getOffices_num() {
		return offices_num;
	}

	public int getOpen_mode() {
		return open_mode;
	}

	public int getOrientation() {
		return orientation;
	}

	public String getOthers() {
		return others;
	}

	public int getParkinglot() {
		return parkinglot;
	}

	public int getPay_mode() {
		return pay_mode;
	}

	/**
	 * Returns the stored list itself, so a caller adding or removing pictures changes this
	 * object's list.
	 */
	public List<Picture> getPictures() {
		return pictures;
	}

	public float getPrice() {
		return price;
	}

	public long getProvinceId() {
		return provinceId;
	}

	public int getRenovation() {
		return renovation;
	}

	public String getRent_includes() {
		return rent_includes;
	}

	public int getRentalMode() {
		return rentalMode;
	}

	public int getRooms_num() {
		return rooms_num;
	}

	public String getStart_time() {
		return start_time;
	}

	public int getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public int getToilet_num() {
		return toilet_num;
	}

	public long getUserId() {
		return userId;
	}

	/**
	 * Setters assign without checks; null strings and negative counts are stored as given.
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	public void setArea(float area) {
		this.area = area;
	}

	public void setAuditing(int auditing) {
		this.auditing = auditing;
	}

	public void setAuthentication(int authentication) {
		this.authentication = authentication;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public void setConfigure(String configure) {
		this.configure = configure;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setCountyId(long countyId) {
		this.countyId = countyId;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setElevator(int elevator) {
		this.elevator = elevator;
	}

	public void setFloor(int floor) {
		this.floor = floor;
	}

	public void setFloor_sum(int floor_sum) {
		this.floor_sum = floor_sum;
	}

	public void setHomeName(String homeName) {
		this.homeName = homeName;
	}

	public void setHouse_highlights(String house_highlights) {
		this.house_highlights = house_highlights;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setKitchen_num(int kitchen_num) {
		this.kitchen_num = kitchen_num;
	}

	public void setLongitude_latitude(String longitude_latitude) {
		this.longitude_latitude = longitude_latitude;
	}

	public void setMaster_identity(int master_identity) {
		this.master_identity = master_identity;
	}

	public void setMaster_tel(String master_tel) {
		this.master_tel = master_tel;
	}

	public void setNature(int nature) {
		this.nature = nature;
	}

	public void setOffices_num(int offices_num) {
		this.offices_num = offices_num;
	}

	public void setOpen_mode(int open_mode) {
		this.open_mode = open_mode;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}

	public void setOthers(String others) {
		this.others = others;
	}

	public void setParkinglot(int parkinglot) {
		this.parkinglot = parkinglot;
	}

	public void setPay_mode(int pay_mode) {
		this.pay_mode = pay_mode;
	}

	public void setPictures(List<Picture> pictures) {
		this.pictures = pictures;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setProvinceId(long provinceId) {
		this.provinceId = provinceId;
	}

	public void setRenovation(int renovation) {
		this.renovation = renovation;
	}

	public void setRent_includes(String rent_includes) {
		this.rent_includes = rent_includes;
	}

	public void setRentalMode(int rentalMode) {
		this.rentalMode = rentalMode;
	}

	public void setRooms_num(int rooms_num) {
		this.rooms_num = rooms_num;
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setToilet_num(int toilet_num) {
		this.toilet_num = toilet_num;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
