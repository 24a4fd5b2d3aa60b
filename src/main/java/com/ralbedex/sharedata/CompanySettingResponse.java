package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.CompanySetting;
import com.ralbedex.tools.StringUtil;

/**
 * Unlike CommonResponse, ret here is an int and obj is typed as CompanySetting.
 */
public class CompanySettingResponse {
	public CompanySettingResponse(int ret, CompanySetting obj) {
		setRet(ret);
		setObj(obj);
	}

	/**
	 * Empty input gives null. Parse exceptions are not caught.
	 */
	public static CompanySettingResponse parse(String str) {
		CompanySettingResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			f_2 gson = new f_2();
			ret = gson.a(str, CompanySettingResponse.class);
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

	@a_2
	public int ret;

	@a_2
	public CompanySetting obj;

}
