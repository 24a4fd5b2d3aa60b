/*
 * Carries a login request to the backend and its answer back, both as one JSON object mapped by
 * Gson. The app fills the request fields through the setters. The answer comes back through parse,
 * which trims the user's text fields and normalizes each entry of the person and home lists, and
 * the getters then expose it. Fields belonging to the other half stay at their defaults, null or
 * 0.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.AppMessageData;
import com.ralbedex.entity.AppVersionSetting;
import com.ralbedex.entity.Person;
import com.ralbedex.entity.PersonCardType;
import com.ralbedex.entity.SmartLockBindingInfo;
import com.ralbedex.entity.house.Province;
import com.ralbedex.tools.StringUtil;

import java.util.List;
import java.util.Vector;

/**
 * Both halves of a login: the app sends userName with password or verificationCode (or a
 * sessionId) plus the device, and the backend answers with ret, the session, the user's data, its
 * persons and homes, the binding info of its locks and the lists the app caches.
 */
public class LoginData {
	// sent by the app
	@Expose
	public String userName;
	@Expose
	public String password;
	@Expose
	public String verificationCode;
	@Expose
	public String deviceId;
	@Expose
	public String deviceVersion;

	// answered by the backend
	@Expose
	public int ret;
	@Expose
	public String sessionId;
	@Expose
	public long userId;
	@Expose
	public String alias;
	@Expose
	public String phone;
	@Expose
	public long primarypersonid;
	@Expose
	public String personcardidno;
	@Expose
	public int companyid;
	@Expose
	public String lockCloudCertificate;
	/**
	 * parse normalizes each non-null Person in this list; null entries are left in place and
	 * skipped.
	 */
	@Expose
	public List<Person> personList;
	/**
	 * Homes get the same treatment as persons: parse normalizes every non-null entry.
	 */
	@Expose
	public List<Home> homeList;
	@Expose
	public SmartLockBindingInfo smartLockBindingInfo;
	@Expose
	public AppVersionSetting appVersionSetting;
	@Expose
	public AppMessageData appMessageData;
	@Expose
	public Vector<PersonCardType> personCardTypeList;
	@Expose
	public Vector<Province> provinceList;

	/**
	 * Returns null for empty input and on any parse failure. The persons and homes of a parsed
	 * answer are normalized.
	 */
	public static LoginData parse(String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return null;
		}
		try {
			Gson gson = new Gson();
			// Gson fills the nested persons, homes and lists from the same JSON. Malformed input
			// or a type mismatch throws and ends in the catch below.
			LoginData entity = gson.fromJson(str, LoginData.class);
			if (entity != null) {
				entity.normalize();
			}
			return entity;
		} catch (Exception e) {
			// The failure is printed before null is returned; callers see only the null.
			e.printStackTrace();
			return null;
		}
	}

	public String getAlias() {
		return alias;
	}

	public AppMessageData getAppMessageData() {
		return appMessageData;
	}

	public AppVersionSetting getAppVersionSetting() {
		return appVersionSetting;
	}

	public int getCompanyid() {
		return companyid;
	}

	public List<Home> getHomeList() {
		return homeList;
	}

	public String getLockCloudCertificate() {
		return lockCloudCertificate;
	}

	public Vector<PersonCardType> getPersonCardTypeList() {
		return personCardTypeList;
	}

	public String getPersoncardidno() {
		return personcardidno;
	}

	public List<Person> getPersonList() {
		return personList;
	}

	public String getPhone() {
		return phone;
	}

	public long getPrimarypersonid() {
		return primarypersonid;
	}

	public Vector<Province> getProvinceList() {
		return provinceList;
	}

	public int getRet() {
		return ret;
	}

	public String getSessionId() {
		return sessionId;
	}

	public SmartLockBindingInfo getSmartLockBindingInfo() {
		return smartLockBindingInfo;
	}

	public long getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * Trims only the answer's alias, phone and personcardidno; request fields such as userName are
	 * not touched. The per-entry work is left to Person.normalize and Home.normalize.
	 */
	public void normalize() {
		alias = StringUtil.trim(alias);
		phone = StringUtil.trim(phone);
		personcardidno = StringUtil.trim(personcardidno);
		// A missing list stays null rather than becoming empty.
		if (personList != null) {
			for (Person person : personList) {
				if (person != null) {
					person.normalize();
				}
			}
		}
		if (homeList != null) {
			for (Home home : homeList) {
				if (home != null) {
					home.normalize();
				}
			}
		}
	}

	/**
	 * Setters exist only for the request fields and sessionId, so the answer fields are filled
	 * only by Gson in parse.
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setVerificationCode(String verificationCode) {
		this.verificationCode = verificationCode;
	}
}
