package com.ralbedex.sharedata;

import c.c.b.f_2;
import c.c.b.y.a_2;

import com.ralbedex.entity.SmartLock;
import com.ralbedex.tools.StringUtil;

/**
 * There is no explicit constructor, so instances come from parse or from the setters.
 */
public class OneLockResponse {
	public @a_2 int ret;
	public @a_2 SmartLock obj;
	
	public SmartLock getObj() {
		return obj;
	}

	public int getRet() {
		return ret;
	}
	
	public void setObj(SmartLock smartlock) {
		this.obj = smartlock;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}
	
	/**
	 * Callers must null-check the result, because empty input gives null instead of throwing.
	 */
	public static OneLockResponse parse(String str){
		if(StringUtil.isNotEmpty(str)){
			f_2 gson = new f_2();
			return gson.a(str, OneLockResponse.class);
		}
		return null;
	}
}
