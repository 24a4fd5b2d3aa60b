package com.ralbedex.entity;

import c.c.b.f_2;
import c.c.b.y.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One push entry for a lock, read from an array by parseToList.
 */
public class NotOpenLockPush {
	@a_2
	public long configid;
	@a_2
	public long lockid;
	@a_2
	public String pushtime;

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

	/**
	 * Returns an empty list for a null or empty array, and skips null elements. Any exception is
	 * swallowed without logging and gives null, not an empty list.
	 */
	public static List<NotOpenLockPush> parseToList(String body) {
		List<NotOpenLockPush> rows = new ArrayList<NotOpenLockPush>();
		try {
			f_2 gson = new f_2();
			NotOpenLockPush[] doorRows = gson.a(body, NotOpenLockPush[].class);
			if (doorRows != null && doorRows.length > 0) {
				for (NotOpenLockPush innters : doorRows) {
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
