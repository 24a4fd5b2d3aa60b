/*
 * Reply envelope with an int ret code and a typed CompanySetting payload, built through the
 * constructor or read from JSON by parse.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.CompanySetting;
import com.ralbedex.tools.StringUtil;

public class CompanySettingResponse {
	public CompanySettingResponse(int ret, CompanySetting obj) {
		setRet(ret);
		setObj(obj);
	}

	/**
	 * Returns null for input that StringUtil.isNotEmpty rejects. Gson exceptions propagate to the
	 * caller. Gson can fill this class even though it has no no-arg constructor.
	 */
	public static CompanySettingResponse parse(String str) {
		CompanySettingResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			Gson gson = new Gson();
			ret = gson.fromJson(str, CompanySettingResponse.class);
		}
		return ret;
	}

	public CompanySetting getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}

	public void setObj(CompanySetting obj) {
		this.obj = obj;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	@Expose
	public int ret;

	@Expose
	public CompanySetting obj;

}
