package com.ralbedex.entity;

import c.c.b.f_2;
import c.c.b.y.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One door opening entry, with the person in personid, read from an array by parseToList.
 */
public class OpendoorRecord {
	@a_2
	public long id;
	@a_2
	public long configid;
	@a_2
	public long lockid;
	@a_2
	public long personid;
	@a_2
	public String opentime;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public long getConfigid() {
		return configid;
	}

	public void setConfigid(long configid) {
		this.configid = configid;
	}

	public long getLockid() {
		return lockid;
	}

	public void setLockid(long lockid) {
		this.lockid = lockid;
	}

	public String getOpentime() {
		return opentime;
	}

	public void setOpentime(String opentime) {
		this.opentime = opentime;
	}

	public long getPersonid() {
		return personid;
	}

	public void setPersonid(long personid) {
		this.personid = personid;
	}

	/**
	 * A null or empty array gives an empty list, and null elements are left out. Any exception is
	 * swallowed silently and null is returned, so callers must handle a null result separately
	 * from an empty list.
	 */
	public static List<OpendoorRecord> parseToList(String body) {
		List<OpendoorRecord> rows = new ArrayList<OpendoorRecord>();
		try {
			f_2 gson = new f_2();
			OpendoorRecord[] doorRecords = gson.a(body,
					OpendoorRecord[].class);
			if (doorRecords != null && doorRecords.length > 0) {
				for (OpendoorRecord notOpenRecord : doorRecords) {
					if (notOpenRecord != null) {
						rows.add(notOpenRecord);
					}
				}
			}
			return rows;
		} catch (Exception ex) {

		}
		return null;
	}
}
