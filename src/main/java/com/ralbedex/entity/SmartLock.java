/*
 * Carries a lock's data as Gson-exposed public fields with read-only getters, plus constants for
 * reading them. status holds one of the lock status codes. The activation step codes belong to
 * fields of another message and reuse the values 0 and 1 with their own meanings. locktype holds
 * one of the home type codes taken from ApplicationConstShared.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

import com.ralbedex.sharedata.ApplicationConstShared;

/**
 * A smart lock as the backend keeps it (lock lists, binding info, activation messages).
 */
public class SmartLock {

	// 门锁状态 (status)
	public static final int STATUS_DISABLED = 0;// 未启用/停用
	public static final int STATUS_ENABLED = 1;// 已启用
	/**
	 * Waiting is neither 0 nor 1, because the activation screen also compares the key exchange
	 * states of LockActivationTemp (0 and 1) with it.
	 */
	public static final int STATUS_WAITING = 2;// 等待中
	public static final int STATUS_CHANGINGNETWORKPROVIDER = 3;// 切换网络中
	/**
	 * -1 lies outside 0 to 3, so a failure cannot be mistaken for any other lock status.
	 */
	public static final int STATUS_FAILED = -1;// 启用失败

	// 激活过程状态, as sent in LockActivationTemp
	public static final int STATUS_NETWORK_SUCCESS = 1;// network_status 1：已接入
	/**
	 * These reuse 1 and 0, the same numbers as STATUS_ENABLED and STATUS_DISABLED, so compare each
	 * only against its own field.
	 */
	public static final int STATUS_MSGKEY_SUCCESS = 1;// msgkey_status 1：接收成功
	public static final int STATUS_MSGKEY_FAILED = 0;// msgkey_status 0：接收失败
	public static final int STATUS_ENCSECKEY_SUCCESS = 1;// encseckey_status 1: 已建立
	public static final int STATUS_ENCSECKEY_FAILED = 0;// encseckey_status 0：没有建立

	// 门锁类型 (locktype): the codes of the home types in ApplicationConstShared
	public static final int locktype_rent = ApplicationConstShared.hometype_rent;// 租住智能锁
	/**
	 * Defined as the home type values, so a lock's type and its home's type use the same numbers
	 * and can be compared directly.
	 */
	public static final int locktype_home = ApplicationConstShared.hometype_family;// 自住智能锁
	public static final int locktype_unit = ApplicationConstShared.hometype_unitdoor;// 单位共享智能锁
	public static final int locktype_governmentsubsidy = ApplicationConstShared.hometype_governmenthomerent;// 政府智能锁

	@Expose
	public long lockid;
	@Expose
	public String serialnumber;// 设备号
	@Expose
	public int status;
	@Expose
	public int locktype;
	@Expose
	public int alloweid;
	@Expose
	public long permission;
	@Expose
	public int network;// 网络形式
	@Expose
	public int downMode;// 远程修改状态, ApplicationConstShared.normalDownMode or drxDownMode
	@Expose
	public long cmdSeq;
	@Expose
	public String firmware;
	@Expose
	public String registertime;
	@Expose
	public String updatetime;

	/**
	 * Only getters, so values come from deserialization or direct writes to the public fields.
	 */
	public int getAlloweid() {
		return alloweid;
	}

	public long getCmdSeq() {
		return cmdSeq;
	}

	public int getDownMode() {
		return downMode;
	}

	public String getFirmware() {
		return firmware;
	}

	public long getLockid() {
		return lockid;
	}

	public int getLocktype() {
		return locktype;
	}

	public int getNetwork() {
		return network;
	}

	public long getPermission() {
		return permission;
	}

	public String getRegistertime() {
		return registertime;
	}

	public String getSerialnumber() {
		return serialnumber;
	}

	public int getStatus() {
		return status;
	}

	public String getUpdatetime() {
		return updatetime;
	}
}
