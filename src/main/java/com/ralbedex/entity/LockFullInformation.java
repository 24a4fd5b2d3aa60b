/*
 * Gathers everything known about one lock into a single JSON-parsed object: activation state, lock
 * record, key permissions for the house, owning home, contact phone, cloud-side status and an
 * overall status code.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.sharedata.HomeLockPermission;

import java.util.List;

public class LockFullInformation {

	@Expose
	public LockActivationTemp activationtemp;//锁当前激活状态
	@Expose
	public SmartLock lock;//锁信息
	@Expose
	public List<HomeLockPermission> permissions;//该房屋下有钥匙的权限
	@Expose
	public String home;//哪所房屋
	@Expose
	public String phone;//该钥匙对应注册的联系电话
	/**
	 * cloudStatus carries camelCase keys for the same kind of flags that activationtemp holds in
	 * snake_case.
	 */
	@Expose
	public LockInfoDataExchange cloudStatus;//云端状态
	@Expose
	public int status ;//0表示正常

	public static LockFullInformation parse(String json) {
		try {
			LockFullInformation bean = new Gson().fromJson(json,LockFullInformation.class);
			return bean;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}


	public LockActivationTemp getActivationtemp() {
		return activationtemp;
	}

	public LockInfoDataExchange getCloudStatus() {
		return cloudStatus;
	}

	public String getHome() {
		return home;
	}

	public SmartLock getLock() {
		return lock;
	}

	public List<HomeLockPermission> getPermissions() {
		return permissions;
	}

	public String getPhone() {
		return phone;
	}

	public int getStatus() {
		return status;
	}

	public void setActivationtemp(LockActivationTemp activationtemp) {
		this.activationtemp = activationtemp;
	}

	 

	public void setCloudStatus(LockInfoDataExchange cloudStatus) {
		this.cloudStatus = cloudStatus;
	}


	public void setHome(String home) {
		this.home = home;
	}


	public void setLock(SmartLock lock) {
		this.lock = lock;
	}

	public void setPermissions(List<HomeLockPermission> permissions) {
		this.permissions = permissions;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
