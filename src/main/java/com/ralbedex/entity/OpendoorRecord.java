/*
 * Holds one opening entry with its own id, config id, lock id, person id and open time string;
 * parseToList uses Gson to turn a JSON array into a list of these objects, dropping null entries.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class OpendoorRecord {
	@Expose
	public long id;
	@Expose
	public long configid;
	@Expose
	public long lockid;
	/**
	 * This field is the one addition over OpenLockRecord; when the JSON omits it, the value stays
	 * 0.
	 */
	@Expose
	public long personid;
	@Expose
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
	 * A body of [{"id":4,"personid":12},null] gives one record with id 4, personid 12, lockid 0
	 * and opentime null.
	 */
	public static List<OpendoorRecord> parseToList(String body) {
		List<OpendoorRecord> rows = new ArrayList<OpendoorRecord>();
		try {
			Gson gson = new Gson();
			OpendoorRecord[] doorRecords = gson.fromJson(body,
					OpendoorRecord[].class);
			// Gson returns null for a JSON null body, and this guard makes that case an empty
			// list.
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
		// Malformed JSON or a wrong field type in any element discards the whole result; the
		// exception is not logged and null is returned.
		return null;
	}
}
