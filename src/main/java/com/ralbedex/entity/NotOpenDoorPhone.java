package com.ralbedex.entity;

import c.c.b.f_2;
import c.c.b.y.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON record for a phone number tied to a lock's not-opened-door setting, identified by setid and
 * locksetid.
 */
public class NotOpenDoorPhone {
	
	@a_2
	public long setid;

	@a_2
	public long locksetid;
	
	@a_2
	public long lockid;

	@a_2
	public String phone;

	@a_2
	public int type;

	
	/**
	 * Parses a JSON array and skips null elements. Any exception is printed and null is returned,
	 * so null means failure while an empty list means there were no entries.
	 */
	public static List<NotOpenDoorPhone> parseToList(String json) {
 
			List<NotOpenDoorPhone> list = new ArrayList<NotOpenDoorPhone>();
			try {
				f_2 gson = new f_2();
				NotOpenDoorPhone[] locks = gson.a(json, NotOpenDoorPhone[].class);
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
