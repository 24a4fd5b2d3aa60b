/*
 * Describes one hotel as a Gson-mapped bean: region ids, contact and description text, price and
 * service-fee figures, a status flag, nested lists of pictures, premises and check-in settings,
 * and a SettingTime. parse builds one instance from a JSON object; every other method is a plain
 * accessor over the public fields, so a field read directly and through its getter gives the same
 * value. Nothing here checks or derives values: whatever the JSON or a setter supplies is kept as
 * it is.
 */
package com.ralbedex.entity.hotel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.SettingCheckIn;
import com.ralbedex.entity.SettingTime;
import com.ralbedex.entity.house.Picture;

import java.util.List;

/**
 * Hotel record read from JSON by Gson; status holds STATUS_ENABLED or STATUS_DELETE.
 */
public class HotelInformation {

	/**
	 * These constants are only declarations; parse copies the JSON status number unchanged, so
	 * comparing status against them is left to callers.
	 */
	public static final int STATUS_ENABLED = 1;
	public static final int STATUS_DELETE = 0;

	@Expose
	public String address;

	@Expose
	public String checkoutDescription;

	@Expose
	public int cityId;

	@Expose
	public String contacts;

	/**
	 * Gson matches this field to the JSON key contacts_phone exactly, underscore included, so
	 * renaming the field to camel case would stop it being filled from the same JSON.
	 */
	@Expose
	public String contacts_phone;

	@Expose
	public String costDescription;

	@Expose
	public int countyId;

	@Expose
	public String endTime;

	@Expose
	public long firstPictureId;

	@Expose
	public String hotelCode;

	@Expose
	public String hotelHighlightsId;

	@Expose
	public long hotelId;

	@Expose
	public String hotelIntroduction;

	@Expose
	public String hotelName;

	/**
	 * Held as its own number; nothing in this class keeps it equal to the size of the premises
	 * list.
	 */
	@Expose
	public long hotelPremisesCount;

	@Expose
	public String hotelServiceId;

	@Expose
	public int hotelTypeId;

	@Expose
	public float minPrice;

	@Expose
	public String peripheryPoi;

	@Expose
	public int provinceId;

	/**
	 * Starts at -1 so a missing price can be told apart from a real 0. Gson builds the object
	 * through the implicit no-argument constructor, which runs this initializer, and then
	 * overwrites only the keys the JSON contains. For {"roomPriceStart":120}, start becomes 120
	 * and end stays -1.
	 */
	@Expose
	public float roomPriceEnd = -1;

	/**
	 * Uses the same -1 default as roomPriceEnd; a JSON value of 0 replaces it with 0, so -1 alone
	 * marks an absent key.
	 */
	@Expose
	public float roomPriceStart = -1;

	@Expose
	public String serviceDescription;

	/**
	 * Stored as received; no method here computes this amount from serviceFeeProportion or from
	 * any price.
	 */
	@Expose
	public float serviceFeeAmount;

	@Expose
	public float serviceFeeProportion;

	@Expose
	public String startTime;

	@Expose
	public long userId;

	@Expose
	public int status;

	/**
	 * This nested list and the ones below stay null when their key is missing from the JSON,
	 * rather than becoming empty lists.
	 */
	@Expose
	public List<Picture> pictures;

	@Expose
	public List<HotelPremises> premises;

	@Expose
	public List<SettingCheckIn> settingCheckIns;

	@Expose
	public SettingTime settingTime;

	/**
	 * This is the only field without Expose, which leaves it out of the set that Gson maps to JSON; it
	 * keeps whatever value is set locally.
	 */
	public int roomtypeId;

	@Expose
	public String time;

