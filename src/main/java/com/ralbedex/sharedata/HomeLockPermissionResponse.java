/*
 * Reply envelope whose payload is a list of HomeLockPermission records, built through the
 * constructor or read from JSON.
 */
package com.ralbedex.sharedata;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import com.ralbedex.tools.StringUtil;

import java.util.List;

public class HomeLockPermissionResponse {
	@Expose
	public int ret;
	@Expose
	public List<HomeLockPermission> obj;

	public HomeLockPermissionResponse(int ret, List<HomeLockPermission> obj) {
		setRet(ret);
		setObj(obj);
	}

	/**
	 * Returns null for input that StringUtil.isNotEmpty rejects. Gson builds obj from the JSON
	 * array using the field's declared generic type. It does not call HomeLockPermission.normalize
	 * on the elements.
	 */
	public static HomeLockPermissionResponse parse(String str) {
		HomeLockPermissionResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			Gson gson = new Gson();
			ret = gson.fromJson(str, HomeLockPermissionResponse.class);
		}
		return ret;
	}

	public List<HomeLockPermission> getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}

	public void setObj(List<HomeLockPermission> obj) {
		this.obj = obj;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}
}
