/*
 * Carries one row of an order listing as a Gson-mapped bean: order, hotel, room, price and
 * check-in fields, plus a list of PaymentRecord entries. parseToList turns a JSON array into a
 * list of these rows. The getters and setters only read and write the public fields, so a value
 * set directly is the same one an accessor returns.
 */
package com.ralbedex.entity.hotel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.pay.PaymentRecord;

import java.util.ArrayList;
import java.util.List;

public class AllOrderList {

	@Expose
	public String createTime;

	@Expose
	public float deposit;

	@Expose
	public long firstPictureId;

	@Expose
	public long hotelId;

	@Expose
	public String name;

	@Expose
	public String orderCode;

	@Expose
	public int orderCount;

	@Expose
	public long orderId;

	@Expose
	public String orderSerialnumber;

	@Expose
	public long premisesId;

	@Expose
	public float price;

	@Expose
	public String roomNumber;

	@Expose
	public long roomTypeId;

	@Expose
	public int status;

	@Expose
	public String checkinEndTime;

	@Expose
	public String checkinStartTime;

	@Expose
	public int type;

	/**
	 * Filled from a nested JSON array when the key is present, and left null when the key is
	 * absent, so callers should check for null before iterating.
	 */
	@Expose
	public List<PaymentRecord> records;

	public AllOrderList() {
	}

	/**
	 * Has three outcomes: a list of the decoded rows; an empty list when Gson yields no array or a
	 * zero-length one (Gson returns null for a null string); or null when Gson throws.
	 */
	public static List<AllOrderList> parseToList(String json) {

		List<AllOrderList> list = new ArrayList<AllOrderList>();

		try {
			Gson son = new Gson();
			// Gson converts the JSON text straight into an AllOrderList array, so each field name
			// has to match its JSON key.
			AllOrderList[] payList = son.fromJson(json, AllOrderList[].class);
			// Null array elements are skipped, so [{"orderId":5}, null] produces a list of one row
			// whose orderId is 5.
			if (payList != null && payList.length > 0) {
				for (AllOrderList allOrderList : payList) {
					if (allOrderList != null) {
						list.add(allOrderList);
					}
				}
			}
			return list;

		} catch (Exception e) {
			// The exception is printed and swallowed here, so the caller never sees it and gets
			// only the null below.
			e.printStackTrace();
		}
		// Reached only after an exception, so null means the text could not be parsed, while an
		// empty list means there were no rows.
		return null;

	}

	public String getCheckinEndTime() {
		return checkinEndTime;
	}

	public String getCheckinStartTime() {
		return checkinStartTime;
	}

	public String getCreateTime() {
		return createTime;
	}

	public float getDeposit() {
		return deposit;
	}

	public long getFirstPictureId() {
		return firstPictureId;
	}

	public long getHotelId() {
		return hotelId;
	}

	public String getName() {
		return name;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public int getOrderCount() {
		return orderCount;
	}

	public long getOrderId() {
		return orderId;
	}

	public String getOrderSerialnumber() {
		return orderSerialnumber;
	}

	public long getPremisesId() {
		return premisesId;
	}

	public float getPrice() {
		return price;
	}

	public List<PaymentRecord> getRecords() {
		return records;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public long getRoomTypeId() {
		return roomTypeId;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public void setCheckinEndTime(String checkinEndTime) {
		this.checkinEndTime = checkinEndTime;
	}

	public void setCheckinStartTime(String checkinStartTime) {
		this.checkinStartTime = checkinStartTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDeposit(float deposit) {
		this.deposit = deposit;
	}

	public void setFirstPictureId(long firstPictureId) {
		this.firstPictureId = firstPictureId;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderCount(int orderCount) {
		this.orderCount = orderCount;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialnumber(String orderSerialnumber) {
		this.orderSerialnumber = orderSerialnumber;
	}

	public void setPremisesId(long premisesId) {
		this.premisesId = premisesId;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setRecords(List<PaymentRecord> records) {
		this.records = records;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public void setRoomTypeId(long roomTypeId) {
		this.roomTypeId = roomTypeId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

}
