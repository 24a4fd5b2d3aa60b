/*
 * Request body carrying a User and a Person together with an int primary value. parse reads it
 * from JSON and passes each part that is present to that part's own normalize.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;

public class EditPersonData {
	@Expose
	public int primary = 0; //首选数值类型
	@Expose
	public User userInfo = null;
	@Expose
	public Person personInfo = null;

	/**
	 * Any Gson failure becomes null. A successful result has already had userInfo and personInfo
	 * normalized.
	 */
	public static EditPersonData parse(String str) {
		try {
			Gson gson = new Gson();
			EditPersonData entity = gson.fromJson(str, EditPersonData.class);
			if (entity != null) {
				entity.normalize();
			}
			return entity;
		}
		catch (Exception ex) {
			return null;
		}
	}

	public Person getPersonInfo() {
		return personInfo;
	}

	public int getPrimary() {
		return primary;
	}

	public User getUserInfo() {
		return userInfo;
	}

	/**
	 * Either part may be null and is then skipped, so a body with only personInfo is still
	 * normalized.
	 */
	public void normalize() {
		if (this.userInfo != null) {
			userInfo.normalize();
		}
		if (this.personInfo != null) {
			personInfo.normalize();
		}
	}

	public void setPersonInfo(Person personInfo) {
		this.personInfo = personInfo;
	}

	public void setPrimary(int primary) {
		this.primary = primary;
	}

	public void setUserInfo(User userInfo) {
		this.userInfo = userInfo;
	}
}
