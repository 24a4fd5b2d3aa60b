/*
 * Holds one time window with config id, set id, and start, end and weekday strings; parseToList
 * decodes a JSON array of these with Gson, returning an empty list for no entries and null on
 * failure.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NotOpendoorSettingRow {
	@Expose
	public long configid;
	/**
	 * Filled from the setid key; a row without that key keeps 0, the same value as an explicit
	 * zero.
	 */
	@Expose
	public long setid;
	@Expose
	public String starttime;
	@Expose
	public String endtime;
	@Expose
	public String weekday;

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
	 * Input order is kept and null array elements are skipped, so [null,{"setid":2}] becomes a
	 * one-row list with setid 2.
	 */
	public static List<NotOpendoorSettingRow> parseToList(String body) {
		List<NotOpendoorSettingRow> rows = new ArrayList<NotOpendoorSettingRow>();
		try {
			Gson gson = new Gson();
			NotOpendoorSettingRow[] doorRows = gson.fromJson(body,
					NotOpendoorSettingRow[].class);
			// This check covers Gson returning null for a JSON null body, which gives an empty
			// list instead of a NullPointerException in the loop.
			if (doorRows != null && doorRows.length > 0) {
				for (NotOpendoorSettingRow innters : doorRows) {
					if (innters != null) {
						rows.add(innters);
					}
				}
			}
			return rows;
		} catch (Exception ex) {

		}
		// Reached when Gson throws on malformed JSON or a field type mismatch; the exception is
		// swallowed and the caller receives null.
		return null;
	}

}
