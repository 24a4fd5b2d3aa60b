/*
 * Holds one time window with config id, lock set id, and start, end and weekday strings;
 * parseToList decodes a JSON array of such windows with Gson and keeps the non-null entries.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NotOpenLockSettingRow {
	@Expose
	public long configid;
	@Expose
	public long locksetid;
	/**
	 * The start, end and weekday values are kept as raw strings; nothing here checks their format
	 * or that the start comes before the end.
	 */
	@Expose
	public String starttime;
	@Expose
	public String endtime;
	@Expose
	public String weekday;

	public long getLocksetid() {
		return locksetid;
	}

	public void setLocksetid(long locksetid) {
		this.locksetid = locksetid;
	}

	public long getConfigid() {
		return configid;
	}

	public void setConfigid(long configid) {
		this.configid = configid;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getWeekday() {
		return weekday;
	}

	public void setWeekday(String weekday) {
		this.weekday = weekday;
	}

	/**
	 * Returns an empty list for [] or a JSON null and drops null elements; for
	 * [{"weekday":"1"},null] the result holds one row whose configid and locksetid are 0.
	 */
	public static List<NotOpenLockSettingRow> parseToList(String body) {
		List<NotOpenLockSettingRow> rows = new ArrayList<NotOpenLockSettingRow>();
		try {
			Gson gson = new Gson();
			NotOpenLockSettingRow[] doorRows = gson.fromJson(body,
					NotOpenLockSettingRow[].class);
			if (doorRows != null && doorRows.length > 0) {
				for (NotOpenLockSettingRow innters : doorRows) {
					if (innters != null) {
						rows.add(innters);
					}
				}
			}
			return rows;
		} catch (Exception ex) {

		}
		// Only reached after an exception, which is swallowed; callers get null, not an empty
		// list, for malformed input.
		return null;
	}
}
