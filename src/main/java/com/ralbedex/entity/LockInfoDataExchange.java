/*
 * Carries a lock's cloud-side data: serial number, public keys, three state flags and a
 * registration state kept as a string. getRegisterStatus maps that string onto one of the three
 * int constants.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

public class LockInfoDataExchange {

	@Expose
	public String serialNumber;
	@Expose
	public String pubKey;
	@Expose
	public String entirePubKey;
	@Expose
	public int networkState;// 网络状态 0：没有接入 1：已接入
	@Expose
	public int msgKeyState;// 0：接收失败 1：接收成功
	@Expose
	public int dataKeyState;// 0：没有建立 1: 已建立
	@Expose
	public String registerState;
	
	
	//注册状态   0  等待注册   1  注册完毕
	public static final int waitingForRegistration  = 0; // 等待注册
	/**
	 * Gson skips static constants. registerState_Non is never stored and is only returned by
	 * getRegisterStatus.
	 */
	public static final int registerDone  = 1; // 注册完毕
	public static final int registerState_Non  = -1;// 非法状态
	
	
	public int getDataKeyState() {
		return dataKeyState;
	}

	public String getEntirePubKey() {
		return entirePubKey;
	}

	public int getMsgKeyState() {
		return msgKeyState;
	}

	public int getNetworkState() {
		return networkState;
	}

	public String getPubKey() {
		return pubKey;
	}

	public String getRegisterState() {
		return registerState;
	}

	// 获得注册锁的状态
	public int getRegisterStatus() {
		try {

			int state = Integer.parseInt(getRegisterState());
			if (state == LockInfoDataExchange.waitingForRegistration
					|| state == LockInfoDataExchange.registerDone) {
				return state;
			}
		} catch (Exception e) {
			return LockInfoDataExchange.registerState_Non;
		}
		return LockInfoDataExchange.registerState_Non;
	}
	public String getSerialNumber() {
		return serialNumber;
	}
	
	public void setDataKeyState(int dataKeyState) {
		this.dataKeyState = dataKeyState;
	}

	public void setEntirePubKey(String entirePubKey) {
		this.entirePubKey = entirePubKey;
	}

	public void setMsgKeyState(int msgKeyState) {
		this.msgKeyState = msgKeyState;
	}

	public void setNetworkState(int networkState) {
		this.networkState = networkState;
	}

	public void setPubKey(String pubKey) {
		this.pubKey = pubKey;
	}

	public void setRegisterState(String registerState) {
		this.registerState = registerState;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}
}
