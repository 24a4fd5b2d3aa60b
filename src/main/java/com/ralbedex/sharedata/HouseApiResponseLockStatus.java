package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.tools.StringUtil;

/**
 * Typed reply carrying a single SmartLock. Empty input to parse yields null, and parse errors
 * propagate.
 */
public class HouseApiResponseLockStatus {
	@a_2
	public int ret = 0;
	@a_2
	public SmartLock obj = null;

	public static HouseApiResponseLockStatus parse(String str) {
		HouseApiResponseLockStatus ret = null;
		if (StringUtil.isNotEmpty(str)) {
			f_2 gson = new f_2();
			ret = gson.a(str, HouseApiResponseLockStatus.class);
		}
		return ret;
	}

	public SmartLock getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}

	public void setObj(SmartLock obj) {
		this.obj = obj;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

}
