package com.ralbedex.entity;

import c.c.b.f_2;
import c.c.b.y.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One time row of a door setting, linked to its header through setid.
 */
public class NotOpendoorSettingRow {
	@a_2
	public long configid;
	@a_2
	public long setid;
	@a_2
	public String starttime;
	@a_2
	public String endtime;
	@a_2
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
	 * Empty or null array gives an empty list, and null elements are skipped. Exceptions are
	 * swallowed with no logging and return null, so callers must treat null as a failed parse, not
	 * as an empty result.
	 */
	public static List<NotOpendoorSettingRow> parseToList(String body) {
		List<NotOpendoorSettingRow> rows = new ArrayList<NotOpendoorSettingRow>();
		try {
			f_2 gson = new f_2();
			NotOpendoorSettingRow[] doorRows = gson.a(body,
					NotOpendoorSettingRow[].class);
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
		return null;
	}

}
