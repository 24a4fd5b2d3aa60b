/*
 * Holds one opening entry: its own id, a config id, a lock id and an open time string; parseToList
 * decodes a JSON array of these with Gson and keeps the non-null elements.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class OpenLockRecord {
	@Expose
	public long id;
	@Expose
	public long configid;
	@Expose
	public long lockid;
	/**
	 * Stored exactly as given in the JSON; no date parsing or format check happens here.
	 */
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

	/**
	 * For [{"id":1,"lockid":9,"opentime":"t"}] the result is one record with configid 0; an empty
	 * array or a JSON null yields an empty list.
	 */
	public static List<OpenLockRecord> parseToList(String body) {
		List<OpenLockRecord> rows = new ArrayList<OpenLockRecord>();
		try {
			Gson gson = new Gson();
			OpenLockRecord[] doorRecords = gson.fromJson(body,
					OpenLockRecord[].class);
			if (doorRecords != null && doorRecords.length > 0) {
				for (OpenLockRecord notOpenRecord : doorRecords) {
					if (notOpenRecord != null) {
						rows.add(notOpenRecord);
					}
				}
			}
			return rows;
		} catch (Exception ex) {

		}
		// Only reached after an exception, which is swallowed, so null signals a body that could
		// not be decoded.
		return null;
	}

}
