/*
 * Carries one message record (lock id, user id, text, time string, type and phone type) decoded
 * from a JSON array by parseToList. A default Gson is used, so the @Expose marks have no effect
 * and every field is matched by its JSON name. Absent keys leave a field at 0 or null.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class MessageConsult {

	@Expose
	public long lockid;

	@Expose
	public long userid;

	@Expose
	public String info;

	@Expose
	public String time;

	@Expose
	public int type;

	@Expose
	public int phone_type;

	/**
	 * Returns an empty list for null or empty text or an empty array, and drops null elements. It
	 * returns null when parsing fails, so callers must check for null separately from empty.
	 */
	public static List<MessageConsult> parseToList(String json) {
		List<MessageConsult> list = new ArrayList<MessageConsult>();
		try {
			Gson gson = new Gson();
			MessageConsult[] locks = gson.fromJson(json, MessageConsult[].class);
			if (locks != null && locks.length > 0) {
				for (MessageConsult e : locks) {
					if (e != null) {
						list.add(e);
					}
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
		return list;
	}

	public long getLockid() {
		return lockid;
	}

	public long getUserid() {
		return userid;
	}

	public String getInfo() {
		return info;
	}

	public String getTime() {
		return time;
	}

	public int getType() {
		return type;
	}

	public int getPhone_type() {
		return phone_type;
	}

	public void setPhone_type(int phone_type) {
		this.phone_type = phone_type;
	}

	public void setLockid(long lockid) {
		this.lockid = lockid;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(int type) {
		this.type = type;
	}

}
