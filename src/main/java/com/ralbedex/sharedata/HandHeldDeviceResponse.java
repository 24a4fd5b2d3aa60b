/*
 * Reply envelope with an int ret code and a HandHeldDevice payload, filled from JSON by parse.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.HandHeldDevice;
import com.ralbedex.tools.StringUtil;

public class HandHeldDeviceResponse {
	@Expose
	public int ret = 0;
	@Expose
	public HandHeldDevice obj = null;

	/**
	 * Null input, or input rejected as empty, gives null without calling Gson. Malformed JSON
	 * throws from Gson rather than returning null.
	 */
	public static HandHeldDeviceResponse parse(String str) {
		HandHeldDeviceResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			Gson gson = new Gson();
			ret = gson.fromJson(str, HandHeldDeviceResponse.class);
		}
		return ret;
	}

	public HandHeldDevice getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}

	public void setObj(HandHeldDevice obj) {
		this.obj = obj;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}
}
