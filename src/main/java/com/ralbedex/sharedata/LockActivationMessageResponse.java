package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.LockActivationMessage;
import com.ralbedex.tools.StringUtil;

/**
 * Typed reply carrying a LockActivationMessage. Empty input to parse yields null, and parse errors
 * propagate.
 */
public class LockActivationMessageResponse {
	@a_2
	public int ret = 0;
	@a_2
	public LockActivationMessage obj = null;

	public static LockActivationMessageResponse parse(String str) {
		LockActivationMessageResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			f_2 gson = new f_2();
			ret = gson.a(str, LockActivationMessageResponse.class);
		}
		return ret;
	}

	public LockActivationMessage getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}

	public void setObj(LockActivationMessage obj) {
		this.obj = obj;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

}
