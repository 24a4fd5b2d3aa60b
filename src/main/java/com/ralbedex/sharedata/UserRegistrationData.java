/*
 * Holds a registration request and its answer in one Gson-mapped object. The app fills the request
 * through the setters, and parse reads the answer, whose userId, sessionId and alias are then read
 * through the getters.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

/**
 * A registration: the app sends phone, verificationCode, password, deviceId and companyid (ret
 * -1), and the backend answers with ret, the new userId, its sessionId and alias.
 */
public class UserRegistrationData {
	@Expose
	public int ret;
	@Expose
	public String phone;
	@Expose
	public String verificationCode;
	@Expose
	public String password;
	@Expose
	public String deviceId;
	@Expose
	public int companyid;
	@Expose
	public long userId;
	@Expose
	public String sessionId;
	@Expose
	public String alias;

	/**
	 * Returns null for empty input and on any parse failure.
	 */
	public static UserRegistrationData parse(String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return null;
		}
		try {
			// Gson returns null for input such as the JSON literal null, hence the check before
			// trimming.
			Gson gson = new Gson();
			UserRegistrationData entity = gson.fromJson(str, UserRegistrationData.class);
			if (entity != null) {
				// Only phone and alias are trimmed, inline here; sessionId and the request fields
				// keep their raw text.
				entity.phone = StringUtil.trim(entity.phone);
				entity.alias = StringUtil.trim(entity.alias);
			}
			return entity;
		} catch (Exception e) {
			// The failure is printed, then null is returned, the same as for empty input.
			e.printStackTrace();
			return null;
		}
	}

	public String getAlias() {
		return alias;
	}

	public String getPhone() {
		return phone;
	}

	public String getSessionId() {
		return sessionId;
	}

	public long getUserId() {
		return userId;
	}

	public void setCompanyid(int companyid) {
		this.companyid = companyid;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
}
