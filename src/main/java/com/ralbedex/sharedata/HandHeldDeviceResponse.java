package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.HandHeldDevice;
import com.ralbedex.tools.StringUtil;

/**
 * Typed reply wrapping a single HandHeldDevice. Empty input to parse yields null, and parse errors
 * propagate.
 */
public class HandHeldDeviceResponse {
	@a_2
	public int ret = 0;
	@a_2
	public HandHeldDevice obj = null;

	public static HandHeldDeviceResponse parse(String str) {
		HandHeldDeviceResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			f_2 gson = new f_2();
			ret = gson.a(str, HandHeldDeviceResponse.class);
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
