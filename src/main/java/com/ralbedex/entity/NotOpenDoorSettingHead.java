/*
 * Mutable data holder for one setting entry: ids for the set, home, lock, user and person, status
 * and time strings, scheduling strings, and two nested lists, nots and phones. Every field is
 * public and also has a plain getter and setter, so both paths read and write the same state. The
 * static parseToList uses Gson to turn a JSON array, nested arrays included, into a list of these
 * objects. It returns null when parsing fails and an empty list when the input holds no entries.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NotOpenDoorSettingHead {
	@Expose
	public long setid;
	public long configid;
	@Expose
	public long homeid;
	@Expose
	public long lockid;
	@Expose
	public long userId;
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
	@Expose
	public String personname;
	@Expose
	public long personid;
	public String pushtitle;
	public String focuson_starttime;
	public String focuson_endtime;
	public String weekday;
	/**
	 * This is an int, while the ids are long; a JSON value above 2147483647 makes Gson throw, and
	 * parseToList then returns null for the whole body.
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
	 * Gson fills this from a nested JSON array of NotOpendoorSettingRow objects; it stays null,
	 * not empty, when the key is absent.
	 */
	@Expose
	public List<NotOpendoorSettingRow> nots;
	@Expose
	public List<NotOpenDoorPhone> phones;

	public String getPersonname() {
		return personname;
	}

	public void setPersonname(String personname) {
		this.personname = personname;
	}

	public long getPersonid() {
		return personid;
	}

	public void setPersonid(long personid) {
		this.personid = personid;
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

	/**
	 * Returns the non-null array elements in input order; for example, [{"lockid":7},null] yields
	 * one entry with lockid 7, setid 0 and time null, because absent keys keep their Java
	 * defaults.
	 */
	public static List<NotOpenDoorSettingHead> parseToList(String body) {
		List<NotOpenDoorSettingHead> rows = new ArrayList<NotOpenDoorSettingHead>();
		try {
			Gson gson = new Gson();
			NotOpenDoorSettingHead[] notDoorRecords = gson.fromJson(body,
					NotOpenDoorSettingHead[].class);
			// Gson gives null rather than an array for a JSON null, so this guard turns that case
			// into an empty list.
			if (notDoorRecords != null && notDoorRecords.length > 0) {
				for (NotOpenDoorSettingHead notOpenRecord : notDoorRecords) {
					if (notOpenRecord != null) {
						rows.add(notOpenRecord);
					}
				}
			}
			return rows;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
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

	public long getSetid() {
		return setid;
	}

	public void setSetid(long setid) {
		this.setid = setid;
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

	public List<NotOpendoorSettingRow> getNots() {
		return nots;
	}

	public void setNots(List<NotOpendoorSettingRow> nots) {
		this.nots = nots;
	}

	public List<NotOpenDoorPhone> getPhones() {
		return phones;
	}

	public void setPhones(List<NotOpenDoorPhone> phones) {
		this.phones = phones;
	}
}
