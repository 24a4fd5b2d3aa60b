package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.Person;
import com.ralbedex.entity.User;

/**
 * Request body for editing a person, bundling the user record and the person record. Either record
 * may be null.
 */
public class EditPersonData {
	@a_2
	public int primary = 0; //首选数值类型
	@a_2
	public User userInfo = null;
	@a_2
	public Person personInfo = null;

	/**
	 * Swallows all exceptions and returns null. Nested records are normalized only when present.
	 */
	public static EditPersonData parse(String str) {
		try {
			f_2 gson = new f_2();
			EditPersonData entity = gson.a(str, EditPersonData.class);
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
