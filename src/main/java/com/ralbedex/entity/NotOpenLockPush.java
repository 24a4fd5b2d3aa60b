/*
 * Holds a config id, a lock id and a push time string; parseToList turns a JSON array of these
 * into a list, skipping null elements, with Gson.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NotOpenLockPush {
	@Expose
	public long configid;
	@Expose
	public long lockid;
	@Expose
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

	public static List<NotOpenLockPush> parseToList(String body) {
		List<NotOpenLockPush> rows = new ArrayList<NotOpenLockPush>();
		try {
			Gson gson = new Gson();
			NotOpenLockPush[] doorRows = gson.fromJson(body, NotOpenLockPush[].class);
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
		// Reached only when parsing threw; the exception is not logged, so null is the only
		// failure signal, unlike the empty list returned for [] or a JSON null.
		return null;
	}

}
