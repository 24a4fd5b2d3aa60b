/*
 * Reply envelope pairing an int ret code with a LockActivationMessage payload, filled from JSON by
 * parse.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.LockActivationMessage;
import com.ralbedex.tools.StringUtil;

public class LockActivationMessageResponse {
	@Expose
	public int ret = 0;
	@Expose
	public LockActivationMessage obj = null;

	/**
	 * Returns null when str fails StringUtil.isNotEmpty. Otherwise it returns the Gson result, and
	 * parse errors are thrown rather than turned into null.
	 */
	public static LockActivationMessageResponse parse(String str) {
		LockActivationMessageResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			Gson gson = new Gson();
			ret = gson.fromJson(str, LockActivationMessageResponse.class);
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
