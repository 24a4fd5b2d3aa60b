/*
 * Turns one lock entry of a home's JSON lock list into a HomeLock through Gson and trims its text
 * fields. parse is the entry point: Gson fills the public fields, normalize then trims them, and
 * the getters and setters read and write those same fields.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

/**
 * A lock as it stands in a home's lock list (Home.locks). status uses the SmartLock.STATUS_*
 * codes; time is kept as the raw string from the JSON.
 */
public class HomeLock {
	@Expose
	public long homeId = 0;
	@Expose
	public long lockId = 0;
	@Expose
	public String name = null;
	@Expose
	public String serialNumber = null;
	@Expose
	public int status = 0;
	@Expose
	public String time = null;

	/**
	 * Returns null for empty input and on any parse failure instead of throwing. Names and serial
	 * numbers come back trimmed.
	 */
	public static HomeLock parse(String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return null;
		}
		try {
			// A plain Gson does not consult @Expose, so every field here is read from the JSON.
			// Fields absent from the JSON keep their initializer values, such as 0 for status.
			Gson gson = new Gson();
			HomeLock entity = gson.fromJson(str, HomeLock.class);
			// Gson yields null rather than an object for input such as the JSON literal null, so
			// normalize runs only on a real result.
			if (entity != null) {
				entity.normalize();
			}
			return entity;
		}
		catch (Exception ex) {
			return null;
		}
	}

	public long getHomeId() {
		return homeId;
	}

	public long getLockId() {
		return lockId;
	}

	public String getName() {
		return name;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public int getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public void normalize() {
		name = StringUtil.trim(name);
		serialNumber = StringUtil.trim(serialNumber);
	}

	public void setHomeId(long homeId) {
		this.homeId = homeId;
	}

	public void setLockId(long lockId) {
		this.lockId = lockId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
