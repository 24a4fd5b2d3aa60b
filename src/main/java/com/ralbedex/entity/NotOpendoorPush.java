/*
 * Holds a config id, lock id, person id and push time string; parseToList uses Gson to turn a JSON
 * array into a list of these objects, leaving out null entries.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NotOpendoorPush {
	@Expose
	public long configid;
	@Expose
	public long lockid;
	@Expose
	public String pushtime;
	/**
	 * Unlike the lock push type, this record also carries a person id; a JSON object without it
	 * decodes to 0.
	 */
	@Expose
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
	 * A body of [{"lockid":5,"pushtime":"t"}] gives one element with lockid 5, configid 0 and
	 * personid 0; an empty array or a JSON null gives an empty list.
	 */
	public static List<NotOpendoorPush> parseToList(String body) {
		List<NotOpendoorPush> rows = new ArrayList<NotOpendoorPush>();
		try {
			Gson gson = new Gson();
			NotOpendoorPush[] doorRows = gson.fromJson(body,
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
		// Any parse exception ends here and is dropped without logging, so null means the body
		// could not be decoded.
		return null;
	}

}
