/*
 * Mutable data holder for a lock-level setting: ids for config, home, lock, user and lock set,
 * status, time and name strings, scheduling strings, and nested nots and phones lists. Fields are
 * public and mirrored by plain accessors. parseToList decodes a JSON array into these objects with
 * Gson and fills the nested lists from nested arrays. It returns null on a parse error and an
 * empty list for [] or a JSON null.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NotOpenLockSettingHead {
	public long configid;
	@Expose
	public long homeid;
	@Expose
	public long lockid;
	@Expose
	public long userId;
	/**
	 * This plays the part that setid plays in the door variant; a missing key leaves it 0, so 0
	 * cannot be told apart from an absent id.
	 */
	@Expose
	public long locksetid;
	@Expose
	public String messagestatus;
	@Expose
	public String phonestatus;
	@Expose
	public String time;
	@Expose
	public String homename;
	@Expose
	public String lockname;
	@Expose
	public String appstatus;
	public String focuson_starttime;
	public String focuson_endtime;
	public String pushtitle;
	public String weekday;
	/**
	 * An int field, so a JSON number outside the int range fails the whole parse and yields null.
	 */
	public int companyid;

	public String getWeekday() {
		return weekday;
	}

	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}

	public int getCompanyid() {
		return companyid;
	}

	public void setCompanyid(int companyid) {
		this.companyid = companyid;
	}

	public long getLocksetid() {
		return locksetid;
	}

	public void setLocksetid(long locksetid) {
		this.locksetid = locksetid;
	}

	public String getFocuson_starttime() {
		return focuson_starttime;
	}

	public void setFocuson_starttime(String focuson_starttime) {
		this.focuson_starttime = focuson_starttime;
	}

	public String getFocuson_endtime() {
		return focuson_endtime;
	}

	public void setFocuson_endtime(String focuson_endtime) {
		this.focuson_endtime = focuson_endtime;
	}

	public String getPushtitle() {
		return pushtitle;
	}

	public void setPushtitle(String pushtitle) {
		this.pushtitle = pushtitle;
	}

	/**
	 * Elements are decoded as NotOpenLockSettingRow; the field remains null when the JSON object
	 * has no nots key.
	 */
	@Expose
	public List<NotOpenLockSettingRow> nots;
	@Expose
	public List<NotOpenDoorPhone> phones;

	/**
	 * For example, [{"lockid":3,"nots":[{"starttime":"08:00"}]}] yields one head whose nots list
	 * has a single row with starttime "08:00" and locksetid 0.
	 */
	public static List<NotOpenLockSettingHead> parseToList(String body) {
		List<NotOpenLockSettingHead> rows = new ArrayList<NotOpenLockSettingHead>();
		try {
			Gson gson = new Gson();
			NotOpenLockSettingHead[] notDoorRecords = gson.fromJson(body,
					NotOpenLockSettingHead[].class);
			if (notDoorRecords != null && notDoorRecords.length > 0) {
				for (NotOpenLockSettingHead notOpenRecord : notDoorRecords) {
					// Null array entries, such as the one in [null,{...}], are dropped, so the
					// list can be shorter than the JSON array.
					if (notOpenRecord != null) {
						rows.add(notOpenRecord);
					}
				}
			}
			return rows;
		} catch (Exception ex) {
			// One bad element, for example a string where a long is expected, discards the entire
			// body; no partial list is returned.
			ex.printStackTrace();
		}
		return null;
	}

	public String getLockname() {
		return lockname;
	}

	public void setLockname(String lockname) {
		this.lockname = lockname;
	}

	public String getAppstatus() {
		return appstatus;
	}

	public void setAppstatus(String appstatus) {
		this.appstatus = appstatus;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getHomename() {
		return homename;
	}

	public void setHomename(String homename) {
		this.homename = homename;
	}

	public long getConfigid() {
		return configid;
	}

	public void setConfigid(long configid) {
		this.configid = configid;
	}

	public long getHomeid() {
		return homeid;
	}

	public void setHomeid(long homeid) {
		this.homeid = homeid;
	}

	public long getLockid() {
		return lockid;
	}

	public void setLockid(long lockid) {
		this.lockid = lockid;
	}

	public String getMessagestatus() {
		return messagestatus;
	}

	public void setMessagestatus(String messagestatus) {
		this.messagestatus = messagestatus;
	}

	public String getPhonestatus() {
		return phonestatus;
	}

	public void setPhonestatus(String phonestatus) {
		this.phonestatus = phonestatus;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public List<NotOpenLockSettingRow> getNots() {
		return nots;
	}

	public void setNots(List<NotOpenLockSettingRow> nots) {
		this.nots = nots;
	}

	public List<NotOpenDoorPhone> getPhones() {
		return phones;
	}

	public void setPhones(List<NotOpenDoorPhone> phones) {
		this.phones = phones;
	}
}
