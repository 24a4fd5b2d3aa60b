/*
 * Permission record linking a home, a lock, an authorized user and an optional Person, read from
 * JSON singly or as an array. The long permission field can carry HOMEOWNER and HOMEADMIN. These
 * two values sit on separate bits (1 and 2), so a value of 3 holds both.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.Person;

public class HomeLockPermission {
	public static int HOMEOWNER = 0x1;
	public static int HOMEADMIN = 0x2;

	@Expose
	public long homeId = 0;
	@Expose
	public long lockId = 0;
	@Expose
	public String homeAlias = null;
	@Expose
	public long authorizedUserId = 0;
	@Expose
	public String lockAlias = null;
	@Expose
	public long permission = 0;
	@Expose
	public long userId = 0;
	@Expose
	public String time = null;
	@Expose
	public Person person = null;

	/**
	 * Unlike parseArray, this single-object path returns the Gson result without calling
	 * normalize. Any exception, including one from malformed JSON, becomes null.
	 */
	public static HomeLockPermission parse(String str) {
		try {
			Gson gson = new Gson();
			return gson.fromJson(str, HomeLockPermission.class);
		}
		catch (Exception ex) {
			return null;
		}
	}

	/**
	 * A JSON null or a failed parse gives null. Null array elements are kept and skipped when
	 * normalizing.
	 */
	public static HomeLockPermission[] parseArray(String str) {
		try {
			Gson gson = new Gson();
			HomeLockPermission[] entities = gson.fromJson(str, HomeLockPermission[].class);
			if (entities != null) {
				for (HomeLockPermission entity : entities) {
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

	public long getAuthorizedUserId() {
		return authorizedUserId;
	}

	public String getHomeAlias() {
		return homeAlias;
	}

	public long getHomeId() {
		return homeId;
	}

	public String getLockAlias() {
		return lockAlias;
	}

	public long getLockId() {
		return lockId;
	}

	public long getPermission() {
		return permission;
	}

	public Person getPerson() {
		return person;
	}

	public String getTime() {
		return time;
	}

	public long getUserId() {
		return userId;
	}

	/**
	 * Has an empty body, so calling it from parseArray leaves every field unchanged.
	 */
	public void normalize() {
	}

	public void setAuthorizedUserId(long authorizedUserId) {
		this.authorizedUserId = authorizedUserId;
	}

	public void setHomeAlias(String homeAlias) {
		this.homeAlias = homeAlias;
	}

	public void setHomeId(long homeId) {
		this.homeId = homeId;
	}

	public void setLockAlias(String lockAlias) {
		this.lockAlias = lockAlias;
	}

	public void setLockId(long lockId) {
		this.lockId = lockId;
	}

	public void setPermission(long permission) {
		this.permission = permission;
	}

	public void setPerson(Person person) {
		this.person = person;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
