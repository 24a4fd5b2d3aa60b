/*
 * Reply envelope pairing an int ret code with a House payload, read from JSON by parse.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.entity.House;
import com.ralbedex.tools.StringUtil;

public class HouseApiResponseHouseInfo {
	@Expose
	public int ret = 0;
	@Expose
	public House obj = null;

	/**
	 * Returns null without calling Gson when StringUtil.isNotEmpty rejects str. Malformed JSON
	 * throws from Gson instead of returning null.
	 */
	public static HouseApiResponseHouseInfo parse(String str) {
		HouseApiResponseHouseInfo ret = null;
		if (StringUtil.isNotEmpty(str)) {
			Gson gson = new Gson();
			ret = gson.fromJson(str, HouseApiResponseHouseInfo.class);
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
