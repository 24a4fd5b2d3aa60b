/*
 * Holds one booking record and the int codes its status field takes. parse reads a single order
 * from a JSON object, and parseToList reads a JSON array and drops null entries; both return null
 * when Gson fails. checkOrderStatus tells whether an int is one of the eight status codes.
 * setStatus and parsing do not call it, so an unknown code can still reach the status field.
 */
package com.ralbedex.entity.homenet;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class HomeNetOrder {
    //订单状态
    public static final int order_delete = 0;//订单删除
    /**
     * With order_delete at 0, the eight codes run from 0 to 7 without gaps. An order JSON without
     * a status key reads as 0, order_delete.
     */
    public static final int scheduled_success = 1;//预约成功（待入住）
    public static final int checkin = 2;//已入住
    public static final int order_fulfillment = 3;//已完成
    public static final int cancel_guest = 4;//已取消(租客取消)
    public static final int owner_guest = 5;//已取消(房东取消)
    public static final int cancel_timeout = 6;//已取消(超时)
    public static final int Scheduled_Unpaid = 7;//预约未支付

    /**
     * String labels kept beside the status codes; no method here maps a code to a label.
     */
    public static final String hotel_guest_name = "房东";
    public static final String cancel_timeout_name = "超时";

    //房源订单ID
    @Expose
    public long homeNetOrderId;
    @Expose
    public long homeNetId;
    //订单代码
    @Expose
    public String orderCode;
    @Expose
    public long userId;
    //订单序列号
    @Expose
    public String orderSerialNumber;
    //租客姓名
    @Expose
    public String guestName;
    //租客电话
    @Expose
    public String guestPhone;
    //租客身份证号
    @Expose
    public String guestIdCardNo;
    //是否录入指纹
    @Expose
    public boolean fingerprintOrNot;
    //预约开始时间
    @Expose
    public String startTime;
    //预约结束时间
    @Expose
    public String endTime;
    //预约支付价格
    @Expose
    public float paymentAmount;
    //支付押金
    @Expose
    public float paymentDeposit;
    //检入开始时间
    @Expose
    public String checkinStartTime;
    //检入结束时间
    @Expose
    public String checkinEndTime;
    //创建时间
    @Expose
    public String createTime;
    /*订单状态 0-删除   1-预约成功（待入住）  2-已入住  3-已完成（订单已结束） 4-已取消(租客取消)  5-已取消(房东取消)   6-已取消(超时)  7-预约未支付*/
    @Expose
    public int status;
    //描述
    @Expose
    public String description;

    /**
     * Same null-on-null, empty or malformed contract as the other entity parse methods, but with
     * no throws clause, so callers need no try block.
     */
    public static HomeNetOrder parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            Gson gson = new Gson();
            return gson.fromJson(json, HomeNetOrder.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Array elements that parse to null are dropped. The result is empty when nothing remains, or
     * null if Gson.fromJson throws. Null input skips the isEmpty guard that parse has. Callers must treat
     * null as failure, which is different from an empty list.
     */
    public static List<HomeNetOrder> parseToList(String json) {
        // Built before the try, so a valid JSON array yields this list even when every element was
        // dropped.
        List<HomeNetOrder> result = new ArrayList<>();
        try {
            Gson gson = new Gson();
            // Gson returns null for null or empty input, so those cases reach the empty result
            // instead of throwing. A non-array document such as {} throws and makes the method
            // return null. For [{..}, null, {..}] the array has 3 entries and 2 are kept.
            HomeNetOrder[] datas = gson.fromJson(json, HomeNetOrder[].class);
            if (datas != null && datas.length > 0) {
                for (HomeNetOrder m : datas) {
                    if (m != null) {
                        result.add(m);
                    }
                }
            }
            // Reached with an empty list when the array is empty or all its entries are null.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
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

    public String getGuestIdCardNo() {
        return guestIdCardNo;
    }

    public String getGuestName() {
        return guestName;
    }

    public String getGuestPhone() {
        return guestPhone;
    }

    public long getHomeNetId() {
        return homeNetId;
    }

    public long getHomeNetOrderId() {
        return homeNetOrderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public String getOrderSerialNumber() {
        return orderSerialNumber;
    }

    /**
     * float, so large amounts round: only about seven significant digits survive.
     */
    public float getPaymentAmount() {
        return paymentAmount;
    }

    public float getPaymentDeposit() {
        return paymentDeposit;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    /**
     * A JSON without this key leaves false.
     */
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

    public void setGuestIdCardNo(String guestIdCardNo) {
        this.guestIdCardNo = guestIdCardNo;
    }

    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public void setGuestPhone(String guestPhone) {
        this.guestPhone = guestPhone;
    }

    public void setHomeNetId(long homeNetId) {
        this.homeNetId = homeNetId;
    }

    public void setHomeNetOrderId(long homeNetOrderId) {
        this.homeNetOrderId = homeNetOrderId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Stores any int without calling checkOrderStatus, so a caller that needs a known code must
     * check first.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * 检查订单状态是否合理
     */
    public static boolean checkOrderStatus(int status) {
        // Compares against each of the eight constants. Because they are exactly 0 to 7, this is
        // true only within that range: 5 gives true, while 8 or -1 gives false.
        return status == scheduled_success || status == Scheduled_Unpaid || status == checkin || status == order_fulfillment
                || status == cancel_guest || status == owner_guest || status == cancel_timeout || status == order_delete;
    }
}
