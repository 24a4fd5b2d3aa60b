/*
 * Describes a lock's activation progress through a serial number, network, message-key and
 * key-setup flags and a manual-activation code. parseToList turns a JSON array of such entries
 * into a list.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class LockActivationTemp {

	@Expose
	public String serialnumber;// 设备号
	@Expose
	public int network_status;// 网络状态 0：没有接入 1：已接入
	@Expose
	public int msgkey_status;// 0：接收失败 1：接收成功
	@Expose
	public int encseckey_status;// 0：没有建立 1: 已建立
	@Expose
	public int ismanual;// 是否需要人工激活 1,需要人工激活 2,不需要人工激活

	public static List<LockActivationTemp> parseToList(String json) {
		List<LockActivationTemp> tmps = new ArrayList<LockActivationTemp>();
		try {
			LockActivationTemp[] tmpArr = new Gson().fromJson(json, LockActivationTemp[].class);
			if (tmpArr != null && tmpArr.length > 0) {
				for (LockActivationTemp lockActivationTemp : tmpArr) {
					if (lockActivationTemp != null) {
						tmps.add(lockActivationTemp);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return tmps;
	}

	public int getEncseckey_status() {
		return encseckey_status;
	}

	public int getIsmanual() {
		return ismanual;
	}

	public int getMsgkey_status() {
		return msgkey_status;
	}

	public int getNetwork_status() {
		return network_status;
	}

	public String getSerialnumber() {
		return serialnumber;
	}

	public void setEncseckey_status(int encseckey_status) {
		this.encseckey_status = encseckey_status;
	}

	public void setIsmanual(int ismanual) {
		this.ismanual = ismanual;
	}

	public void setMsgkey_status(int msgkey_status) {
		this.msgkey_status = msgkey_status;
	}

	public void setNetwork_status(int network_status) {
		this.network_status = network_status;
	}

	public void setSerialnumber(String serialnumber) {
		this.serialnumber = serialnumber;
	}
}
