/*
 * Models one hotel booking as a Gson-mapped bean, with guest, room, stay-time and payment fields,
 * and declares the integer status codes an order can carry. checkOrderStatus tests a number
 * against those codes, parse reads one order from a JSON object, and parseToList reads a JSON
 * array of orders. The remaining methods only get and set the public fields, so a parsed order is
 * changed by plain assignment.
 */
package com.ralbedex.entity.hotel;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

/**
 * The status constants declared below use the distinct values 0 through 7, one per state; a new
 * code must also be added to checkOrderStatus, or that method will reject it.
 */
public class HotelOrder {

	/**
	 * 预定中，待付款
	 */
	public static final int Scheduled_Unpaid = 7;

	/**
	 * 预定成功
	 */
	public static final int scheduled_success = 1;

	/**
	 * 已入住
	 */
	public static final int checkin = 2;

	/**
	 * 订单完成
	 */
	public static final int order_fulfillment = 3;

	/**
	 * 客人取消
	 */
	public static final int cancel_guest = 4;

	/**
	 * 商家取消
	 */
	public static final int hotel_guest = 5;

	/**
	 * 超时取消
	 */
	public static final int cancel_timeout = 6;

	/**
	 * 商家取消
	 */
	public static final String hotel_guest_name = "商家";

	/**
	 * 超时
	 */
	public static final String cancel_timeout_name = "超时";

	/**
	 * 删除
	 */
	public static final int order_delete = 0;

	/**
	 * Returns true exactly for the eight declared codes, which together cover 0 through 7. For
	 * example, 7 gives true, while 8 or -1 give false. It looks only at its argument, never at an
	 * order's status field.
	 */
	public static boolean checkOrderStatus(int status) {
		if (status == HotelOrder.scheduled_success
				|| status == HotelOrder.Scheduled_Unpaid
				|| status == HotelOrder.checkin
				|| status == HotelOrder.order_fulfillment
				|| status == HotelOrder.cancel_guest
				|| status == HotelOrder.hotel_guest
				|| status == HotelOrder.cancel_timeout
				|| status == HotelOrder.order_delete) {
			return true;
		} else {
			return false;
		}

	}

	@Expose
	public String checkinEndTime;

	@Expose
	public String checkinStartTime;

	@Expose
	public String createTime;

	@Expose
	public String description;

	@Expose
	public String endTime;

	@Expose
	public boolean fingerprintOrNot;

	@Expose
	public String fuzzyCondition;

	@Expose
	public String guestIdCardNo;

	@Expose
	public String guestName;

	@Expose
	public String guestPhone;

	@Expose
	public long hotelId;

	@Expose
	public String hotelName;

	@Expose
	public String orderCode;

	@Expose
	public long orderId;

	@Expose
	public String orderSerialNumber;

	/**
	 * The payment amounts and roomPrice are floats stored as received, with no rounding and no
	 * check that they agree with each other.
	 */
	@Expose
	public float paymentAmount;

	@Expose
	public float paymentDeposit;

	@Expose
	public long premisesId;

	@Expose
	public String roomNumber;

	@Expose
	public float roomPrice;

	@Expose
	public long roomTypeId;

	@Expose
	public String startTime;

	/**
	 * Holds whatever number the JSON carries; parse does not pass it through checkOrderStatus, so
	 * an unlisted code is kept as it is.
	 */
	@Expose
	public int status;

	@Expose
	public long userId;
	
	@Expose
	public int supportHourRoom;

	public HotelOrder() {
		super();
	}

	/**
	 * Null or empty input returns null without touching Gson, and a Gson failure is printed and
	 * also turned into null, so this body never throws to its caller.
	 */
	public static HotelOrder parse(String json) throws Exception {
		// The null test has to come first, because json.isEmpty() on a null reference would throw
		// NullPointerException.
		if (json == null || json.isEmpty()) {
			return null;
		}
		try {
			Gson son = new Gson();
			return son.fromJson(json, HotelOrder.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Unlike parse, this method has no null or empty guard. For a null string Gson returns null,
	 * which falls through to an empty list, while a parse failure returns null.
	 */
	public static List<HotelOrder> parseToList(String json) {

		List<HotelOrder> list = new ArrayList<HotelOrder>();

		try {
			Gson son = new Gson();
			HotelOrder[] payList = son.fromJson(json, HotelOrder[].class);
			if (payList != null && payList.length > 0) {
				// Null elements in the array are dropped, so [{"orderId":3}, null] yields a list
				// of one order with orderId 3.
				for (HotelOrder HotelOrderList : payList) {
					if (HotelOrderList != null) {
						list.add(HotelOrderList);
					}
				}
			}
			return list;

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached only after an exception, so callers must treat null as a failure, distinct from
		// an empty result.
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

	public String getDescription() {
		return description;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getFuzzyCondition() {
		return fuzzyCondition;
	}

	public String getGuestIdCardNo() {
		return guestIdCardNo;
	}

	public String getGuestName() {
		return guestName;
	}

	public String getGuestPhone() {
		return guestPhone;
	}

	public long getHotelId() {
		return hotelId;
	}

	public String getHotelName() {
		return hotelName;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public long getOrderId() {
		return orderId;
	}

	public String getOrderSerialNumber() {
		return orderSerialNumber;
	}

	public float getPaymentAmount() {
		return paymentAmount;
	}

	public float getPaymentDeposit() {
		return paymentDeposit;
	}

	public long getPremisesId() {
		return premisesId;
	}

	public String getRoomNumber() {
		return roomNumber;
	}

	public float getRoomPrice() {
		return roomPrice;
	}

	public long getRoomTypeId() {
		return roomTypeId;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getStatus() {
		return status;
	}

	public int getSupportHourRoom() {
		return supportHourRoom;
	}

	public long getUserId() {
		return userId;
	}

	public boolean isFingerprintOrNot() {
		return fingerprintOrNot;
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

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setFingerprintOrNot(boolean fingerprintOrNot) {
		this.fingerprintOrNot = fingerprintOrNot;
	}

	public void setFuzzyCondition(String fuzzyCondition) {
		this.fuzzyCondition = fuzzyCondition;
	}

	public void setGuestIdCardNo(String guestIdCardNo) {
		this.guestIdCardNo = guestIdCardNo;
	}

	public void setGuestName(String guestName) {
		this.guestName = guestName;
	}

	public void setGuestPhone(String guestPhone) {
		this.guestPhone = guestPhone;
	}

	public void setHotelId(long hotelId) {
		this.hotelId = hotelId;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setOrderSerialNumber(String orderSerialNumber) {
		this.orderSerialNumber = orderSerialNumber;
	}

	public void setPaymentAmount(float paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public void setPaymentDeposit(float paymentDeposit) {
		this.paymentDeposit = paymentDeposit;
	}

	public void setPremisesId(long premisesId) {
		this.premisesId = premisesId;
	}

	public void setRoomNumber(String roomNumber) {
		this.roomNumber = roomNumber;
	}

	public void setRoomPrice(float roomPrice) {
		this.roomPrice = roomPrice;
	}

	public void setRoomTypeId(long roomTypeId) {
		this.roomTypeId = roomTypeId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setSupportHourRoom(int supportHourRoom) {
		this.supportHourRoom = supportHourRoom;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
