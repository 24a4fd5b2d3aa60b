/*
 * Reply envelope pairing an int ret code with a SmartLock payload, read from JSON by parse.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.tools.StringUtil;

public class HouseApiResponseLockStatus {
	@Expose
	public int ret = 0;
	@Expose
	public SmartLock obj = null;

	/**
	 * Input that StringUtil.isNotEmpty rejects gives null. Exceptions from Gson on malformed JSON
	 * reach the caller unchanged.
	 */
	public static HouseApiResponseLockStatus parse(String str) {
		HouseApiResponseLockStatus ret = null;
		if (StringUtil.isNotEmpty(str)) {
			Gson gson = new Gson();
			ret = gson.fromJson(str, HouseApiResponseLockStatus.class);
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
