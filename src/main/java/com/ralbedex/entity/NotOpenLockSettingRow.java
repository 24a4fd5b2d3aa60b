package com.ralbedex.entity;

import c.c.b.f_2;
import c.c.b.y.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * One time row of a lock setting, linked to its header through locksetid.
 */
public class NotOpenLockSettingRow {
	@a_2
	public long configid;
	@a_2
	public long locksetid;
	@a_2
	public String starttime;
	@a_2
	public String endtime;
	@a_2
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
	 * Null or empty array gives an empty list, and null elements are dropped. Exceptions are
	 * swallowed without logging, so a null return is the only sign of failure. Callers must check
	 * for null before iterating.
	 */
	public static List<NotOpenLockSettingRow> parseToList(String body) {
		List<NotOpenLockSettingRow> rows = new ArrayList<NotOpenLockSettingRow>();
		try {
			f_2 gson = new f_2();
			NotOpenLockSettingRow[] doorRows = gson.a(body,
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
		return null;
	}
}
