/*
 * Lock record tied to a community, read from JSON either singly or as an array. After Gson fills
 * the fields, both parse paths trim lockName and serialNumber through normalize. Both also turn
 * any exception into a null result.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

public class CommunityLock {
	@Expose
	public long communityId = 0;
	@Expose
	public long lockId = 0;
	@Expose
	public String lockName = null;
	@Expose
	public String serialNumber = null;
	@Expose
	public long userId = 0;
	@Expose
	public String time = null;

	/**
	 * Malformed JSON yields null instead of an exception, so callers cannot tell bad input from a
	 * JSON null.
	 */
	public static CommunityLock parse(String str) {
		try {
			Gson gson = new Gson();
			CommunityLock entity = gson.fromJson(str, CommunityLock.class);
			if (entity != null) {
				entity.normalize();
			}
			return entity;
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * Null entries inside the array stay as null elements and are skipped by normalize. An input
	 * of "[]" gives an empty array, not null.
	 */
	public static CommunityLock[] parseArray(String str) {
		try {
			Gson gson = new Gson();
			CommunityLock[] entities = gson.fromJson(str, CommunityLock[].class);
			if (entities != null) {
				for (CommunityLock entity : entities) {
					if (entity != null) {
						entity.normalize();
					}
				}
			}
			return entities;
		}
		catch (Exception ex) {
			return null;
		}
	}

	public long getCommunityId() {
		return communityId;
	}

	public long getLockId() {
		return lockId;
	}

	public String getLockName() {
		return lockName;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getTime() {
		return time;
	}

	public long getUserId() {
		return userId;
	}

	/**
	 * Only the two string fields are trimmed, and time is left as received. Call it again after
	 * setLockName or setSerialNumber if trimmed values are needed.
	 */
	public void normalize() {
		lockName = StringUtil.trim(lockName);
		serialNumber = StringUtil.trim(serialNumber);
	}

	public void setCommunityId(long communityId) {
		this.communityId = communityId;
	}

	public void setLockId(long lockId) {
		this.lockId = lockId;
	}

	public void setLockName(String lockName) {
		this.lockName = lockName;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
