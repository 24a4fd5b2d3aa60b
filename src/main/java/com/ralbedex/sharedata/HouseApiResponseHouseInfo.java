package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.House;
import com.ralbedex.tools.StringUtil;

/**
 * Typed reply carrying a single House. Empty input to parse yields null, and parse errors
 * propagate.
 */
public class HouseApiResponseHouseInfo {
	@a_2
	public int ret = 0;
	@a_2
	public House obj = null;

	public static HouseApiResponseHouseInfo parse(String str) {
		HouseApiResponseHouseInfo ret = null;
		if (StringUtil.isNotEmpty(str)) {
			f_2 gson = new f_2();
			ret = gson.a(str, HouseApiResponseHouseInfo.class);
		}
		return ret;
	}

	public House getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}

	public void setObj(House obj) {
		this.obj = obj;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

}
