/*
 * Links a setting id, a lock setting id and a lock id with a phone number and an int type, parsed
 * from a JSON array by parseToList. Apart from accessors it has only this one static method. Like
 * the other entity parsers here, it returns null on failure.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class NotOpenDoorPhone {
	
	@Expose
	public long setid;

	@Expose
	public long locksetid;
	
	@Expose
	public long lockid;

	@Expose
	public String phone;

	@Expose
	public int type;

	
	/**
	 * Each non-null array element becomes one entry, in input order. Malformed JSON prints the
	 * stack trace and yields null instead of a list, and null or empty text gives an empty list.
	 */
	public static List<NotOpenDoorPhone> parseToList(String json) {
 
			List<NotOpenDoorPhone> list = new ArrayList<NotOpenDoorPhone>();
			try {
				Gson gson = new Gson();
				NotOpenDoorPhone[] locks = gson.fromJson(json, NotOpenDoorPhone[].class);
				if (locks != null && locks.length > 0) {
					for (NotOpenDoorPhone e : locks) {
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

	public long getSetid() {
		return setid;
	}

	public long getLocksetid() {
		return locksetid;
	}

	public long getLockid() {
		return lockid;
	}

	public String getPhone() {
		return phone;
	}

	public int getType() {
		return type;
	}

	public void setSetid(long setid) {
		this.setid = setid;
	}

	public void setLocksetid(long locksetid) {
		this.locksetid = locksetid;
	}

	public void setLockid(long lockid) {
		this.lockid = lockid;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setType(int type) {
		this.type = type;
	}


	
	
	
}
