/*
 * Lock alarm record with a lock id, warning type, trigger time and status. The constants pair each
 * warnType code from 1 to 4 with a display name. parseList reads a JSON array and drops entries
 * without a positive lockId.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class LockWarningEvent {

	//锁ID
	@Expose
	public long lockId = 0;
	//告警事件
	@Expose
	public int warnType = 0;
	//触发时间
	@Expose
	public String warnTime = null;
	//告警状态
	@Expose
	public int status = 0;
	
	/**
	 * Each code is followed by its display name constant. A warnType outside 1 to 4 has no name
	 * here.
	 */
	public final static int lowBattery = 1;
	public final static String lowBattery_name = "低电量";
	public final static int illegalOpenDoor = 2;
	public final static String illegalOpenDoor_name = "非法操作";
	public final static int breakLock = 3;
	public final static String breakLock_name = "撬锁";
	public final static int other = 4;
	public final static String other_name = "其他";

	public long getLockId() {
		return lockId;
	}

	public int getWarnType() {
		return warnType;
	}

	public String getWarnTime() {
		return warnTime;
	}

	public int getStatus() {
		return status;
	}

	public void setLockId(long lockId) {
		this.lockId = lockId;
	}

	public void setWarnType(int warnType) {
		this.warnType = warnType;
	}

	public void setWarnTime(String warnTime) {
		this.warnTime = warnTime;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	
	/**
	 * Null or empty input, a JSON null and any Gson exception all give null. Otherwise a new list
	 * is returned. For example, [{"lockId":5},{"lockId":0},null] yields a list holding only the
	 * first event. An array with no valid events yields an empty list.
	 */
	public static List<LockWarningEvent> parseList(String str) {
		if (StringUtil.isNullOrEmpty(str)) {
			return null;
		} else {
			try {
				Gson gson = new Gson();
				LockWarningEvent[] entities = gson.fromJson(str, LockWarningEvent[].class);
				if (entities != null) {
					List<LockWarningEvent> list = new ArrayList<LockWarningEvent>();
					for (LockWarningEvent lockWarningEvent : entities) {
						if (lockWarningEvent != null && lockWarningEvent.getLockId() > 0) {
							list.add(lockWarningEvent);
						}
					}
					return list;
				}
				return null;
			}
			catch (Exception ex) {
				return null;
			}
		}
	}

}
