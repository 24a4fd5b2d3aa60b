/*
 * Describes one payment order and its refund, and holds the code tables used with it: result and
 * trade-status strings, plus goods-type, refund-type, pay-type and pay-status ints. parse decodes
 * one record and parseToList decodes an array. Each builds a fresh default Gson that maps JSON
 * keys to field names exactly and ignores @Expose. Both report bad input by returning null instead
 * of throwing, so callers must null-check the result. The accessors only read and write the public
 * fields.
 */
package com.ralbedex.entity.pay;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class PaymentRecord {
	
	//交易状态类型
    /**请求的接口调用成功*/
	public static final String InterfaceCallSucceeded = "10000";
	//请求失败
	public static final String fail = "fail";
	//请求成功
	public static final String success = "success";
	/**调用成功，支付成功，订单已关闭*/
	public static final String SUCCESS = "SUCCESS";
    /**已付款*/
    public static final String PAY_SUCCESS = "PAY_SUCCESS";
    /**转入退款*/
    public static final String REFUND_SUCCESS = "REFUND_SUCCESS";
    /**交易成功且结束，即不可再做任何操作*/
    public static final String TRADE_FINISHED = "TRADE_FINISHED";
    /**未付款交易超时关闭，或支付完成后全额退款*/
    public static final String TRADE_CLOSED = "TRADE_CLOSED";
    /**交易达成，等待买家付款*/
    public static final String WAIT_BUYER_PAY = "WAIT_BUYER_PAY";
    /**交易成功，买家已付款*/
    public static final String TRADE_SUCCESS = "TRADE_SUCCESS";
	//订单已支付
	public static final String ORDERPAID = "ORDERPAID";
	//订单已关闭, 无法重复操作
	public static final String ORDERCLOSED = "ORDERCLOSED";
	//商户账号余额不足
	public static final String NOTENOUGH = "NOTENOUGH";
	//商家商户号未开通商户用户协议
	public static final String NOAUTH = "NOAUTH";
	//系统异常
	public static final String SYSTEMERROR = "SYSTEMERROR";
	//交易已过期
	public static final String TRADE_OVERDUE = "TRADE_OVERDUE";
    /**用户账号异常*/
    public static final String USER_ACCOUNT_ABNORMAL = "USER_ACCOUNT_ABNORMAL";
	//商户订单号已使用
	public static final String OUT_TRADE_NO_USED = "OUT_TRADE_NO_USED";
	//需要重新下单
	public static final String BIZERR_NEED_RETRY = "BIZERR_NEED_RETRY";
	//接口请求过于频繁
	public static final String INVALID_REQ_TOO_MUCH = "INVALID_REQ_TOO_MUCH";
	
	//订单物品类型
	public static final int message = 3;
	/**
	 * The goods-type codes are declared out of value order; by value they are hotel 1, renting 2,
	 * message 3, homenet 4.
	 */
	public static final int renting = 2;
	public static final int homenet = 4;
	public static final int hotel = 1;
	
	//0.全额退款
	//1.定金退款
	public static final int refundType_all = 0;
	/**
	 * A refundType other than 0 or 1 matches neither constant, and the setter below stores it
	 * anyway.
	 */
	public static final int refundType_deposit = 1;
	
	//支付方式
	//微信
	public static final int payType_wechat = 1;
	//支付宝
	public static final int payType_alipay = 2;
	
	//支付状态
	//未支付
	public static final int payStatus_unpaid = 0;
	//已支付
	public static final int payStatus_paid = 1;
	//已撤销
	public static final int payStatus_revoke = 2;
	//支付失败
	public static final int payStatus_failure = 3;
	//已申请退款
	public static final int payStatus_apply = 4;
	//退款中
	public static final int payStatus_refunding = 5;
	//已退款
	public static final int payStatus_refunded = 6;
	
	@Expose
	public long id;
	/**
	 * userid is all lowercase while relationId is camel case; with default Gson naming the JSON
	 * keys must match these spellings exactly.
	 */
	@Expose
	public long userid;
	@Expose
	public long relationId;
	@Expose
	public String orderCode;
    @Expose
	public String orderSerialNumber;//流水号
	/**
	 * Compare with the goods-type constants above by value; 0, the default when the key is
	 * missing, matches none of them.
	 */
	@Expose
	public int type;
	/**
	 * The underscores are kept, so the JSON key is "out_trade_no", not a camel-case form.
	 */
	@Expose
	public String out_trade_no;
	/**
	 * A float keeps about seven significant digits, so 1234567.89 is read back as 1234567.9.
	 */
	@Expose
	public float price;
	/**
	 * A missing payType decodes as 0, which is neither payType_wechat (1) nor payType_alipay (2).
	 */
	@Expose
	public int payType;
	/**
	 * A missing status decodes as 0, equal to payStatus_unpaid, so an absent key and an unpaid
	 * order look the same.
	 */
	@Expose
	public int status;
	/**
	 * startTime, payTime, endTime and refundTime are kept as text with no format check.
	 */
	@Expose
	public String startTime;
	@Expose
	public String payTime;
	@Expose
	public String endTime;
	@Expose
	public int operationObject;
	@Expose
	public String wechatOrderNo;
	@Expose
	public String wechatOpenId;
	@Expose
	public String alipayTransactionNo;
	@Expose
	public String alipayAccount;
	/**
	 * 0 is both the int default and refundType_all, so a record without refundType in its JSON
	 * reads as a full-refund type.
	 */
	@Expose
	public int refundType;
	@Expose
	public String refundTime;
	/**
	 * The field is spelled refundRecvAccout and default Gson maps by name, so only the JSON key
	 * "refundRecvAccout" fills it.
	 */
	@Expose
	public String refundRecvAccout;

	/**
	 * Returns null for null or empty input and when Gson throws. The exception is printed here and
	 * never rethrown, despite the throws clause.
	 */
	public static PaymentRecord parse(String s) throws Exception {
		// Starting from null makes null the result both for skipped input and for a caught parse
		// error.
		PaymentRecord p=null;
		if(s!=null&&!s.isEmpty()){
			try {
				Gson gson = new Gson();
				p=gson.fromJson(s, PaymentRecord.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return p;
	}
	
	/**
	 * Same contract as Picture.parseToList: an empty list when nothing is decoded, nulls skipped,
	 * and null if Gson throws.
	 */
	public static List<PaymentRecord> parseToList(String s) {
		List<PaymentRecord> list = new ArrayList<PaymentRecord>();
		try {
			Gson gson = new Gson();
			// A JSON object where an array is expected, or malformed text, makes Gson throw, so
			// the method returns null.
			PaymentRecord[] p_arrays=gson.fromJson(s, PaymentRecord[].class);
			if(p_arrays!=null&&p_arrays.length>0){
				for(PaymentRecord ph:p_arrays){
					if(ph!=null){
						list.add(ph);
					}
				}
			}
		} catch (Exception e) {
			list = null;
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Accessors return the public fields unchanged; the setters further down assign without
	 * validation.
	 */
	public String getAlipayAccount() {
		return alipayAccount;
	}

	public String getAlipayTransactionNo() {
		return alipayTransactionNo;
	}

	public String getEndTime() {
		return endTime;
	}

	public long getId() {
		return id;
	}

	public int getOperationObject() {
		return operationObject;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public String getOrderSerialNumber() {
		return orderSerialNumber;
	}

	public String getOut_trade_no() {
		return out_trade_no;
	}

	public String getPayTime() {
		return payTime;
	}

	public int getPayType() {
		return payType;
	}

	public float getPrice() {
		return price;
	}

	public String getRefundRecvAccout() {
		return refundRecvAccout;
	}

	public String getRefundTime() {
		return refundTime;
	}

	public int getRefundType() {
		return refundType;
	}

	public long getRelationId() {
		return relationId;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getStatus() {
		return status;
	}

	public int getType() {
		return type;
	}

	public long getUserid() {
		return userid;
	}

	public String getWechatOpenId() {
		return wechatOpenId;
	}

	public String getWechatOrderNo() {
		return wechatOrderNo;
	}

	public void setAlipayAccount(String alipayAccount) {
		this.alipayAccount = alipayAccount;
	}

	public void setAlipayTransactionNo(String alipayTransactionNo) {
		this.alipayTransactionNo = alipayTransactionNo;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setOperationObject(int operationObject) {
		this.operationObject = operationObject;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public void setOrderSerialNumber(String orderSerialNumber) {
		this.orderSerialNumber = orderSerialNumber;
	}

	public void setOut_trade_no(String out_trade_no) {
		this.out_trade_no = out_trade_no;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public void setRefundRecvAccout(String refundRecvAccout) {
		this.refundRecvAccout = refundRecvAccout;
	}

	public void setRefundTime(String refundTime) {
		this.refundTime = refundTime;
	}

	public void setRefundType(int refundType) {
		this.refundType = refundType;
	}

	public void setRelationId(long relationId) {
		this.relationId = relationId;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public void setWechatOpenId(String wechatOpenId) {
		this.wechatOpenId = wechatOpenId;
	}

	public void setWechatOrderNo(String wechatOrderNo) {
		this.wechatOrderNo = wechatOrderNo;
	}
}