	/**
	 * Returns null for null or empty input, and also when Gson throws, since the exception is
	 * printed and swallowed; the declared throws Exception is never triggered by this body.
	 */
	public static HotelInformation parse(String result) throws Exception {
		// The null test must come before isEmpty, because calling isEmpty on a null reference
		// would throw NullPointerException.
		if (result == null || result.isEmpty()) {
			return null;
		}

		try {
			// A fresh Gson is built on every call, so separate parses share no parser state.
			Gson son = new Gson();
			// Unknown JSON keys are ignored, and missing keys leave the field defaults: 0, false,
			// null, or the -1 room prices.
			return son.fromJson(result, HotelInformation.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public String getAddress() {
		return address;
	}

	public String getCheckoutDescription() {
		return checkoutDescription;
	}

	public int getCityId() {
		return cityId;
	}

	public String getContacts() {
		return contacts;
	}

	public String getContacts_phone() {
		return contacts_phone;
	}

	public String getCostDescription() {
		return costDescription;
	}

	public int getCountyId() {
		return countyId;
	}

	public String getEndTime() {
		return endTime;
	}

	public long getFirstPictureId() {
		return firstPictureId;
	}

	public String getHotelCode() {
		return hotelCode;
	}

	public String getHotelHighlightsId() {
		return hotelHighlightsId;
	}

	public long getHotelId() {
		return hotelId;
	}

	public String getHotelIntroduction() {
		return hotelIntroduction;
	}

	public String getHotelName() {
		return hotelName;
	}

	public long getHotelPremisesCount() {
		return hotelPremisesCount;
	}

	public String getHotelServiceId() {
		return hotelServiceId;
	}

	public int getHotelTypeId() {
		return hotelTypeId;
	}

	public float getMinPrice() {
		return minPrice;
	}

	public String getPeripheryPoi() {
		return peripheryPoi;
	}

	public List<Picture> getPictures() {
		return pictures;
	}

	public List<HotelPremises> getPremises() {
		return premises;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public float getRoomPriceEnd() {
		return roomPriceEnd;
	}

	public float getRoomPriceStart() {
		return roomPriceStart;
	}

	public int getRoomtypeId() {
		return roomtypeId;
	}

	public String getServiceDescription() {
		return serviceDescription;
	}

	public float getServiceFeeAmount() {
		return serviceFeeAmount;
	}

	public float getServiceFeeProportion() {
		return serviceFeeProportion;
	}

	public List<SettingCheckIn> getSettingCheckIns() {
		return settingCheckIns;
	}

	public SettingTime getSettingTime() {
		return settingTime;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public long getUserId() {
		return userId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCheckoutDescription(String checkoutDescription) {
		this.checkoutDescription = checkoutDescription;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setContacts(String contacts) {
		this.contacts = contacts;
	}

	public void setContacts_phone(String contacts_phone) {
		this.contacts_phone = contacts_phone;
	}

	public void setCostDescription(String costDescription) {
		this.costDescription = costDescription;
	}

	public void setCountyId(int countyId) {
		this.countyId = countyId;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFirstPictureId(long firstPictureId) {
		this.firstPictureId = firstPictureId;
	}

	public void setHotelCode(String hotelCode) {
		this.hotelCode = hotelCode;
	}

	public void setHotelHighlightsId(String hotelHighlightsId) {
		this.hotelHighlightsId = hotelHighlightsId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public void setHotelIntroduction(String hotelIntroduction) {
		this.hotelIntroduction = hotelIntroduction;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public void setHotelPremisesCount(long hotelPremisesCount) {
		this.hotelPremisesCount = hotelPremisesCount;
	}

	public void setHotelServiceId(String hotelServiceId) {
		this.hotelServiceId = hotelServiceId;
	}

	public void setHotelTypeId(int hotelTypeId) {
		this.hotelTypeId = hotelTypeId;
	}

	public void setMinPrice(float minPrice) {
		this.minPrice = minPrice;
	}

	public void setPeripheryPoi(String peripheryPoi) {
		this.peripheryPoi = peripheryPoi;
	}

	public void setPictures(List<Picture> pictures) {
		this.pictures = pictures;
	}

	public void setPremises(List<HotelPremises> premises) {
		this.premises = premises;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public void setRoomPriceEnd(float roomPriceEnd) {
		this.roomPriceEnd = roomPriceEnd;
	}

	public void setRoomPriceStart(float roomPriceStart) {
		this.roomPriceStart = roomPriceStart;
	}

	public void setRoomtypeId(int roomtypeId) {
		this.roomtypeId = roomtypeId;
	}

	public void setServiceDescription(String serviceDescription) {
		this.serviceDescription = serviceDescription;
	}

	public void setServiceFeeAmount(float serviceFeeAmount) {
		this.serviceFeeAmount = serviceFeeAmount;
	}

	public void setServiceFeeProportion(float serviceFeeProportion) {
		this.serviceFeeProportion = serviceFeeProportion;
	}

	public void setSettingCheckIns(List<SettingCheckIn> settingCheckIns) {
		this.settingCheckIns = settingCheckIns;
	}

	public void setSettingTime(SettingTime settingTime) {
		this.settingTime = settingTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
