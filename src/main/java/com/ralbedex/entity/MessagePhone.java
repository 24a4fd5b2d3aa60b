/*
 * Pairs a lock and a directive (type id and id) with a phone number and an int type, read from a
 * JSON array through parseToList. The Gson instance has no Expose filtering, so all five fields
 * map from JSON keys of the same name.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class MessagePhone {
	
	@Expose
	public long lockid;

	@Expose
	public long directivestypeid;

	@Expose
	public long directivesid;

	@Expose
	public String phone;

	@Expose
	public int type; 


	
	/**
	 * Parsing [{"lockid":1},null] gives one entry with lockid 1 and the other fields at 0 or null.
	 * Empty input gives an empty list, and a failed parse prints the stack trace and returns null.
	 */
	public static List<MessagePhone> parseToList(String json) {
		List<MessagePhone> list = new ArrayList<MessagePhone>();
		try {
			Gson gson = new Gson();
			MessagePhone[] locks = gson.fromJson(json, MessagePhone[].class);
			if (locks != null && locks.length > 0) {
				for (MessagePhone e : locks) {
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


	public long getDirectivestypeid() {
		return directivestypeid;
	}


	public long getDirectivesid() {
		return directivesid;
	}


	public String getPhone() {
		return phone;
	}


	public int getType() {
		return type;
	}


	public void setLockid(long lockid) {
		this.lockid = lockid;
	}


	public void setDirectivestypeid(long directivestypeid) {
		this.directivestypeid = directivestypeid;
	}


	public void setDirectivesid(long directivesid) {
		this.directivesid = directivesid;
	}


	public void setPhone(String phone) {
		this.phone = phone;
	}


	public void setType(int type) {
		this.type = type;
	}


	
	
	
	
}
