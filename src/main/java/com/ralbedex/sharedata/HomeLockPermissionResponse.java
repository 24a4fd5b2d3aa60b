package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.tools.StringUtil;

import java.util.List;

/**
 * Typed reply whose obj is a list of HomeLockPermission. Elements parsed here are not normalized,
 * unlike those from HomeLockPermission.parseArray.
 */
public class HomeLockPermissionResponse {
	@a_2
	public int ret;
	@a_2
	public List<HomeLockPermission> obj;

	public HomeLockPermissionResponse(int ret, List<HomeLockPermission> obj) {
		setRet(ret);
		setObj(obj);
	}

	/**
	 * Empty input yields null. Parse exceptions propagate to the caller.
	 */
	public static HomeLockPermissionResponse parse(String str) {
		HomeLockPermissionResponse ret = null;
		if (StringUtil.isNotEmpty(str)) {
			f_2 gson = new f_2();
			ret = gson.a(str, HomeLockPermissionResponse.class);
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
