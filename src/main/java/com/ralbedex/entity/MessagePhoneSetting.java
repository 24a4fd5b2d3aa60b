/*
 * Describes per-lock directive settings with frequency and times counters, decoded by parseToList
 * from a JSON array of objects. The fields are public and also reachable by getters and setters.
 * Nothing checks their ranges, so negative counts pass through exactly as parsed.
 */
package com.ralbedex.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

public class MessagePhoneSetting {
	@Expose
	public long lockid;

	@Expose
	public long directivestypeid;

	@Expose
	public long directivesid;

	@Expose
	public long frequency;

	@Expose
	public long times; 

	@Expose
	public int type;

	/**
	 * Passing {"frequency":2} alone fails because the text must be an array, so the stack trace is
	 * printed and null is returned. A valid array yields one entry per non-null element, with
	 * absent numeric keys left at 0.
	 */
	public static List<MessagePhoneSetting> parseToList(String json) {
		List<MessagePhoneSetting> list = new ArrayList<MessagePhoneSetting>();
		try {
			Gson gson = new Gson();
			MessagePhoneSetting[] locks = gson.fromJson(json, MessagePhoneSetting[].class);
			if (locks != null && locks.length > 0) {
				for (MessagePhoneSetting e : locks) {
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

	public long getFrequency() {
		return frequency;
	}

	public long getTimes() {
		return times;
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

	public void setFrequency(long frequency) {
		this.frequency = frequency;
	}

	public void setTimes(long times) {
		this.times = times;
	}
 

	public void setType(int type) {
		this.type = type;
	}
	
	
	
}
