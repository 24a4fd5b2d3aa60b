package com.ralbedex.entity;

import c.c.b.f_2;
import c.c.b.y.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Push entry like NotOpenLockPush, with an extra personid.
 */
public class NotOpendoorPush {
	@a_2
	public long configid;
	@a_2
	public long lockid;
	@a_2
	public String pushtime;
	@a_2
	public long personid;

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

	public String getPushtime() {
		return pushtime;
	}

	public void setPushtime(String pushtime) {
		this.pushtime = pushtime;
	}

	public long getPersonid() {
		return personid;
	}

	public void setPersonid(long personid) {
		this.personid = personid;
	}

	/**
	 * Returns an empty list for a null or empty array and skips null entries. Any exception is
	 * caught silently and null is returned, so null means failure and empty means no entries.
	 */
	public static List<NotOpendoorPush> parseToList(String body) {
		List<NotOpendoorPush> rows = new ArrayList<NotOpendoorPush>();
		try {
			f_2 gson = new f_2();
			NotOpendoorPush[] doorRows = gson.a(body,
					NotOpendoorPush[].class);
			if (doorRows != null && doorRows.length > 0) {
				for (NotOpendoorPush innters : doorRows) {
					if (innters != null) {
						rows.add(innters);
					}
				}
			}
			return rows;
		} catch (Exception ex) {

		}
		return null;
	}

}
