/*
 * Describes a maintenance agent tied to a user, with id, name, level and an enable flag whose
 * values match the DISABLED and ENABLED constants.
 */
package com.ralbedex.entity;

import com.google.gson.annotations.Expose;

public class MaintenanceAgent {

	/**
	 * Static constants are not serialized; setStatus accepts any int, so values other than these
	 * two pass unchecked.
	 */
	public static final int DISABLED = 0;
	public static final int ENABLED = 1;

	@Expose
	public long userId; //用户ID
	@Expose
	public long agentid;
	@Expose
	public String agentname;
	@Expose
	public int agencylevel;
	@Expose
	public int status; //是否启用  1 表示启用  0 表示未启用


	public int getAgencylevel() {
		return agencylevel;
	}

	public long getAgentid() {
		return agentid;
	}

	public String getAgentname() {
		return agentname;
	}

	public int getStatus() {
		return status;
	}

	public long getUserId() {
		return userId;
	}

	public void setAgencylevel(int agencylevel) {
		this.agencylevel = agencylevel;
	}

	public void setAgentid(long agentid) {
		this.agentid = agentid;
	}

	public void setAgentname(String agentname) {
		this.agentname = agentname;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
